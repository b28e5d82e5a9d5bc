package feedback.shared.sdk.api.network.entities

import org.json.JSONObject

/**
 * What a campaign shows and how: its pages, the transforms that show fields and choose the next
 * page, the privacy block, and the seconds after which its last page closes by itself (autoclose).
 */
data class CampaignInfo(
    val id: Int,
    val type: CampaignType,
    val pages: List<Page>,
    val transforms: List<Transform>?,
    val targeting: Targeting,
    val privacy: Privacy?,
    val copyright: Copyright?,
    val progress: Boolean?,
    val autoclose: Int?,
) {
    companion object {
        /**
         * type defaults to popup when absent. progress and autoclose stay null when their key is
         * absent, so a missing autoclose is told apart from 0.
         */
        fun parseJson(json: JSONObject): CampaignInfo = json.run {
            CampaignInfo(
                getInt("id"),
                CampaignType.from(optString("type", "popup")),
                Page.parseJsonArray(getJSONArray("pages")),
                optJSONArray("transforms")?.let { Transform.parseJsonArray(it) },
                Targeting.parseJson(getJSONObject("targeting")),
                optJSONObject("privacy")?.let { Privacy.parseJson(it) },
                optJSONObject("copyright")?.let { Copyright.parseJson(it) },
                if (has("progress")) getBoolean("progress") else null,
                if (has("autoclose")) getInt("autoclose") else null,
            )
        }
    }
}

enum class CampaignType {
    POPUP, BOTTOM_SHEET;

    companion object {
        /**
         * "bottom_sheet" becomes BOTTOM_SHEET; any other unknown name throws
         * IllegalArgumentException from valueOf.
         */
        fun from(value: String): CampaignType = valueOf(value.uppercase())
    }
}

/** Which event starts the campaign (trigger), and for which attributes of it (rules). */
data class Targeting(val trigger: Trigger?, val rules: List<AttributeCondition>) {
    companion object {
        /**
         * A missing trigger object gives null, and a missing attributes array gives an empty rules
         * list rather than null.
         */
        fun parseJson(json: JSONObject): Targeting = Targeting(
            json.optJSONObject("trigger")?.let { Trigger(it.getString("value")) },
            json.optJSONArray("attributes")?.let { a -> (0 until a.length()).map { AttributeCondition.parseJson(a.getJSONObject(it)) } }.orEmpty(),
        )
    }
}

data class Trigger(val value: String)

/** An attribute the starting event must carry: its name, the rule and the rule's values. */
data class AttributeCondition(val name: String, val rule: AttributeRule, val values: List<String>) {
    companion object {
        /**
         * The rule name is upper-cased, so "number_range" gives NUMBER_RANGE. Each value is kept
         * as text through toString, so a JSON number 5 becomes "5".
         */
        fun parseJson(json: JSONObject): AttributeCondition = AttributeCondition(
            json.getString("name"),
            AttributeRule.valueOf(json.getString("rule").uppercase()),
            json.getJSONArray("value").let { v -> (0 until v.length()).map { v.get(it).toString() } },
        )
    }
}

enum class AttributeRule { EQUAL, CONTAIN, LIST, NUMBER_RANGE, DATE_RANGE }
