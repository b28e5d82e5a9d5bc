/*
 * Forwards MessageRepository calls to a DeeplinkResolver. fetchMessages serialises the proto
 * request to bytes and pairs it with the result ids in a Request.
 */
package ru.telvolin.analytics.sdk

import android.net.Uri
import ru.telvolin.analytics.sdk.proto.ListMessageRequest

internal class NetworkRepositoryImpl(
    private val networkDataSource: DeeplinkResolver,
    networkConnectionDataSource: FlowHolder<NetworkConnectionType>
) : MessageRepository {
    /**
     * Obtained once at construction, so observe always returns this same flow.
     */
    private val connectionState = networkConnectionDataSource.stateFlow()
    override fun observe() = connectionState

    override suspend fun fetchMessages(
        request: ListMessageRequest,
        resultIds: ArrayList<Long>,
        publicKey: String
    ) = networkDataSource.sendData(
        Request(request.toByteArray(), resultIds),
        publicKey
    )

    override suspend fun uploadText(publicKey: String, data: String) =
        networkDataSource.matchCookie(publicKey, data)

    /**
     * LinkManagerImpl passes its user agent here as publicKey.
     */
    override suspend fun uploadFile(publicKey: String, uri: Uri) =
        networkDataSource.sendTrackingRequest(publicKey, uri)
}
