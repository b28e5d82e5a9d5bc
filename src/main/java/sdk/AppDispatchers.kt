/*
 * Runs the push SDK as a singleton. initContext stores the application context that every other
 * part reads, and the object's fields build the in-app pipeline. Push providers register tokens,
 * which are kept as a JSON map in preferences. showPush posts a notification whose tag and id come
 * from the message's unique key, and handleIntent later cancels it with that same pair. Every
 * report goes through post, which adds the device UUID and sends the request on the IO scope.
 * Calls that take no Context need initContext to have run first.
 */
package sdk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.app.Notification
import android.app.Application
import app.dispatch.SessionStorageManager
import app.inapp.InAppMessageDelayedManager
import app.inapp.InAppMessagePresenter
import app.inapp.InAppMessageViewDisplayer
import app.inapp.data.CallbackRepository
import app.inapp.data.InAppRepositoryImpl
import app.inapp.filter.InAppMessageSource
import app.monitoring.MonitoringInteractor
import app.visits.UserVisitManager
import cloud.galvenor.mobile_sdk.utils.TimeProvider
import monitoring.RequestIdsHolder
import app.galvenor.tasks.GalvenorTask
import storage.StringPreferenceTask
import cloud.galvenor.mobile_sdk.pushes.GalvenorRemoteMessage
import cloud.galvenor.mobile_sdk.pushes.PushService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AppScopes
import org.json.JSONObject
import ru.sytenor.plus.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/** The push SDK: its context, push providers and tokens, shown pushes, and reports to its backend. */
object AppDispatchers {
    const val CHANNEL_ID = "galvenor_push"
    /**
     * showPush puts the extras below on the launch intent, and handleIntent and processIntent read
     * or remove them.
     */
    const val EXTRA_OPENED_FROM_PUSH = "isOpenedFromPush"
    const val EXTRA_UNIQUE_KEY = "uniqueKey"
    const val EXTRA_BUTTON_UNIQUE_KEY = "buttonUniqueKey"
    const val EXTRA_PUSH_URL = "push_url"
    const val EXTRA_PUSH_PAYLOAD = "push_payload"
    private const val KEY_PUSH_TOKENS = "key_push_tokens"
    private const val KEY_DEVICE_UUID = "key_device_uuid"

    lateinit var context: Context
        private set

    /** Logs what fails in the SDK's coroutines instead of letting it crash the app. */
    val exceptionHandler = CoroutineExceptionHandler { _, error ->
        AppScopes.logError("Galvenor caught unhandled error", this, error)
    }

    /**
     * SupervisorJob keeps one failed request from cancelling the scope and its other requests. IO
     * suits the blocking HTTP work in post.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)

    val pushHandlersHolder = MutableStateFlow<List<PushService>>(emptyList())

    /**
     * Opened through the stored context on every read, so it throws until initContext has run.
     */
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences("galvenor_sdk", Context.MODE_PRIVATE)

    fun initContext(context: Context) {
        val app = context.applicationContext
        // The early return registers the lifecycle callbacks only once per application. A
        // different application context replaces the stored one and registers them again.
        if (::context.isInitialized && this.context === app) return
        this.context = app
        (app as? Application)?.registerActivityLifecycleCallbacks(inAppDisplayer)
    }

    /**
     * These fields are built when the object is first accessed, before any of its methods run, so
     * inAppDisplayer exists by the time initContext registers it.
     */
    val sessionStorageManager = SessionStorageManager()
    private val userVisitManager = UserVisitManager(sessionStorageManager)
    private val inAppCallbacks = CallbackRepository()
    private val inAppRepository = InAppRepositoryImpl(sessionStorageManager)
    private val inAppDisplayer = InAppMessageViewDisplayer(inAppRepository, inAppCallbacks)

    private val inAppSource by lazy { InAppMessageSource(inAppRepository) }

    /** The in-app pipeline: it starts again with each session that a visit opens. */
    private val inAppPresenter by lazy {
        InAppMessagePresenter(
            inAppDisplayer, inAppSource, Dispatchers.Default, MonitoringInteractor(RequestIdsHolder()),
            sessionStorageManager, userVisitManager, InAppMessageDelayedManager(), TimeProvider(),
        )
    }

    /** The host's in-app click callback: in-app id, url, payload (null: none). */
    fun setInAppCallback(callback: ((String, String, String) -> Unit)?) {
        inAppCallbacks.inAppCallback = callback
    }

    fun initialize(context: Context) = initContext(context)

    /** An app event: the in-apps it targets may be shown. */
    suspend fun onEvent(event: cloud.galvenor.mobile_sdk.models.Event) = inAppSource.events.emit(event)

    /** One handler per provider tag. */
    fun toPushHandlers(services: List<PushService>): List<PushService> = services.distinctBy { it.tag }

    /** Starts each provider and registers the token it already gave, so the backend holds it. */
    suspend fun registerPushServices(context: Context, services: List<PushService>) {
        // The context is stored first because pushTokens reads preferences through it.
        initContext(context)
        services.forEach { it.initService(context) }
        val tokens = pushTokens()
        // Only tags with a stored token are posted; a tag with no token is skipped.
        services.forEach { service -> tokens[service.tag]?.let { sendToken(service.tag, it) } }
        GalvenorTask(System.currentTimeMillis(), 22).invoke()
    }

