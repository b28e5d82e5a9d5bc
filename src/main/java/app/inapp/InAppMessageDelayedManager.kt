/*
 * Timing and error handling for showing in-apps. A Message is either shown at once or held until
 * showAt. InAppMessageDelayedManager starts one coroutine per delayed message, which sleeps until
 * its time and then re-emits it on delayedMessages for collectors to show. DisplayExceptionHandler
 * logs failures of a display coroutine, and SessionCallback restarts observing and monitoring
 * logging when a session begins.
 */
package app.inapp

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.AppScopes

/** An in-app chosen to be shown: at once, or not before [DelayedMessage.showAt]. */
sealed class Message(val message: InApp) {
    class RegularMessage(message: InApp) : Message(message)

    class DelayedMessage(message: InApp, val showAt: Long) : Message(message)
}

/** Holds delayed in-apps back until their time, then emits them again. */
class InAppMessageDelayedManager {
    /**
     * With no replay, a message emitted while nobody collects is lost; emit suspends only when 16
     * messages already wait in the buffer.
     */
    val delayedMessages = MutableSharedFlow<Message.DelayedMessage>(extraBufferCapacity = 16)

    fun handleNewDelayedMessage(message: Message.DelayedMessage) {
        app.scopes.AppScopes.scope.launch {
            // A showAt already in the past gives a negative delay, which returns at once, so the
            // message is emitted immediately.
            delay(message.showAt - System.currentTimeMillis())
            delayedMessages.emit(message)
        }
    }

    /** True while the message's time has not come. */
    fun handleDelayConditions(message: Message.DelayedMessage): Boolean = System.currentTimeMillis() < message.showAt
}

/** Logs what fails in one display run; the other runs go on. */
class DisplayExceptionHandler(private val presenter: InAppMessagePresenter) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        AppScopes.logError("Error while showing in-app", presenter, exception)
}

/** A new session starts the pipeline again: its configuration is fetched anew and AppStartup comes first. */
class SessionCallback(private val presenter: InAppMessagePresenter) : () -> Unit {
    override fun invoke() {
        presenter.startObserving()
        presenter.logMonitoring()
    }
}
