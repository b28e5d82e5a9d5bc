/*
 * Serves as a three-argument callback for an option row, with its behavior chosen by variant.
 * Variants 0 and 1 render a padded element for highlighted, followed by the option's value as text
 * in the color and style of the Theme read from LocalFeedbackTheme; they differ only in which
 * function draws that element. Variant 2 instead returns the incoming modifier extended with a
 * remembered draw block built from a color, the click callback and highlighted.
 */
package app.feedback

internal class FeedbackOptionContent : (Any?, Any?, Any?) -> Any? {
    val variant: Int
    /**
     * Holds a FeedbackFieldOption for variants 0 and 1 and a () -> Unit for variant 2; invoke
     * casts by variant, so a mismatched pairing throws ClassCastException.
     */
    val target: Any?
    val highlighted: Boolean

    /**
     * Always produces variant 2, the branch that builds the draw modifier.
     */
    constructor(onClick: () -> Unit, highlighted: Boolean) {
        variant = 2
        target = onClick
        this.highlighted = highlighted
    }

    constructor(highlighted: Boolean, flags: Int, option: FeedbackFieldOption, variant: Int) {
        this.variant = variant
        this.highlighted = highlighted
        target = option
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (variant) {
            0 -> {
                val composer = composerArg as O.m_2
                val changed = (changedArg as Number).toInt()
                // Of the three bits in 0x51, the skip path runs only when the 0x10 bit alone is
                // set and A() is true; changed = 0x10 gives 16 and may skip, while 0x11 or 0x50
                // always render.
                if ((changed and 0x51) == 16 && (composer as O.s_2).A()) {
                    composer.R()
                } else {
                    val padding = 8f
                    val base = a0.m_2.a
                    androidx.datastore.preferences.protobuf.j0_2.g(
                        androidx.compose.foundation.layout.a_2.j(base, padding, 0.0f, 0.0f, 0.0f, 14),
                        highlighted,
                        composer,
                        6
                    )
                    val textModifier = androidx.compose.foundation.layout.a_2.f(base, padding)
                    val text = (target as FeedbackFieldOption).value
                    val themeLocal = LocalFeedbackTheme
                    val composerImpl = composer as O.s_2
                    // Both color and style come from the Theme provided through
                    // LocalFeedbackTheme, so providing a different theme restyles every option.
                    r0.c_2.g(
                        text,
                        textModifier,
                        (composerImpl.j(themeLocal) as Theme).textColor,
                        (composerImpl.j(themeLocal) as Theme).textStyle(),
                        null,
                        composerImpl,
                        4656,
                        16
                    )
                }
                Unit
            }
            1 -> {
                val composer = composerArg as O.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as O.s_2).A()) {
                    composer.R()
                } else {
                    val padding = 8f
                    val base = a0.m_2.a
                    // Identical to variant 0, except that A7.b_2.l replaces j0_2.g and takes an
                    // extra trailing 0.
                    A7.b_2.l(
                        androidx.compose.foundation.layout.a_2.j(base, padding, 0.0f, 0.0f, 0.0f, 14),
                        highlighted,
                        composer,
                        6,
                        0
                    )
                    val textModifier = androidx.compose.foundation.layout.a_2.f(base, padding)
                    val text = (target as FeedbackFieldOption).value
                    val themeLocal = LocalFeedbackTheme
                    val composerImpl = composer as O.s_2
                    r0.c_2.g(
                        text,
                        textModifier,
                        (composerImpl.j(themeLocal) as Theme).textColor,
                        (composerImpl.j(themeLocal) as Theme).textStyle(),
                        null,
                        composerImpl,
                        4656,
                        16
                    )
                }
                Unit
            }
            else -> {
                val modifier = arg as a0.p_2
                val composer = composerArg as O.s_2
                composer.X(-196777734)
                // The color comes from the .a field of the J.S_2 that composer.j returns for
                // J.T_2.a, and it feeds both the rebuild check and the draw block.
                val color = (composer.j(J.T_2.a) as J.S_2).a
                val colorChanged = composer.e(color)
                val onClick = target as () -> Unit
                val invalid = colorChanged or composer.f(onClick) or composer.g(highlighted)
                // Reuse the remembered draw block unless one of its inputs changed.
                var drawer = composer.L()
                // A new J.g_2 is also created when nothing usable was stored yet, meaning L()
                // returned O.l_2.a.
                if (invalid || drawer === O.l_2.a) {
                    drawer = J.g_2(color, onClick, highlighted)
                    composer.i0(drawer)
                }
                val result = androidx.compose.ui.draw.a_2.b(modifier, drawer as (Any?) -> Unit)
                composer.p(false)
                // Unlike variants 0 and 1, which return Unit, this branch returns the new
                // modifier.
                result
            }
        }
    }
}
