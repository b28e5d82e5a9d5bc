// Stand-in for merged library code that app/tasks2/TaskRunnable names (Compose's text input service: the commands
// queued for the keyboard and the input method they go to).
package app.galvenor.tasks

import android.view.View

enum class KeyboardCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }

/** The input method's parts: the manager (a Lazy), the view it serves and the keyboard controller. */
class InputMethod(@JvmField val imm: Any, @JvmField val view: Any, @JvmField val keyboard: Any)

class CommandQueue {
    @JvmField var content: Array<Any?> = arrayOfNulls(16)
    var size = 0
        private set

    fun add(command: KeyboardCommand) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = command
    }

    fun clear() {
        content.fill(null)
        size = 0
    }
}

class TextInputController(@JvmField val view: View, @JvmField val inputMethod: InputMethod) {
    @JvmField var pendingFrame: Any? = null
    @JvmField val commands = CommandQueue()
}
