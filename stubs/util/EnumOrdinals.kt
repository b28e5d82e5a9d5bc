// Stand-in for the ordinal of an enum the shrinker turned into an int (1-based) under util's name.
package util

object EnumOrdinals {
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
