// Stand-in for colour helpers the shrinker put under a.a_2: e an ARGB colour as "#AARRGGBB", g the close
// icon painted in a colour (a vector the renderer stand-in does not draw).
package a

object a_2 {
    @JvmStatic
    fun e(argb: Int): String = String.format("#%08X", argb)

    @JvmStatic
    fun g(color: colors.HexColor, composer: O.m_2): n0.f_2 = n0.f_2("Close", 24f, 24f, emptyList())
}
