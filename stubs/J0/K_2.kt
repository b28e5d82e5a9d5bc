// Stand-in for Compose ui-text's TextLayoutResult under the short name the merged feedback code uses.
package J0

typealias K_2 = androidx.compose.ui.text.TextLayoutResult
