// Stand-in for Kotlin's parameter null check on an enum the shrinker turned into an int (0 is null).
package checks

object ParamChecks {
    @JvmStatic
    fun checkEnumSet(value: Int, name: String) {
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
