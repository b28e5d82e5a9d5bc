package ru.telvolin.analytics.sdk

/**
 * Database settings.
 *
 * @property [id] Identifier.
 * @property [cookieMatchingId] Matching ID.
 */
internal data class DbSettings(

    val id: Long = DEFAULT_ID,

    val cookieMatchingId: String? = null
) {
    /**
     * A DbSettings built without an id uses 0.
     */
    companion object {
        /**
         * Settings ID.
         */
        const val DEFAULT_ID = 0L
    }
}
