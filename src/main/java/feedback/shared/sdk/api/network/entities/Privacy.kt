package feedback.shared.sdk.api.network.entities

import org.json.JSONObject

/** The privacy block a campaign shows under its pages: a checkbox to accept, or a plain text. */
data class Privacy(
    val enabled: Boolean,
    val type: PrivacyType,
    val declaration: String,
    val privacyPages: List<String>,
    val warningMessage: String,
) {
    companion object {
        /**
         * Absent keys give false, empty text or an empty pages list. type defaults to text and is
         * upper-cased, so "checkbox_enabled" gives CHECKBOX_ENABLED and an unknown name throws
         * IllegalArgumentException.
         */
        fun parseJson(json: JSONObject): Privacy = Privacy(
            json.optBoolean("enabled"),
            PrivacyType.valueOf(json.optString("type", "text").uppercase()),
            json.optString("declaration"),
            json.optJSONArray("pages")?.let { p -> (0 until p.length()).map { p.getString(it) } }.orEmpty(),
            json.optString("warning"),
        )
    }
}

enum class PrivacyType { CHECKBOX_ENABLED, CHECKBOX_DISABLED, TEXT }

/** The service's mark shown at the foot of a campaign. */
data class Copyright(val imageUrl: String?, val href: String?, val isShow: Boolean) {
    companion object {
        /**
         * An empty or absent imageUrl or href becomes null, and an absent show means false.
         */
        fun parseJson(json: JSONObject): Copyright =
            Copyright(json.optString("imageUrl").ifEmpty { null }, json.optString("href").ifEmpty { null }, json.optBoolean("show"))
    }
}
