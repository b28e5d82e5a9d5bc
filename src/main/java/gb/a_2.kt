package gb

import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The scope of one shown campaign (its module's part): the coroutines and subscriptions of its
 * presenter, all cancelled when the campaign ends.
 */
class a_2(@JvmField val module: U8.b_2) {
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @JvmField val disposables = CompositeDisposable()

    fun cancel() {
        scope.cancel()
        disposables.dispose()
    }
}
