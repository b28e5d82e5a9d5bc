/*
 * Maps the page-type codes "1" and "2" to REGULAR and LAST.
 */
package feedback.shared.sdk.api.network.entities

enum class PageType {

    REGULAR,
    LAST;

    companion object {

        /**
         * An unknown code throws instead of returning null.
         */
        fun from(value: String): PageType {
            return when (value) {
                "1" -> REGULAR
                "2" -> LAST
                else -> throw NullPointerException()
            }
        }
    }
}
