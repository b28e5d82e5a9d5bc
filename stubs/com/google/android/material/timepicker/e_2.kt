// Stand-in for a Material time picker step under the short name app/tasks2/TaskRunnable kind 22
// uses: g runs it.
package com.google.android.material.timepicker

class e_2(private val step: () -> Unit) {
    fun g() = step()
}
