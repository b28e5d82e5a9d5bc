// Stand-in for a draw-block wrapper the shrinker named H.C_2 (app/ui/handlers/DispatchLambda kind
// 27: the block and its kind).
package H

class C_2(@JvmField val block: Any?, @JvmField val kind: Int)
