/*
 * A suspend block to launch in a coroutine scope: invoking it builds a new Initializer for the
 * stored context and runs initialize, whose exceptions reach the launching scope.
 */
package app.push

import android.content.Context
import initialization.Initializer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** After a push click on an initialized SDK: its initialization runs again (the push services are registered anew). */
class PushRestartBlock(private val context: Context, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Initializer(context).initialize()
}
