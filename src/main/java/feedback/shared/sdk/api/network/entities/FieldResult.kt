package feedback.shared.sdk.api.network.entities

/** The answer to one field: its values and, for options, their positions. */
data class FieldResult(
    val fieldId: String,
    val type: FieldType,
    val values: List<String>,
    val positions: List<Int> = emptyList(),
    val scenarios: List<String> = emptyList(),
)
