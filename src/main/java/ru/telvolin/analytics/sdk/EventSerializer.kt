package ru.telvolin.analytics.sdk

import com.google.protobuf.InvalidProtocolBufferException
import ru.telvolin.analytics.sdk.logger.Logger

fun toByteArray(event: EventPayload): ByteArray {
    val messageRequest = event.toMessageRequestBuilder().build().also {
        Logger.v("t7", "to entity:$it")
    }
    val byteArray=messageRequest.toByteArray()
    return byteArray
}

/**
 * Declared so that Java callers must handle bytes that cannot be parsed as a message request.
 */
@Throws(InvalidProtocolBufferException::class)
fun toEvent(byteArray: ByteArray): EventPayload {
    return parseMessageRequest(byteArray).toEvent().also {event->
        Logger.v("t7", "to event:$event")
    }
}
