// Stand-in for Compose animation-core's Animatable(initial, converter, threshold) under the short
// name the merged code (app/feedback/ComposableLambda kind 2) uses: c_2 made at its initial value.
package v

import androidx.compose.runtime.mutableStateOf

/**
 * Converter, threshold and flags are ignored, unlike Compose's Animatable, which keeps the
 * converter and threshold.
 */
fun c_2(initial: Any?, converter: Any?, threshold: Any?, flags: Int): c_2 = c_2(l_2(mutableStateOf(initial)), initial)
