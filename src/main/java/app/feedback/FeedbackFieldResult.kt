package app.feedback

import kotlin.random.Random

class FeedbackFieldResult(
    @JvmField val fieldId: String,
    @JvmField val type: FieldType
) {
    @JvmField
    val choices = ArrayList<Any?>()

    @JvmField
    val randomKeys = ArrayList<String>()

    @JvmField
    val entries = ArrayList<Any?>()

    @JvmField
    val labels = ArrayList<FeedbackFieldEntry>()

    /** Replaces the labels and keys each of them by its option id, or its value when it has none. */
    fun setEntries(list: List<*>) {
        val labels = this.labels
        labels.clear()
        val randomKeys = this.randomKeys
        randomKeys.clear()
        for (item in list) {
            // A non-FeedbackFieldEntry item throws ClassCastException after the earlier items were
            // already added.
            labels.add(item as FeedbackFieldEntry)
            // randomKeys stays parallel to labels, so key i belongs to entry i; transform
            // conditions compare these keys with the values the campaign gives.
            randomKeys.add(item.id ?: item.value)
        }
    }

    /**
     * Only fieldId and type count toward equality, so results with different entries or choices
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeedbackFieldResult) {
            return false
        }
        if (fieldId != other.fieldId) {
            return false
        }
        return type == other.type
    }

    override fun hashCode(): Int {
        // Combines the same two fields as equals, with fieldId weighted by 31.
        return type.hashCode() + fieldId.hashCode() * 31
    }

    override fun toString(): String {
        return "FeedbackFieldResult(fieldId=" + fieldId + ", type=" + type + ")"
    }

    companion object {
        private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789"
    }
}
