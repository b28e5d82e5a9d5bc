package ru.telvolin.analytics.sdk

/**
 * Данные запроса: байты и идентификаторы входящих в него записей.
 */
data class Request(
    val bytes: ByteArray,
    val ids: List<Long>,
)
