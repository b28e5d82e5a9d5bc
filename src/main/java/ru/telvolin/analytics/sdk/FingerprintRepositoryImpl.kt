package ru.telvolin.analytics.sdk

import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class FingerprintRepositoryImpl(
    private val dispatchers: DispatcherProvider,
    private val mtsaFingerPrinter: FingerPrinter,
) : FingerprintRepository {
    override suspend fun readEvent(): VideoDevice = withContext(dispatchers.provideDispatcher()) {
        mtsaFingerPrinter.getFingerPrint()
    }

    /**
     * The result is never null here, although the type allows it.
     */
    override suspend fun readSession(): String? = withContext(dispatchers.provideDispatcher()) {
        readEvent().let { Json.encodeToString(it) }
    }
}
