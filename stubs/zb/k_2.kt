// Stand-in for kotlin's Result.exceptionOrNull under the short name the merged code uses: a gives
// the exception of a failed result (zb.j_2), else null.
package zb

object k_2 {
    @JvmStatic
    fun a(result: Any?): Throwable? = (result as? j_2)?.exception
}
