/*
 * Maps a selection-mode string to SINGLE or MULTI.
 */
package feedback.shared.sdk.api.network.entities

enum class ModeType {

    SINGLE, MULTI;

    companion object {

        /**
         * Matching is exact and case-sensitive, so any other string, such as "Single", returns
         * null.
         */
        fun from(value: String): ModeType? {
            return when (value) {
                "single" -> SINGLE
                "multi" -> MULTI
                else -> null
            }
        }
    }
}
