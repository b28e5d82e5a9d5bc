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

    fun setException(error: Exception) {
        exception = error
    }
}
