// Stand-in for Room's transaction executor step under the short name the merged code uses: a
// schedules the next queued command.
package androidx.room

fun interface K_2 {
    fun a()
}
