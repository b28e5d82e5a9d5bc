// Stand-in for androidx.core's FontsContractCompat.FontInfo under the short name the merged code
// (app/feedback/AbstractPlayer) uses: c its weight, d whether it is italic.
package u1

class h_2(@JvmField val c: Int, @JvmField val d: Boolean)
