// Stand-in for Compose's ContentScale under the made-up name the merged feedback code uses.
package measure

typealias ContentScale = androidx.compose.ui.layout.ContentScale
