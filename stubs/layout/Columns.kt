// Stand-in for Compose foundation's Arrangement and Column measure policy under the made-up names the
// merged feedback code uses (A.MeasurePolicy: nothing is measured here, a policy records its alignment).
package layout

object Arrangements {
    @JvmField
    val top = Any()
}

object Columns {
    @JvmStatic
    fun columnMeasurePolicy(alignment: a0.Alignment, composer: androidx.compose.runtime.Composer, changed: Int) =
        A.MeasurePolicy("column", alignment)
}
