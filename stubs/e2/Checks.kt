// Stand-in for media3's Assertions under the name the merged code uses: checkStateNotNull.
package e2

object Checks {
    @JvmStatic
    fun <T> requireNonNullState(value: T?): T = checkNotNull(value)
}
