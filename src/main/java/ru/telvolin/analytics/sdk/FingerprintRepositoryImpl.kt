package ru.telvolin.analytics.sdk

import kotlinx.coroutines.withContext

internal class FingerprintRepositoryImpl(
    private val dispatchers: DispatcherProvider,
    private val mtsaFingerPrinter: Session,
) : EventWriter {
    override suspend fun writeSession(): DeviceIds = withContext(dispatchers.provideDispatcher()) {
        mtsaFingerPrinter.getState()
    }

    /**
     * The hash of the device parameters; null when it could not be computed.
     */
    override suspend fun writeEvent(): String? = withContext(dispatchers.provideDispatcher()) {
        mtsaFingerPrinter.getId()
    }
}
