/*
 * Parses one page field from the service's JSON, and a page's fields array in order. Only id and
 * type are required. type goes through FieldType.from, so an unknown kind throws.
 */
package feedback.shared.sdk.api.network.entities

import org.json.JSONArray
import org.json.JSONObject

/**
 * One question or block of a page: its text (value), the options of radio buttons and check boxes,
 * the scale of a rating (ratingCount), the input mode of a comment, a picture, and whether an
 * answer is required (warning is what the screen says when it is missing).
 */
data class Field(
    val id: String,
    val type: FieldType,
    val value: String,
    val description: String?,
    val required: Boolean?,
    val warning: String?,
    val placeholder: String?,
    val mode: ModeType?,
    val ratingCount: Int,
    val messages: Messages?,
    val options: List<Option>?,
    val image: Image?,
    val buttons: ScreenshotButtons?,
) {
    companion object {
        /**
         * optString gives empty text for a missing key. ifEmpty therefore turns a missing
         * description, warning, placeholder or mode into null, while value stays empty text.
         * ratingCount is 0 when absent. messages and options are handed to their parsers even when
         * absent (null). A buttons object needs both create and upload, or getString throws.
         */
        fun parseJson(json: JSONObject): Field = json.run {
            Field(
                getString("id"),
                FieldType.from(getString("type")),
                optString("value"),
                optString("description").ifEmpty { null },
                if (has("required")) getBoolean("required") else null,
                optString("warning").ifEmpty { null },
                optString("placeholder").ifEmpty { null },
                optString("mode").ifEmpty { null }?.let { ModeType.from(it) },
                optInt("ratingCount"),
                Messages.parseJson(optJSONObject("messages")),
                Option.parseJsonArray(optJSONArray("options")),
                optJSONObject("image")?.let { Image.parseJson(it) },
                optJSONObject("buttons")?.let { ScreenshotButtons(it.getString("create"), it.getString("upload")) },
            )
        }

        fun parseJsonArray(jsonArray: JSONArray): List<Field> = (0 until jsonArray.length()).map { parseJson(jsonArray.getJSONObject(it)) }
    }
}
