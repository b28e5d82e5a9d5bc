// Stand-in for a provider interface the shrinker named R6.b_2 (Dagger's Provider): get the value.
package R6

interface b_2<T> {
    fun get(): T
}
