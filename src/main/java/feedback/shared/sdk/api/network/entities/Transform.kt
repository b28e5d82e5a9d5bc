/*
 * Parses a campaign's transforms. Each transform has one target and a list of scenarios, and each
 * scenario holds conditions on a page's field answers. Every nested type has its own parseJson,
 * and the private strings helper reads optional arrays as string lists. The keys id, to,
 * scenarios, conditions, from.page, action, type and value are required and throw JSONException
 * when missing. Enum names are upper-cased, so an unknown name throws IllegalArgumentException.
 */
package feedback.shared.sdk.api.network.entities

import org.json.JSONArray
import org.json.JSONObject

/**
 * A rule of the campaign: when one of its scenarios passes, the target (to) is shown (SHOW), or
 * the campaign goes on to it (TRANSITION: a page, a URL or a deeplink).
 */
data class Transform(val id: String, val to: TransformTarget, val scenarios: List<Scenario>) {
    companion object {
        /**
         * Scenarios keep the order of the JSON array.
         */
        fun parseJson(json: JSONObject): Transform = Transform(
            json.getString("id"),
            TransformTarget.parseJson(json.getJSONObject("to")),
            json.getJSONArray("scenarios").let { s -> (0 until s.length()).map { Scenario.parseJson(s.getJSONObject(it)) } },
        )

        fun parseJsonArray(jsonArray: JSONArray): List<Transform> =
            (0 until jsonArray.length()).map { parseJson(jsonArray.getJSONObject(it)) }
    }
}

data class TransformTarget(
    val action: TransformAction,
    val type: TransformType,
    val value: String,
    val queryParams: QueryParams?,
) {
    companion object {
        /**
         * When queryParams is present, a missing system or user array gives an empty list, not
         * null. For example, {"user":["city"]} gives system [] and user ["city"].
         */
        fun parseJson(json: JSONObject): TransformTarget = TransformTarget(
            TransformAction.valueOf(json.getString("action").uppercase()),
            TransformType.valueOf(json.getString("type").uppercase()),
            json.getString("value"),
            json.optJSONObject("queryParams")?.let { QueryParams(strings(it.optJSONArray("system")), strings(it.optJSONArray("user"))) },
        )
    }
}

/** Parameters a URL or deeplink transition appends: the SDK's own (system) and the properties named (user). */
data class QueryParams(val system: List<String>, val user: List<String>)

/** Conditions that must all hold. */
data class Scenario(val id: String, val conditions: List<Condition>) {
    companion object {
        fun parseJson(json: JSONObject): Scenario = Scenario(
            json.getString("id"),
            json.getJSONArray("conditions").let { c -> (0 until c.length()).map { Condition.parseJson(c.getJSONObject(it)) } },
        )
    }
}

/** A condition on the answer of a field of a page (from); no data means the field may be left empty. */
data class Condition(val from: ConditionSource, val transformData: TransformData?) {
    companion object {
        /**
         * field is null both when the key is absent and when it is JSON null, because isNull
         * covers both cases. An absent data object gives null, and data without a value array gets
         * an empty value list.
         */
        fun parseJson(json: JSONObject): Condition = Condition(
            json.getJSONObject("from").let { ConditionSource(it.getString("page"), if (it.isNull("field")) null else it.getString("field")) },
            json.optJSONObject("data")?.let { TransformData(TransformRule.valueOf(it.getString("rule").uppercase()), strings(it.optJSONArray("value"))) },
        )
    }
}

data class ConditionSource(val page: String, val field: String?)

data class TransformData(val rule: TransformRule, val value: List<String>)

enum class TransformRule { EQUAL, FILLED, CONTAINS, UNFILLED }

enum class TransformAction { SHOW, TRANSITION }

enum class TransformType { PAGE, URL, DEEPLINK, FIELD, BUTTON }

/**
 * Each element becomes text through toString, so a number 3 becomes "3"; a null array gives an
 * empty list.
 */
private fun strings(array: JSONArray?): List<String> = array?.let { a -> (0 until a.length()).map { a.get(it).toString() } }.orEmpty()
