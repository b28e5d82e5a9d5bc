// Stand-in for kotlin's EmptyCoroutineContext under the short name the merged code uses (j_2.a).
package Db

object j_2 {
    @JvmField
    val a: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
