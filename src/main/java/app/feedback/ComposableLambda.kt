/*
 * Serves as one Function3 whose body is picked by kind, with value and state holding captured
 * inputs and the three call arguments holding event data, a Composer and change flags. Kinds 1 to
 * 3 call X with a fixed key first and p(false) last and return the object they build; kind 0, kind
 * 4 and the default return Unit.
 */
package app.feedback

import androidx.compose.runtime.Composer

class ComposableLambda(@JvmField val kind: Int, @JvmField val value: Any?, @JvmField val state: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
    0 -> {
        val ownerState = state as ButtonAppearance
        val scope = p1 as A.Y_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // With changed = 0x10 the mask gives 0x10, so if A() is also true only R() runs; changed =
        // 0x11 masks to 0x11 and the text is passed on with textColor and textSize.
        if ((changed and 0x51) == 0x10 && (composer as O.s_2).A()) composer.R()
        else {
            val text = value as String
            val colorA = ownerState.textColor()
            val colorB = ownerState.textSize()
            r0.c_2.g(text, null, colorA, colorB, null, composer, 0, 18)
        }
        kotlin.Unit
    }
    1 -> {
        val composer = p2 as Composer
        val state1 = state as z.k_2
        val wrapper = (composer as O.s_2).also { it.X(-102778667) }
        val remembered = wrapper.L()
        // An L() result equal to O.l_2.a means nothing is held yet, so a new object is built and
        // given to i0; any other result is reused. Kinds 1 to 4 repeat this pattern.
        val captureRef = if (remembered == O.l_2.a) O.D_2(O.z_2.l(wrapper)).also { wrapper.i0(it) } else remembered
        val capture = (captureRef as O.D_2).a
        val next = wrapper.L()
        val target = if (next == O.l_2.a) androidx.compose.runtime.d_2.g(null).also { wrapper.i0(it) } else next
        val handler = target as O.e0_2
        val newHandler = androidx.compose.runtime.d_2.h(value as Function1<Any?, kotlin.Unit>, wrapper)
        val dirty = wrapper.f(state1)
        val currentHandler = wrapper.L()
        val effectHandler = if (dirty || currentHandler == O.l_2.a) A.g0_2(14, handler, state1).also { wrapper.i0(it) } else currentHandler
        O.z_2.c(state1, effectHandler as Function1<Any?, Any?>, wrapper)
        // Uses the non-short-circuit or, so h and both f calls run on every pass even after one of
        // them returns true.
        val condition = wrapper.h(capture) or wrapper.f(state1) or wrapper.f(newHandler)
        val prev = this.state as z.k_2
        val lambda = wrapper.L()
        val providerLambda = if (condition || lambda == O.l_2.a) F.z0_2(capture, handler, prev, newHandler, null).also { wrapper.i0(it) } else lambda
        val provider = providerLambda as Function2<Any?, Any?, Any?>
        val result = t0.x_2.a(a0.m_2.a, state1, provider)
        wrapper.p(false)
        result
    }
    2 -> {
        val lambda2 = value as Function0<*>
        val composer2 = p2 as Composer
        val wrapper2 = (composer2 as O.s_2).also { it.X(759876635) }
        val size = wrapper2.L()
        val sizeRef = if (size == O.l_2.a) androidx.compose.runtime.d_2.b(lambda2).also { wrapper2.i0(it) } else size
        val stateRef = sizeRef as O.Z0_2<*>
        val prot = wrapper2.L()
        val controllerLambda = if (prot == O.l_2.a) {
            val start = (stateRef.value as g0.b_2).a
            // Built once from the a field of stateRef's value; later passes reuse it without
            // reading stateRef again.
            v.c_2(g0.b_2(start), J.C_2.b, g0.b_2(J.C_2.c), 8).also { wrapper2.i0(it) }
        } else prot
        val protArg = controllerLambda as v.c_2
        val finalLambda = wrapper2.h(protArg)
        val finalLambdaRef = wrapper2.L()
        val clampLambda = if (finalLambda || finalLambdaRef == O.l_2.a) J.B_2(stateRef, protArg, null).also { wrapper2.i0(it) } else finalLambdaRef
        val clamp = clampLambda as Function2<Any?, Any?, Any?>
        O.z_2.f(clamp, wrapper2, kotlin.Unit)
        val finalProt = protArg.c
        val modifierFactory = state as Function1<Any?, Any?>
        val prot2Changed = wrapper2.f(finalProt)
        val clampedWidth = wrapper2.L()
        val value2 = if (prot2Changed || clampedWidth == O.l_2.a) J.z_2(finalProt, 0).also { wrapper2.i0(it) } else clampedWidth
        val result2 = modifierFactory.invoke(value2 as Function0<*>) as a0.p_2
        wrapper2.p(false)
        result2
    }
    3 -> {
        val composer3 = p2 as O.s_2
        val wrapper3 = composer3.also { it.X(-353972293) }
        val unitRef = (value as w.Y_2).a(state as z.k_2, wrapper3)
        val changed = wrapper3.f(unitRef)
        val cachedUnitRef = wrapper3.L()
        // Replaced only when f(unitRef) is true or nothing is held, so otherwise the same w.b0_2
        // object is returned.
        val resultRef = if (changed || cachedUnitRef == O.l_2.a) w.b0_2(unitRef).also { wrapper3.i0(it) } else cachedUnitRef
        val cacheRef = resultRef as w.b0_2
        wrapper3.p(false)
        cacheRef
    }
    4 -> {
        val composer4 = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Mask 0x11 here, not 0x51 as in kind 0: changed = 0x12 also masks to 0x10 and can take
        // the R() path.
        if ((changed and 0x11) == 0x10 && (composer4 as O.s_2).A()) composer4.R()
        else {
            val wrapper4 = composer4 as O.s_2
            val next = wrapper4.L()
            val ref = if (next == O.l_2.a) x.g_2().also { wrapper4.i0(it) } else next
            val list = ref as x.g_2
            val lambda3 = value as A.g0_2
            val scope = state as x.a_2
            // Cleared before lambda3 refills it, so entries from an earlier pass do not pile up.
            list.a.clear()
            lambda3.invoke(list)
            list.a(scope, wrapper4, 0)
        }
        kotlin.Unit
    }
    else -> {
        val first = p1 as t0.r_2
        val second = p2 as t0.r_2
        val bounds = (p3 as g0.b_2).a
        val lambdaThis = value as y.L_2
        if ((lambdaThis.r as Function1<Any?, Any?>).invoke(first) as Boolean) {
            // Once w_3 is true this block is skipped, so u is created and Yb.C_2.y is called at
            // most once while it stays true.
            if (!lambdaThis.w_3) {
                if (lambdaThis.u == null) {
                    lambdaThis.u = l4.c_2.a(Int.MAX_VALUE, 6, null)
                }
                lambdaThis.w_3 = true
                Yb.C_2.y(lambdaThis.t0(), null, null, y.K_2(lambdaThis, null), 3)
            }
            l4.c_2.j(state as u0.c_2, first)
            val localBounds = g0.b_2.f(second.c, bounds)
            // Only reached when r accepts first; the call is skipped while u is null.
            lambdaThis.u?.b(y.t_2(localBounds))
        }
        kotlin.Unit
    }
}
}
