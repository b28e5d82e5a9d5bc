// Stand-in for Compose foundation's lazy-layout internals under the short names the merged code
// uses (app/render/ActionHandler kind 0, app/ui/handlers/ComposeLambda): w_2 the item content
// factory (a its saveable-state holder, b the item provider), W_2 the prefetch state, H_2 the
// measure owner (c its measure policy), u_2 its measure lambda (by kind). Nothing is measured on
// the renderer stand-in.
package C

class w_2(@JvmField val a: Any?, @JvmField val b: () -> Any?)

class W_2

class H_2 {
    @JvmField
    var c: Any? = null
}

class u_2(@JvmField val owner: H_2, @JvmField val kind: Int)
