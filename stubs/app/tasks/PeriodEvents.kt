// Stand-in for media3's MediaSourceEventListener.EventDispatcher types under the names the merged
// code uses: which window and period an event is for, and who hears it.
package app.tasks

class PeriodId(@JvmField val periodUid: Any?)

class LoadData(@JvmField val dataSpec: Any?)

fun interface PeriodEventListener {
    fun onPeriodEvent(windowIndex: Int, periodId: PeriodId?, loadData: LoadData)
}

/**
 * Holds no listeners, unlike media3's EventDispatcher.
 */
class PeriodEventDispatcher(@JvmField val windowIndex: Int)
