/*
 * Small holders and inject.Provider implementations that wire the feedback module's parts
 * together. Each provider's get chooses what to return by its kind, often by calling another
 * provider's get, so a chain of providers resolves afresh on each call. FeedbackRepository
 * supplies the context that the storage, preferences and API providers read. No provider caches
 * its result, so every get that builds a value builds a new one.
 */
package app.feedback

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import ru.ixrenia.pub.sdk.IxreNia
import ru.ixrenia.pub.sdk.UxFbSettings

/** The SDK's own store: its context and preferences, and this installation's id. */
class FeedbackRepository(@JvmField val context: Context) : ClientSettings {
    /**
     * Opened once per repository under a fixed name, unlike CombinedFactory kind 3, which takes
     * the name from a provider.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("ixrenia_sdk", Context.MODE_PRIVATE)

    /**
     * Read through on each access and never stored, so it always reflects what getDeviceToken
     * returns at that moment.
     */
    override val deviceToken: String
        get() = context.getDeviceToken()
}

/** What every request tells the service about the client: this installation's id. */
interface ClientSettings {
    val deviceToken: String
}

/** The SDK's set-up: the app's id and where its answers go. */
class FeedbackConfig(@JvmField val appId: String)

/** The settings the host app set up the SDK with. */
class FeedbackSettings(@JvmField val settings: UxFbSettings)

/** The SDK's log of what happens (to the host's log listener when debugging). */
class EventTracker {
    /**
     * Passes the event straight to the SDK's static log; the tracker keeps no state of its own.
     */
    fun track(event: String) = IxreNia.log(event)
}

/** Hands out what the feedback module provides (see modules.FeedbackModule.provide). */
class ModuleBinding(private val module: modules.FeedbackModule, private val kind: Int) : inject.Provider {
    override fun get(): Any? = module.provide(kind)
}

/**
 * Makes a part from a provided instance: kind 0 the SDK's storage folder (from the context), 1 the
 * context screenshots are taken with, 2 the event tracking (the tracker).
 */
class InstanceBinding(private val source: inject.Provider, private val kind: Int) : inject.Provider {
    override fun get(): Any? = when (kind) {
        // mkdirs runs on every get and does nothing when the folder already exists.
        0 -> File((source.get() as Context).filesDir, "ixrenia").apply { mkdirs() }
        else -> source.get()
    }
}

/**
 * Parts made of several others: kind 3 the SDK's preferences (repository, settings, the name they
 * are kept under), kind 1 the API client (the request factory, repository, context); the
 * screen's parts (kinds 0 and 4, and the delegate of four) are what their first part provides.
 */
class CombinedFactory(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : inject.Provider {
    /**
     * The four-part form passes kind -1, which falls to the else branch. get then returns what
     * module provides, or module itself when it is not a provider. state and page are kept only as
     * the list in c.
     */
    constructor(module: Any?, edge: Any?, state: Any?, page: Any?) : this(module, edge, listOf(state, page), -1)

    override fun get(): Any? = when (kind) {
        // The casts expect a's provider to give the repository and c's provider to give a String;
        // any other wiring fails with ClassCastException when get is called.
        3 -> ((a as inject.Provider).get() as FeedbackRepository).context
            .getSharedPreferences((c as inject.Provider).get() as String, Context.MODE_PRIVATE)
        // Here a is the request factory and b the repository, the reverse of kind 3. Each get
        // builds a new NetworkApi, and with it a new started request queue.
        1 -> NetworkApi(((b as inject.Provider).get() as FeedbackRepository).context, (a as inject.Provider).get() as MessageBundleBuilder)
        else -> (a as? inject.Provider)?.get() ?: a
    }
}

/** This device, as the answers describe it: made by the device factory. */
class DeviceInfoSource(@JvmField val factory: device.DeviceFactory)

/** Sends screenshots: made by the section factory that holds the API client. */
class UploadSource(@JvmField val factory: sessions.SectionFactory)

/** Takes screenshots with the context the binding gives. */
class ScreenshotSource(@JvmField val binding: InstanceBinding)

/** Whether the SDK may use what it asks permission for (it asks for none). */
class PermissionSource

/**
 * A provider made before what it hands on exists (delegate, set once), or made from a provider and
 * a kind: kind 1 the campaigns' remote source (the API client), kind 2 the cache (in the storage
 * folder); made of the module and the tracking, the module's tracking.
 */
class ProviderFactory2(private val source: Any?, private val kind: Any?) : inject.Provider {
    /**
     * Once set, the delegate takes precedence over every kind, which lets a provider be handed out
     * before its target exists.
     */
    @JvmField var delegate: inject.Provider? = null

    constructor() : this(null, null)

    override fun get(): Any? = when {
        delegate != null -> delegate!!.get()
        // Creates a cache subfolder under the folder the source provides, for example
        // files/ixrenia/cache when the source is InstanceBinding kind 0.
        kind == 2 -> File((source as inject.Provider).get() as File, "cache").apply { mkdirs() }
        // A kind that is itself a provider is read in place of the source.
        kind is inject.Provider -> kind.get()
        else -> (source as inject.Provider).get()
    }
}
