// Stand-in (see app/connectivity/TaskCallbacks.kt): a task's callback, completed once with a value.
package app.callbacks

class CallbackImpl {
    var result: Any? = null
        private set
    var isCompleted = false
        private set

    fun complete(value: Any?) {
        if (isCompleted) return
        isCompleted = true
        result = value
    }
}
