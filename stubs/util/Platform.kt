// Stand-in for a library's platform helpers under the names the merged code uses: the SDK level,
// and a source of a current value.
package util

object Platform {
    @JvmField
    val sdkInt = android.os.Build.VERSION.SDK_INT
}

fun interface ValueSource {
    fun current(): Any?
}
