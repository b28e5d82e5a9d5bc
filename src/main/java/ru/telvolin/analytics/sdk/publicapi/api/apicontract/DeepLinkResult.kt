package ru.telvolin.analytics.sdk.publicapi.api.apicontract

/**
 * Результат перехода по deeplink-ссылке.
 */
sealed interface DeepLinkResult {

    /**
     * Переход выполнен.
     *
     * @property location Ссылка на страницу, на которую выполнен переход.
     * @property params Параметры из ссылки.
     */
    class Success(
        val location: String,
        val params: Map<String, Any?>
    ): DeepLinkResult
    /**
     * Ошибка перехода.
     *
     * @property error Описание ошибки.
     */
    class Error(
        val error: Throwable
    ): DeepLinkResult
}
