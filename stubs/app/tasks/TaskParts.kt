// Stand-in for merged library code that app/tasks2/TaskRunnable names: a task a sync pool schedules (kind 20: its
// executor's next round), and the input method helper it imports.
package app.tasks

import app.sync.SyncPool

class ScheduledTask(@JvmField val pool: SyncPool, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}

class InputMethodHelper
