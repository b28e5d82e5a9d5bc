// Stand-in for merged library code that app/tasks2/TaskRunnable names (Compose's software keyboard controller):
// shows or hides the keyboard through its delegate.
package app.compat

open class KeyboardController(@JvmField val delegate: Any?) {
    open fun show() {
        (delegate as KeyboardController).show()
    }

    open fun hide() {
        (delegate as KeyboardController).hide()
    }
}
