// Stand-in for a SwipeRefreshLayout animation listener under the short name app/tasks2/TaskRunnable
// kind 16 uses: reset brings the layout back to its start.
package androidx.swiperefreshlayout.widget

class l_2(private val layout: SwipeRefreshLayout) {
    fun reset() {
        layout.isRefreshing = false
    }
}
