// Stand-in for a library error-handler pair the shrinker named G1: c_2 handles (h) a b_2 error.
package G1

open class b_2(message: String? = null) : Exception(message)

interface c_2 {
    fun h(exception: b_2): Any?
}
