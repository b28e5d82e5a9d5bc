// Stand-in for kotlin's Result.Failure under the short name the merged code uses: a failed result
// and its exception.
package zb

/**
 * Two failures with the same exception are not equal here, whereas Kotlin's Failure compares by
 * exception.
 */
class j_2(@JvmField val exception: Throwable) : java.io.Serializable
