// Stand-in for a provider interface the shrinker named l9.b_2 (javax.inject's Provider).
package l9

interface b_2<T> {
    fun get(): T
}
