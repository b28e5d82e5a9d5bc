/*
 * Acts as a three-argument function that, depending on variant, draws painter under a modifier
 * built from modifier and attaches a remembered SetStateAction made from visibleState and
 * targetValue. Variant 0 first turns the image gray by drawing it through a saturation-zero
 * ColorMatrixColorFilter, while the other variants draw it unfiltered. Every branch runs the same
 * steps in order: build the modifier, look up or create the action through the composer cast from
 * composerArg, pass the action with the modifier to s8.B0_2.c, then call Y5.b_2.c. The first
 * argument and changedArg are ignored, and each branch returns Unit.
 */
package app.feedback

import android.graphics.ColorMatrixColorFilter

/**
 * variant picks the branch and is also the variant handed to SetStateAction, so any value other
 * than 0 or 1 behaves as 2.
 */
internal class AnimatedVisibilityContent(
    val modifier: a0.p_2,
    val painter: n0.f_2,
    val changedFlags: Int,
    val visibleState: O.e0_2,
    val targetValue: Int,
    val variant: Int
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (variant) {
            0 -> {
                // The array is a 4×5 row-major color matrix: indices 0–4 produce red, 5–9 green,
                // 10–14 blue and 15–19 alpha, with the fifth entry of each row being an offset.
                val matrix = floatArrayOf(
                    1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 1.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
                // Reset to the identity matrix
                matrix[0] = 1.0f
                matrix[1] = 0.0f
                matrix[2] = 0.0f
                matrix[3] = 0.0f
                matrix[4] = 0.0f
                matrix[5] = 0.0f
                matrix[6] = 1.0f
                matrix[7] = 0.0f
                matrix[8] = 0.0f
                matrix[9] = 0.0f
                matrix[10] = 0.0f
                matrix[11] = 0.0f
                matrix[12] = 1.0f
                matrix[13] = 0.0f
                matrix[14] = 0.0f
                matrix[15] = 0.0f
                matrix[16] = 0.0f
                matrix[17] = 0.0f
                matrix[18] = 1.0f
                matrix[19] = 0.0f
                // Saturation 0: grayscale using luminance weights
                val inverse = 1 - 0.0f
                val red = 0.213f * inverse
                val green = 0.715f * inverse
                val blue = inverse * 0.072f
                // The + 0.0f terms add the saturation back on the diagonal, which is zero here,
                // and the alpha row keeps its identity entries, so transparency is unchanged.
                matrix[0] = red + 0.0f
                matrix[1] = green
                matrix[2] = blue
                matrix[5] = red
                matrix[6] = green + 0.0f
                matrix[7] = blue
                matrix[10] = red
                matrix[11] = green
                matrix[12] = blue + 0.0f
                val colorFilter = h0.t_2(ColorMatrixColorFilter(matrix))
                colorFilter.b = matrix
                val paint = h0.L_2.g()
                paint.p(colorFilter)
                val contentModifier = androidx.compose.foundation.layout.d_2.k(
                    androidx.compose.ui.draw.a_2.b(modifier, B.y_2(paint, 4))
                )
                val composer = composerArg as O.s_2
                composer.Y(511388516)
                val state = visibleState
                // A new action is built when either composer.f check on visibleState or
                // targetValue reports true, or when the value read back by L() is the object
                // O.l_2.a; otherwise the stored instance is reused, so the callback passed on
                // keeps its identity across calls.
                val stateChanged = composer.f(state)
                val invalid = composer.f(targetValue) or stateChanged
                var action = composer.L()
                if (invalid || action === O.l_2.a) {
                    action = SetStateAction(state, targetValue, 0)
                    composer.i0(action)
                }
                composer.p(false)
                // The cast assumes the stored value is a () -> Unit; anything else stored there
                // throws ClassCastException.
                val clickableModifier = s8.B0_2.c(contentModifier, action as () -> Unit)
                // changedFlags is shifted right by 9, masked with 0xe, and then 0x30 is set; for
                // changedFlags = 0x600 this gives (3 and 0xe) or 0x30 = 0x32.
                Y5.b_2.c(painter, clickableModifier, null, composer, (changedFlags shr 9 and 0xe) or 0x30, 120)
                Unit
            }
            1 -> {
                val contentModifier = androidx.compose.foundation.layout.d_2.k(modifier)
                val composer = composerArg as O.s_2
                composer.Y(511388516)
                val state = visibleState
                val stateChanged = composer.f(state)
                val invalid = composer.f(targetValue) or stateChanged
                var action = composer.L()
                if (invalid || action === O.l_2.a) {
                    // Same lookup as variant 0, but a rebuilt action carries variant 1.
                    action = SetStateAction(state, targetValue, 1)
                    composer.i0(action)
                }
                composer.p(false)
                val clickableModifier = s8.B0_2.c(contentModifier, action as () -> Unit)
                Y5.b_2.c(painter, clickableModifier, null, composer, (changedFlags shr 9 and 0xe) or 0x30, 120)
                Unit
            }
            else -> {
                val contentModifier = androidx.compose.foundation.layout.d_2.k(modifier)
                val composer = composerArg as O.s_2
                composer.Y(511388516)
                val state = visibleState
                val stateChanged = composer.f(state)
                val invalid = composer.f(targetValue) or stateChanged
                var action = composer.L()
                if (invalid || action === O.l_2.a) {
                    action = SetStateAction(state, targetValue, 2)
                    composer.i0(action)
                }
                composer.p(false)
                val clickableModifier = s8.B0_2.c(contentModifier, action as () -> Unit)
                // This branch shifts by 12 instead of 9, so it reads a different group of bits;
                // for changedFlags = 0x6000 the result is again 0x32.
                Y5.b_2.c(painter, clickableModifier, null, composer, (changedFlags shr 12 and 0xe) or 0x30, 120)
                Unit
            }
        }
    }
}
