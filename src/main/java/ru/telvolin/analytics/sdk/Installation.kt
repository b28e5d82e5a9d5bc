package ru.telvolin.analytics.sdk

/**
 * Информация об установке приложения.
 *
 * @property store Магазин, из которого установлено приложение
 * @property installReferrer Значение referrer установки
 * @property refClickTsSec Время клика по реферальной ссылке (сек.)
 * @property refClickTsServerSec Серверное время клика по реферальной ссылке (сек.)
 * @property installBeginTsSec Время начала установки (сек.)
 * @property installBeginTsServerSec Серверное время начала установки (сек.)
 * @property installVersion Версия приложения при установке
 * @property googlePlayInstant Признак установки через Google Play Instant
 * @property hmsGrsCountryCode Код страны (HMS GRS)
 */
data class Installation(
    val store: AppStore,
    val installReferrer: String,
    val refClickTsSec: String,
    val refClickTsServerSec: String,
    val installBeginTsSec: String,
    val installBeginTsServerSec: String,
    val installVersion: String,
    val googlePlayInstant: String,
    val hmsGrsCountryCode: String,
)
