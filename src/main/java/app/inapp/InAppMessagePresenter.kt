/*
 * Shows in-app messages as they become available. startObserving runs one coroutine on a private
 * supervisor scope: it collects the interactor's message stream, and then the delayed-message
 * stream. Both loops run in that one coroutine, so the delayed stream is collected only after the
 * message stream completes. Each emission from either stream calls launchMessageFlow. That call
 * starts a separate coroutine, which keeps pulling messages from the interactor and showing them.
 * It stops when the interactor returns null, or when a delayed message's delay conditions still
 * hold.
 */
package app.inapp

import sdk.AppDispatchers
import app.dispatch.SessionStorageManager
import app.interactor.InAppInteractor
import app.monitoring.MonitoringInteractor
import app.scopes.AppScopes
import app.visits.UserVisitManager
import cloud.galvenor.mobile_sdk.utils.TimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class InAppMessagePresenter(
    private val inAppMessageViewDisplayer: InAppMessageViewDisplayer,
    private val inAppInteractor: InAppInteractor,
    defaultDispatcher: CoroutineDispatcher,
    private val monitoringInteractor: MonitoringInteractor,
    private val sessionStorageManager: SessionStorageManager,
    private val userVisitManager: UserVisitManager,
    private val inAppMessageDelayedManager: InAppMessageDelayedManager,
    private val timeProvider: TimeProvider,
) {
    /**
     * The SupervisorJob keeps one failing display coroutine from cancelling its siblings or the
     * observing job, and the exception handler catches failures that reach the scope.
     */
    private val scope: CoroutineScope = CoroutineScope(
        defaultDispatcher
            + SupervisorJob()
            + AppDispatchers.exceptionHandler,
    )
    /**
     * Holds the current observing coroutine so that a repeated startObserving can cancel it
     * instead of adding a second set of collectors.
     */
    private var displayJob: Job? = null

    init {
        sessionStorageManager.listeners.add(SessionCallback(this))
    }

    internal fun logMonitoring() {
        // Runs on the shared app scope, so cancelling displayJob does not stop it.
        AppScopes.scope.launch {
            monitoringInteractor.handleDispatch()
        }
    }

    internal fun startObserving() {
        displayJob?.cancel()
        this.displayJob =
            scope.launch {
                // This returns only if the message flow completes, and collectDelayedMessage
                // cannot start before it does.
                collectMessages()
                collectDelayedMessage()
            }
    }

    private suspend fun collectMessages() {
        inAppInteractor.messages()
            .onEach { launchMessageFlow() }
            .collect()
    }

    // The delayed-message flow never completes, so this only returns by cancellation.
    private suspend fun collectDelayedMessage() {
        inAppMessageDelayedManager.delayedMessages.collect {
            launchMessageFlow()
        }
    }

    /**
     * Each call starts its own coroutine, so overlapping emissions can run several of these loops
     * at once.
     */
    internal fun launchMessageFlow(): Job =
        scope.launch(
            DisplayExceptionHandler(this),
        ) {
            while (true) {
                when (val message = inAppInteractor.getMessageToPresent()) {
                    is Message.DelayedMessage -> {
                        // The delayed message is handed to the delayed manager before its
                        // conditions are checked, whatever the result of the check.
                        inAppMessageDelayedManager.handleNewDelayedMessage(message)

                        // A true result ends this coroutine without showing the message. The next
                        // emission from delayedMessages starts a new loop.
                        if (inAppMessageDelayedManager.handleDelayConditions(message)) {
                            return@launch
                        } else {
                            inAppMessageViewDisplayer.showInAppMessage(message.message, timeProvider)
                        }
                    }

                    is Message.RegularMessage -> {
                        inAppMessageViewDisplayer.showInAppMessage(message.message, timeProvider)
                    }

                    // The loop ends only here or at the delay check above.
                    null -> return@launch
                }
            }
        }

    private companion object
}
