// Stand-in for Compose foundation layout's scopes under the short names the merged feedback code uses:
// z_2 ColumnScope, Y_2 RowScope (what a column's or row's content is run in; nothing is laid out here).
package A

interface z_2

typealias r_2 = MeasurePolicy

interface Y_2
