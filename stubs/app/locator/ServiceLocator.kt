// Stand-in (see app/connectivity/TaskCallbacks.kt): what holds the callback of the running task.
package app.locator

import app.callbacks.CallbackImpl

class ServiceLocator(@JvmField var callback: CallbackImpl? = null) {
    fun currentCallback(): CallbackImpl? = callback
}
