// Stand-in for library text types the shrinker put in Ed (app/ui/handlers/DispatchLambda kinds 5-7):
// l1 a line of laid-out text (a its start, c its end offset), G_2 a sink of picked items, e4_2 the
// origin a text builder lambda is made with.
package Ed

class l1(@JvmField val a: Int, @JvmField val c: Int)

fun interface G_2 {
    fun invoke(items: Any?)
}

class e4_2
