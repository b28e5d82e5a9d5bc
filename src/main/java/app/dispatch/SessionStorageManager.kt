/*
 * Keeps in-app state for one session and resets it when startSessionFor sees a new owner object,
 * compared by identity. The reset clears the shown list, empties both maps, then runs each
 * listener, so listeners read the emptied state. The copy-on-write lists and the volatile maps let
 * other threads read without taking this object's lock.
 */
package app.dispatch

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the in-app pipeline keeps for one session: the in-apps per event name and those shown. A
 * session starts with the first visit after the app started; listeners hear of each new session.
 */
class SessionStorageManager {
    val listeners = CopyOnWriteArrayList<() -> Unit>()
    val inAppsShownInSession = CopyOnWriteArrayList<String>()

    @Volatile
    var operationalInApps: Map<String, List<InApp>> = emptyMap()

    @Volatile
    var targetingOperationalInApps: Map<String, List<InApp>> = emptyMap()

    private var sessionOwner: Any? = null

    /** Starts a new session unless [app] (the running Application) already has one. */
    @Synchronized
    fun startSessionFor(app: Any) {
        // A repeat call with the same object returns early and keeps what was already shown.
        if (sessionOwner === app) return
        sessionOwner = app
        inAppsShownInSession.clear()
        operationalInApps = emptyMap()
        targetingOperationalInApps = emptyMap()
        listeners.forEach { it() }
    }
}
