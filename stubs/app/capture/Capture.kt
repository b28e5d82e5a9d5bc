// Stand-in for merged library code that app/tasks2/TaskRunnable names (Compose's content-capture events).
package app.capture

enum class CaptureEventType { VIEW_APPEAR, VIEW_DISAPPEAR }

class CaptureEvent(val id: Int, val timestamp: Long, val type: CaptureEventType, val structure: Any?)
