/*
 * Single-argument function object that casts its input to the type chosen by cat, forwards it to
 * callback and returns Unit; cats 6 and above instead return a new V0.l_2 built from callback's
 * numeric result.
 */
package app.feedback

import kotlin.jvm.internal.Lambda

/** Forwards a value to [callback], adapting it according to [cat]. */
class CallbackAdapter(
    @JvmField val cat: Int,
    @JvmField val callback: Function1<Any?, Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (cat) {
            0 -> {
                val value = p1 as Boolean
                callback.invoke(value)
                return Unit
            }
            1 -> {
                val option = p1 as FeedbackOption
                callback.invoke(option)
                return Unit
            }
            2 -> {
                val index = (p1 as Number).toInt()
                // An index of -1 is filtered out and callback is not called; every other value,
                // including other negatives, is passed on unchanged.
                if (index != -1) {
                    callback.invoke(index)
                }
                return Unit
            }
            3 -> {
                val text = p1 as String
                callback.invoke(text)
                return Unit
            }
            4 -> {
                var index = (p1 as Number).toInt()
                // Passes a one-based position
                if (index != -1) {
                    // Example: 0 is sent as 1 and 4 as 5; -1 is still skipped because the check
                    // runs before the increment.
                    index++
                    callback.invoke(index)
                }
                return Unit
            }
            5 -> {
                val list = p1 as List<*>
                callback.invoke(list)
                return Unit
            }
            6 -> {
                val packed = (p1 as V0.l_2).a
                // packed carries two 32-bit halves: the low half goes to callback, and the high
                // half is combined with callback's result by bd.a_2.b. Example:
                // 0x0000000A_00000014 sends 20 and keeps 10.
                val height = (packed and 0xffffffffL).toInt()
                val size = bd.a_2.b((packed shr 32).toInt(), (callback.invoke(height) as Number).toInt())
                return V0.l_2(size)
            }
            else -> {
                // Identical to cat 6, so any cat value above 6 behaves the same way.
                val packed = (p1 as V0.l_2).a
                val height = (packed and 0xffffffffL).toInt()
                val size = bd.a_2.b((packed shr 32).toInt(), (callback.invoke(height) as Number).toInt())
                return V0.l_2(size)
            }
        }
    }
}
