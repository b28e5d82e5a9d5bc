// Stand-in for kotlin's regex MatchResult under the short names the merged code uses
// (app/ui/handlers/DispatchLambda kind 19): g_2 a match, h_2 one with its range (b() start a, end b).
package Wb

interface g_2

class Bounds(@JvmField val a: Int, @JvmField val b: Int)

class h_2(private val match: MatchResult) : g_2 {
    fun b(): Bounds = Bounds(match.range.first, match.range.last)
}
