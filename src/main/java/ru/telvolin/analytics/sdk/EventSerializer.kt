/*
 * Turns an InternalEvent into MessageRequest protobuf bytes and back. Under the file's JvmName,
 * Java sees these functions as members of EventSerializer, and the companion of EventSerializerKt
 * offers JvmStatic aliases under other names.
 */
@file:JvmName("EventSerializer")
package ru.telvolin.analytics.sdk

import com.google.protobuf.InvalidProtocolBufferException
import ru.telvolin.analytics.sdk.logger.Logger

fun toByteArray(event: InternalEvent): ByteArray {
    val messageRequest = event.toMessageRequestBuilder().build().also {
        Logger.v("t7", "to entity:$it")
    }
    val byteArray=messageRequest.toByteArray()
    return byteArray
}

@Throws(InvalidProtocolBufferException::class)
fun toEvent(byteArray: ByteArray): InternalEvent {
    return byteArray.parseMessageRequest().fromMessageRequest().also {event->
        Logger.v("t7", "to event:$event")
    }
}

/** The BLOB converter of the event tables: an event is stored as its MessageRequest bytes. */
class EventSerializerKt {
    companion object {
        /**
         * The full package name is needed because an unqualified call would resolve to this
         * companion function and call itself forever.
         */
        @JvmStatic fun toByteArray(event: InternalEvent): ByteArray = ru.telvolin.analytics.sdk.toByteArray(event)

        @JvmStatic fun toProtoBytes(event: InternalEvent): ByteArray = toByteArray(event)

        /**
         * A null BLOB is parsed as an empty array instead of being passed on as null.
         */
        @JvmStatic fun fromByteArray(bytes: ByteArray?): InternalEvent = toEvent(bytes ?: ByteArray(0))

        @JvmStatic fun fromProtoBytes(bytes: ByteArray?): InternalEvent = fromByteArray(bytes)
    }
}
