package app.feedback

import android.content.Context

/**
 * The component PlogActions' providers read (com.bumptech.glide.e_2.a): its modules, the app's
 * environment and the session store.
 */
class SdkComponent(
    @JvmField val coreModule: Any,
    @JvmField val appModule: AppModule,
    @JvmField val secondaryModule: Any,
    @JvmField val sessionStore: ua.d_2,
) {
    class AppModule(@JvmField val instance: Any)
}

/** The app the SDK runs in: its application, whose context holder has the context. */
class AppEnvironment(@JvmField val application: Application) {
    class Application(@JvmField val contextHolder: ContextHolder)

    class ContextHolder(@JvmField val context: Context)
}

/** The store of the SDK's session. */
class SessionStore

/** The guard PlogActions kind 2 makes: its empty and menu actions and the default callback. */
class FeedbackGuard(@JvmField val emptyAction: () -> Any?, @JvmField val callback: FeedbackCallbacks?, @JvmField val menuAction: () -> Any?)
