// Stand-in for Compose's IntSize under the made-up name the merged feedback code uses: the served one.
package unit

typealias IntSize = androidx.compose.ui.unit.IntSize
