package ru.telvolin.analytics.sdk

/**
 * Модель, репрезентующая электронную торговлю.
 *
 * @property [event] полезные данные события.
 * @property [eventId] номер события.
 * @property [attemptNumber] число попыток.
 * @property [isSending] признак отправки события.
 */
data class EcommerceEventEntity(
    @JvmField val event: InternalEvent,
    @JvmField val eventId: Long,
    @JvmField val attemptNumber: Long,
    @JvmField val isSending: Boolean,
)
