/*
 * Turns an answer gathered by the UI into the form sent to the service.
 */
package feedback.shared.sdk.api.network.entities

import app.feedback.FeedbackFieldResult

/** The answer to one field: its values, for options their positions, and the scenarios it passed. */
data class FieldResult(
    val fieldId: String,
    val type: FieldType,
    val values: List<String>,
    val positions: List<Int> = emptyList(),
    val scenarios: List<String> = emptyList(),
) {
    companion object {
        /**
         * The type name is split before each capital that follows a lower-case letter, then
         * upper-cased: RadioButtons becomes RADIO_BUTTONS. Labels without a position are dropped
         * from positions, so positions can be shorter than values.
         */
        fun fromFeedbackFieldResult(result: FeedbackFieldResult): FieldResult = FieldResult(
            result.fieldId,
            FieldType.valueOf(result.type.name.replace(Regex("(?<=[a-z])(?=[A-Z])"), "_").uppercase()),
            result.labels.map { it.value },
            result.labels.mapNotNull { it.position },
            result.choices.map { it.toString() },
        )
    }
}
