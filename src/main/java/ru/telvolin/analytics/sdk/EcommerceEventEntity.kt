package ru.telvolin.analytics.sdk

/**
 * Модель, репрезентующая электронную торговлю.
 *
 * @property [event] полезные данные события.
 * @property [eventId] номер события.
 * @property [attemptNumber] число попыток.
 * @property [isSending] признак отправки события.
 */
internal data class EcommerceEventEntity(
    val event: InternalEvent,
    val eventId: Long,
    val attemptNumber: Long,
    val isSending: Boolean,
)
