/*
 * Parses survey pages from JSON, each with an id, a PageType, and fields and buttons that are
 * handed to the Field and Button parsers.
 */
package feedback.shared.sdk.api.network.entities

import org.json.JSONArray
import org.json.JSONObject

data class Page(
    val id: String,
    val type: PageType,
    val fields: List<Field>,
    val buttons: List<Button>,
) {
    companion object {
        fun parseJson(json: JSONObject): Page {
            return json.run {
                val id = getString("id")
                // The type arrives as a string code; PageType.from throws for any code other than
                // "1" or "2", so that page fails to parse.
                val typeStr = getString("type")
                val type = PageType.from(typeStr)
                // getJSONArray throws when fields or buttons is absent, so both keys are required
                // even for a page with no entries.
                val fieldsJson = getJSONArray("fields")
                val fields = Field.parseJsonArray(fieldsJson)
                val buttonsJson = getJSONArray("buttons")
                val buttons = Button.parseJsonArray(buttonsJson)

                Page(id, type, fields, buttons)
            }
        }

        /**
         * Unlike Option.parseJsonArray, this takes a non-null array; pages come back in array
         * order, and one bad page stops the whole list.
         */
        fun parseJsonArray(jsonArray: JSONArray): List<Page> {
            val list = ArrayList<Page>()
            val count = jsonArray.length()
            for (i in 0 until count) {
                val jsonObject = jsonArray.getJSONObject(i)
                val object_ = parseJson(jsonObject)
                list.add(object_)
            }

            return list
        }
    }
}
