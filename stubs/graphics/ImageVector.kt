// Stand-in for Compose's ImageVector under the made-up name the merged feedback code uses.
package graphics

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
