// Stand-in for Compose foundation's scroll consumer under the short name the merged code uses
// (app/render/ActionHandler else): a takes the delta it can use out of the given one.
package y

fun interface x0_2 {
    fun a(delta: Float): Float
}
