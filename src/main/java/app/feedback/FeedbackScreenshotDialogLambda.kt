/*
 * Three-argument composable lambda whose fields change meaning with cat: subject is a
 * ScreenshotStep for cats 0 and 1 and a page holder for cat 2, and secondary is the second click
 * handler or the FeedbackTheme. Cat 1 shows the texts for the step and then passes a fresh cat 0
 * instance with the same count, step and handlers on as the buttons. Cat 2 nests three box
 * layouts, each opened with the same Y/b0 sequence, and the three closing calls at the end must
 * stay in that order.
 */
package app.feedback

import android.content.res.Resources
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.jvm.internal.Lambda

/**
 * Content of the screenshot messages dialog: the buttons row (0),
 * the message box (1) and the header bar with the page counter (2).
 */
class FeedbackScreenshotDialogLambda private constructor(
    @JvmField val cat: Int,
    @JvmField val subject: Any?,
    @JvmField val onClick: Function0<*>,
    @JvmField val count: Int,
    @JvmField val secondary: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Used for cats 0 and 1; here count carries bit flags that cat 0 shifts into the buttons' flag
     * argument, not a page total.
     */
    constructor(
        count: Int,
        step: ScreenshotStep,
        onPrimaryClick: Function0<*>,
        onSecondaryClick: Function0<*>,
        cat: Int
    ) : this(cat, step, onPrimaryClick, count, onSecondaryClick)

    /**
     * Always cat 2; count is the total shown after the current page number, and onClose becomes
     * onClick for the close icon.
     */
    constructor(
        page: O.M0_2,
        count: Int,
        theme: FeedbackTheme,
        onClose: Function0<*>
    ) : this(2, page, onClose, count, theme)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (cat) {
            0 -> {
                p1 as A.Y_2
                val composer = p2 as O.m_2
                val changed = (p3 as Number).toInt()
                // Skip check: when changed masked by 0x51 equals 16 and A() returns true, only R()
                // runs.
                if ((changed and 0x51) == 16 && (composer as O.s_2).A()) {
                    (composer as O.s_2).R()
                } else {
                    val ordinal = (subject as ScreenshotStep).ordinal
                    val flags = count
                    // Ordinals 0 and 1 get two buttons with a spacer between them, ordinal 2 gets
                    // a single button, and any later ordinal emits nothing.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            val s = composer as O.s_2
                            // Even the empty branch keeps its Y/p(false) pair, so each branch
                            // opens and closes exactly once.
                            s.Y(-1525541754)
                            s.p(false)
                        } else {
                            val s = composer as O.s_2
                            s.Y(-1525541975)
                            // Flags are count shifted left by 3, masked with 0x380 and ORed with
                            // 0x30; e.g. count 0x10 gives 0x80 or 0x30 = 0xB0.
                            Q3.a_2.f(
                                Ab.p_2.T(s, 2131951797), androidx.compose.foundation.layout.d_2.a, onClick, s,
                                flags shl 3 and 0x380 or 0x30, 0
                            )
                            s.p(false)
                        }
                    } else {
                        val s = composer as O.s_2
                        s.Y(-1525542396)
                        Q3.a_2.f(Ab.p_2.T(s, 2131951795), null, onClick, s, flags shl 3 and 0x380, 2)
                        // Emitted between the two buttons, with a modifier built from 8f.
                        A.c_2.b(s, androidx.compose.foundation.layout.d_2.h(a0.m_2.a, 8f))
                        // Here count is masked without the shift; e.g. count 0x80 passes 0x80,
                        // while the first button gets 0x400 and 0x380 = 0.
                        Q3.a_2.f(Ab.p_2.T(s, 2131951789), null, secondary as Function0<*>, s, flags and 0x380, 2)
                        s.p(false)
                    }
                }
                return Unit
            }
            1 -> {
                val step = subject as ScreenshotStep
                p1 as A.z_2
                val composer = p2 as O.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as O.s_2).A()) {
                    (composer as O.s_2).R()
                } else {
                    // Ordinals 0 and 1 share the same title resource and differ only in the second
                    // text; ordinal 2 has its own pair; later ordinals open a group with no text.
                    val ordinal = step.ordinal
                    val s: O.s_2
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                s = composer as O.s_2
                                s.Y(652888660)
                            } else {
                                s = composer as O.s_2
                                s.Y(652888373)
                                l4.c_2.f(Ab.p_2.T(s, 2131951794), s, 0)
                                bd.a_2.g(Ab.p_2.T(s, 2131951793), s, 0)
                            }
                        } else {
                            s = composer as O.s_2
                            s.Y(652888075)
                            l4.c_2.f(Ab.p_2.T(s, 2131951792), s, 0)
                            bd.a_2.g(Ab.p_2.T(s, 2131951790), s, 0)
                        }
                    } else {
                        s = composer as O.s_2
                        s.Y(652887792)
                        l4.c_2.f(Ab.p_2.T(s, 2131951792), s, 0)
                        bd.a_2.g(Ab.p_2.T(s, 2131951791), s, 0)
                    }
                    // This one p(false) closes whichever group the chosen branch opened, so every
                    // branch must call Y exactly once.
                    s.p(false)
                    val onSecondaryClick = secondary as Function0<*>
                    // The buttons are rebuilt from the same step on each pass, so they always
                    // match the text emitted above.
                    Y5.b_2.h(
                        W.h_2.b(
                            composer, -1134005105,
                            FeedbackScreenshotDialogLambda(count, step, onClick, onSecondaryClick, 0)
                        ),
                        composer, 6
                    )
                }
                return Unit
            }
            else -> {
                p1 as u.t_2
                val composer = p2 as O.m_2
                (p3 as Number).toInt()
                // The bar modifier combines 56f with fillMaxSize and then paints
                // ScreenshotColors.headerBackground using h0.L_2.a.
                val modifier = a0.m_2.a
                val barModifier: a0.p_2 = androidx.compose.foundation.layout.d_2.b(modifier, 56f)
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.a
                val backgroundModifier: a0.p_2 = androidx.compose.foundation.a_2.b(
                    barModifier.g(fillMaxSize), ScreenshotColors.headerBackground, h0.L_2.a
                )
                val centerAlignment: a0.h_2 = a0.c_2.f
                val page = subject as O.M0_2
                val theme = secondary as FeedbackTheme
                val s = composer as O.s_2

                // Outer box of the header bar
                s.Y(733328855)
                val measurePolicy: A.r_2 = A.o_2.f(centerAlignment, s, 6)
                s.Y(-1323940314)
                // keyHash is written through setKeyHash only when s.S is true or s.L() differs
                // from it, so unchanged passes skip the write.
                val keyHash = s.T.hashCode()
                val localMap: O.m0_2 = s.l()
                val nodeFactory: z0.x_2 = z0.i.b
                val content: W.g_2 = x0.h0_2.j(backgroundModifier)
                s.b0()
                // s.S chooses k(nodeFactory) over l0(); the same choice repeats for both inner
                // boxes.
                if (s.S) {
                    s.k(nodeFactory)
                } else {
                    s.l0()
                }
                val setMeasurePolicy: z0.h_2 = z0.i.e
                O.z_2.t(setMeasurePolicy, s, measurePolicy)
                val setLocalMap: z0.h_2 = z0.i.d
                O.z_2.t(setLocalMap, s, localMap)
                val setKeyHash: z0.h_2 = z0.i.f
                if (s.S || s.L() != keyHash) {
                    r0.c_2.e(setKeyHash, keyHash, s, keyHash)
                }
                // The outer box stays open here, so the counter box and the close box nest inside
                // it.
                w3.a_2.l(s, content, s)

                // Page counter text
                val counterAlignment: a0.h_2 = a0.c_2.e
                s.Y(733328855)
                val counterMeasurePolicy: A.r_2 = A.o_2.f(counterAlignment, s, 6)
                s.Y(-1323940314)
                val counterKeyHash = s.T.hashCode()
                val counterLocalMap: O.m0_2 = s.l()
                val counterContent: W.g_2 = x0.h0_2.j(fillMaxSize)
                s.b0()
                if (s.S) {
                    s.k(nodeFactory)
                } else {
                    s.l0()
                }
                O.z_2.t(setMeasurePolicy, s, counterMeasurePolicy)
                O.z_2.t(setLocalMap, s, counterLocalMap)
                if (s.S || s.L() != counterKeyHash) {
                    r0.c_2.e(setKeyHash, counterKeyHash, s, counterKeyHash)
                }
                w3.a_2.l(s, counterContent, s)
                // The first argument adds 1 to page.g(); e.g. g() of 0 with count 5 gives the
                // format arguments 1 and 5.
                val formatArgs = arrayOf<Any>(page.g() + 1, count)
                // Resources are read from the composition local
                // AndroidCompositionLocals_androidKt.c, and the string is formatted with those two
                // arguments.
                val title = (s.j(AndroidCompositionLocals_androidKt.c) as Resources)
                    .getString(2131951788, *formatArgs)
                val textStyle: FeedbackTextStyle = theme.textStyle()
                val contentColor = ScreenshotColors.headerContent
                val titleColor = a.a_2.e(h0.L_2.w(contentColor))
                r0.c_2.g(title, null, textStyle, B7.m_2(titleColor, 1, false), null, s, 0, 18)
                // Pairs with the counter box opened above, leaving the outer box open for the
                // close icon.
                w3.a_2.m(s, false, true, false, false)

                // Close icon
                val closeBoxModifier: a0.p_2 = androidx.compose.foundation.layout.d_2.k(
                    androidx.compose.foundation.layout.a_2.j(modifier, 0f, 0f, 16f, 0f, 11)
                )
                // Third box, measured with a0.c_2.a and flag 0 instead of 6, around a modifier
                // whose only nonzero offset value is the third one, 16f.
                s.Y(733328855)
                val closeMeasurePolicy: A.r_2 = A.o_2.f(a0.c_2.a, s, 0)
                s.Y(-1323940314)
                val closeKeyHash = s.T.hashCode()
                val closeLocalMap: O.m0_2 = s.l()
                val closeContent: W.g_2 = x0.h0_2.j(closeBoxModifier)
                s.b0()
                if (s.S) {
                    s.k(nodeFactory)
                } else {
                    s.l0()
                }
                O.z_2.t(setMeasurePolicy, s, closeMeasurePolicy)
                O.z_2.t(setLocalMap, s, closeLocalMap)
                if (s.S || s.L() != closeKeyHash) {
                    r0.c_2.e(setKeyHash, closeKeyHash, s, closeKeyHash)
                }
                w3.a_2.l(s, closeContent, s)
                // onClick here is the onClose from the cat 2 constructor, so tapping the icon runs
                // it.
                val clickModifier: a0.p_2 = androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.a_2.e(modifier, false, null, onClick, 7), 8f
                )
                val iconColor = a.a_2.e(h0.L_2.w(contentColor))
                // The icon tint comes from headerContent through the same conversion as the title
                // color.
                Y5.b_2.c(a.a_2.g(B7.m_2(iconColor, 1, false), s), clickModifier, null, s, 48, 120)
                w3.a_2.m(s, false, true, false, false)
                // These last two calls pair with the close box and then the outer bar box, in that
                // order.
                w3.a_2.m(s, false, true, false, false)
                return Unit
            }
        }
    }
}
