// Stand-in for a library factory lambda the shrinker named Aa.c_2 (app/ui/handlers/ComposeLambda kind
// 4): kind 8 makes an empty saveable-state holder.
package Aa

class c_2(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8 -> X.f_2()
        else -> throw IllegalArgumentException("Aa.c_2 kind $kind")
    }
}
