// Stand-in for the ordinal of an enum the shrinker turned into an int (1-based, 0 is null).
package enums

object EnumOrdinals {
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1
}
