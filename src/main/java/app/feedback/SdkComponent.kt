/*
 * Extension getters read modules off the SDK component. appModule builds a new chain on every
 * read, nesting the component's context in a holder, an application and an environment.
 * sessionStore likewise hands a new SessionStore to ValueProvider.of each time, so no two reads
 * share an instance.
 */
package app.feedback

import android.content.Context
import di.UxFbComponentHolder.UxFbComponent

/** What PlogActions' providers read off the SDK's component (com.bumptech.glide.e_2.a): its modules. */
val UxFbComponent.coreModule: Any
    get() = e

val UxFbComponent.secondaryModule: Any
    get() = settings

val UxFbComponent.appModule: AppModule
    get() = AppModule(AppEnvironment(AppEnvironment.Application(AppEnvironment.ContextHolder(context))))

val UxFbComponent.sessionStore: ua.d_2
    get() = inject.ValueProvider.of(SessionStore())

class AppModule(@JvmField val instance: Any)

/** The app the SDK runs in: its application, whose context holder has the context. */
class AppEnvironment(@JvmField val application: Application) {
    class Application(@JvmField val contextHolder: ContextHolder)

    class ContextHolder(@JvmField val context: Context)
}

/** The store of the SDK's session. */
class SessionStore

/** The guard PlogActions kind 2 makes: its empty and menu actions and the default callback. */
class FeedbackGuard(@JvmField val emptyAction: () -> Any?, @JvmField val callback: FeedbackCallbacks?, @JvmField val menuAction: () -> Any?)
