// Stand-in for Firebase transport's schedule callback: told null on success, else the error.
package callback

fun interface ScheduleCallback {
    fun onScheduled(error: Exception?)
}
