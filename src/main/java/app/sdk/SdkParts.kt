package app.sdk

import app.galvenor.tasks.GalvenorTask
import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.models.EventType
import cloud.galvenor.mobile_sdk.models.GalvenorError
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import ru.sytenor.plus.R
import sdk.AppDispatchers
import storage.DatabaseManager

/** The push SDK's stored configuration (GalvenorTask kind 5 reads it), null until one is saved. */
object ConfigStore {
    fun get(): Configuration? = GalvenorTask(DatabaseManager, 5).invoke() as Configuration?
}

/** The part of the SDK that checks its configuration before an event is sent (the owner of its log lines). */
object GalvenorConfigChecker

/** Hands an app event to the in-app pipeline: the in-apps it targets may be shown. */
class ElementConsumer(private val type: EventType, private val json: String, private val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppDispatchers.onEvent(Event(type, json))
}

/** Sends the app's events to the push backend, telling the caller its answer or the error. */
class EventManager {
    fun sendEvent(
        configuration: Configuration,
        deviceUuid: String,
        event: Event,
        isSync: Boolean,
        onSuccess: kotlin.jvm.functions.Function1<String?, Unit>,
        onError: kotlin.jvm.functions.Function1<GalvenorError, Unit>,
    ) {
        val body = JSONObject().put("endpointId", configuration.endpointId).put("deviceUUID", deviceUuid)
            .put("operation", event.eventType.operation).put("body", event.jsonBody).put("transactionId", event.transactionId)
        AppDispatchers.scope.launch {
            runCatching {
                val url = URL(AppDispatchers.context.getString(R.string.galvenor_base_url) + "v1/events")
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
                val code = connection.responseCode
                if (code !in 200..299) throw IOException("HTTP $code from $url")
                connection.inputStream.use { it.readBytes().decodeToString() }.also { connection.disconnect() }
            }.fold({ onSuccess.invoke(it.ifEmpty { null }) }, { onError.invoke(GalvenorError.Unknown(it)) })
        }
    }
}
