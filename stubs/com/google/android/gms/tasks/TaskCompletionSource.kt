// Stand-in for Play services' TaskCompletionSource (served only outside Maven Central): a result
// or error set once.
package com.google.android.gms.tasks

class TaskCompletionSource<T> {
    var result: T? = null
        private set
    var exception: Exception? = null
        private set

    fun setResult(value: T) {
        result = value
    }

    private var done = false

    /** Sets the result unless the task is already complete; gives whether it did. */
    fun trySetResult(value: T): Boolean {
        if (done || result != null || exception != null) return false
        result = value
        done = true
        return true
    }

    fun setException(error: Exception) {
        exception = error
    }
}
