package feedback.shared.sdk.api.network.entities

import org.json.JSONArray
import org.json.JSONObject

/** One question or block of a page; options are given for radio buttons and check boxes. */
internal data class Field(
    val id: String,
    val type: FieldType,
    val title: String,
    val required: Boolean,
    val options: List<Option>?,
) {
    companion object {
        fun parseJson(json: JSONObject): Field = json.run {
            Field(getString("id"), FieldType.from(getString("type")), optString("title"), optBoolean("required"),
                Option.parseJsonArray(optJSONArray("options")))
        }

        fun parseJsonArray(jsonArray: JSONArray): List<Field> = (0 until jsonArray.length()).map { parseJson(jsonArray.getJSONObject(it)) }
    }
}
