/*
 * Registers the SDK's push services at launch, wrapped so that a coroutine launcher can run the
 * work as a suspend block.
 */
package initialization

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.AppScopes
import sdk.AppDispatchers

/** Starts the SDK's push services on launch: the handlers kept in AppDispatchers get registered. */
class Initializer(private val context: android.content.Context) {
    suspend fun initialize() {
        AppScopes.logInfo(this, "init launch")
        // Passes the handlers held in pushHandlersHolder at the moment of the call, so handlers
        // set afterwards are not registered by this launch.
        AppDispatchers.registerPushServices(context, AppDispatchers.pushHandlersHolder.value)
    }
}

/** The coroutine body that runs an Initializer (completion is the caller's continuation, if any). */
class InitializerBlock(private val initializer: Initializer, private val completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * On the JVM a suspend member reference is a function of the receiver and a continuation, so
     * the cast is unchecked but matches that shape; the result may be COROUTINE_SUSPENDED.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (Initializer::initialize as Function2<Initializer, Continuation<Unit>, Any?>).invoke(initializer, continuation)
}
