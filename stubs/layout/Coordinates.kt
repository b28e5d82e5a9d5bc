// Stand-in for Compose UI's LayoutCoordinates under the name the library copy compose/bringintoview
// uses: where a placed node is.
package layout

interface Coordinates
