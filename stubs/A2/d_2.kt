// Stand-in for Compose foundation's lazy-layout measure policy under the short name the merged
// code uses (app/render/ActionHandler kind 0): what the item factory, subcompose state and prefetch
// state are measured with.
package A2

class d_2(@JvmField val factory: C.w_2, @JvmField val state: x0.k0_2, @JvmField val prefetch: C.W_2, @JvmField val kind: Int)
