package app.ui.handlers

/**
 * Two-argument lambda turning a size and a layout direction into a rounded horizontal offset;
 * [kind] selects the formula.
 */
class RoundingLambda(arity: Int, val kind: Int) : kotlin.jvm.internal.m_2(arity), Nb.e_2 {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val value = (p1 as Number).toInt()
                val direction = p2 as V0.m_2
                // Ltr gives (1 - 1) * v/2 = 0. Any other direction gives (1 + 1) * v/2 = v. For
                // example, 101 gives 0 or 101.
                Math.round((1 + (if (direction != V0.m_2.Ltr) -1.0f * -1 else -1.0f)) * (value / 2.0f))
            }
            else -> {
                val value = (p1 as Number).toInt()
                val direction = p2 as V0.m_2
                // The factor is always 1, so the result is round(v / 2). For example, 101 gives
                // 50.5, which rounds up to 51.
                Math.round((1 + (if (direction != V0.m_2.Ltr) 0.0f * -1 else 0.0f)) * ((value + 0) / 2.0f))
            }
        }
    }

    companion object {
        @JvmField
        val START = RoundingLambda(2, 0)
    }
}
