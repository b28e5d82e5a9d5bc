// Stand-in for a library consumer interface the shrinker named ua.b_2: e takes a value.
package ua

interface b_2 {
    fun e(value: Any?)
}