    /**
     * The first read creates a random UUID and stores it. Later reads, and every request body,
     * carry that same value for as long as the preference is kept.
     */
    val deviceUuid: String
        get() = prefs.getString(KEY_DEVICE_UUID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_DEVICE_UUID, it).apply() }

    fun pushTokens(): Map<String, String> {
        // The default "{}" makes a fresh install return an empty map. A stored {"a":"t1"} gives
        // the map a → t1.
        val json = JSONObject(StringPreferenceTask(KEY_PUSH_TOKENS, "{}", 0).invoke() as String)
        return json.keys().asSequence().associateWith { json.getString(it) }
    }

    /** Keeps a provider's new token and registers it with the backend when it changed. */
    fun updateToken(context: Context, service: PushService, token: String) {
        initContext(context)
        val tokens = pushTokens()
        // An unchanged token returns before any write or request, so repeated callbacks with the
        // same token send nothing.
        if (tokens[service.tag] == token) return
        // Adding the pair replaces this tag's old entry and keeps the other providers' tokens.
        GalvenorTask(tokens + (service.tag to token), 23).invoke()
        sendToken(service.tag, token)
    }

    private fun sendToken(provider: String, token: String) =
        post("v1/tokens", JSONObject().put("provider", provider).put("token", token))

    /** Shows the message on the SDK's channel and reports it delivered. */
    fun showPush(context: Context, message: GalvenorRemoteMessage) {
        initContext(context)
        // Creating a channel whose id already exists changes at most its name, so this call can
        // run for every push.
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.galvenor_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
        // SINGLE_TOP with CLEAR_TOP brings an already running launch activity forward and hands it
        // the new intent, instead of stacking another copy.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(EXTRA_OPENED_FROM_PUSH, true)
            .putExtra(EXTRA_UNIQUE_KEY, message.uniqueKey)
            .putExtra(EXTRA_PUSH_URL, message.pushLink)
            .putExtra(EXTRA_PUSH_PAYLOAD, message.payload)
        // The key's hash is both the PendingIntent's request code and the notification id.
        // handleIntent cancels the notification with the same key and hash.
        val id = message.uniqueKey.hashCode()
        val notification = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.galvenor_ic_notification)
            .setContentTitle(message.title)
            .setContentText(message.description)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            )
            .build()
        // Because the key is the tag, a second push with the same key replaces the first
        // notification instead of adding another.
        manager.notify(message.uniqueKey, id, notification)
        post("v1/pushes/delivered", JSONObject().put("uniqKey", message.uniqueKey))
    }

    /** Reports a click on a push, or on one of its buttons. */
    fun sendPushClicked(uniqKey: String, buttonUniqKey: String?) =
        post("v1/pushes/clicked", JSONObject().put("uniqKey", uniqKey).put("buttonUniqKey", buttonUniqKey.orEmpty()))

    /** Reports how the app was opened: "link", "push" or "direct". The first visit after the app started opens a session. */
    fun sendVisit(source: String): Job {
        inAppPresenter // made before the visit, so it hears of the session and starts the in-app pipeline
        // Reads context directly, so initContext must have run before a visit is sent.
        userVisitManager.saveUserVisit(context)
        return post("v1/visits", JSONObject().put("source", source))
    }

    /** A push click clears the notification it came from. */
    fun handleIntent(intent: Intent) {
        // Ignores intents that were not opened from a push or that lack the key.
        if (!intent.getBooleanExtra(EXTRA_OPENED_FROM_PUSH, false)) return
        val uniqueKey = intent.getStringExtra(EXTRA_UNIQUE_KEY) ?: return
        context.getSystemService(NotificationManager::class.java)!!.cancel(uniqueKey, uniqueKey.hashCode())
    }

    /** Marks the intent handled, so the same intent given again (a recreated activity) is no second click. */
    fun processIntent(intent: Intent) {
        // Call this after handleIntent, which needs these extras to find the notification.
        intent.removeExtra(EXTRA_OPENED_FROM_PUSH)
        intent.removeExtra(EXTRA_UNIQUE_KEY)
        intent.removeExtra(EXTRA_BUTTON_UNIQUE_KEY)
    }

    internal fun post(path: String, body: JSONObject): Job {
        // The URL is built on the calling thread, so a missing context throws to the caller rather
        // than inside the coroutine.
        val url = context.getString(R.string.galvenor_base_url) + path
        // Adds deviceUUID to the caller's own JSONObject, so every request body carries it.
        body.put("deviceUUID", deviceUuid)
        return scope.launch {
            // runCatching turns network errors and non-2xx codes into a single logged failure. The
            // returned Job therefore completes normally either way.
            runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
                val code = connection.responseCode
                connection.disconnect()
                // The status is read before disconnect and checked after it. Any code outside 200
                // to 299, such as 404, ends as a logged IOException.
                if (code !in 200..299) throw IOException("HTTP $code from $url")
            }.onFailure { AppScopes.logError("Request $path failed", this@AppDispatchers, it) }
        }
    }
}
