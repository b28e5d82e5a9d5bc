// Stand-in for Compose UI's focus manager under the short names the merged code uses
// (app/ui/handlers/DispatchLambda kind 13): i the focus owner, j_2 its moves (f moves focus by a
// direction code: 3 left, 4 right, 5 up, 6 down) and says whether it moved.
package f0

interface i

interface j_2 : i {
    fun f(direction: Int): Boolean
}
