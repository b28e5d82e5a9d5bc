// Stand-in for kotlinx.coroutines' main dispatcher holder under the short name the merged code
// (app/feedback/MultiCollector kind 4) uses.
package dc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object n_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Main
}
