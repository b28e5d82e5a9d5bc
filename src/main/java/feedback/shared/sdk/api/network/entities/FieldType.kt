/*
 * Names the field kinds; from and to convert between a constant and its lower-case wire name.
 */
package feedback.shared.sdk.api.network.entities

/** Kinds of campaign field; the wire name is the constant's name in lower case. */
enum class FieldType {
    HEADER, TEXT, COMMENT, SMILES, EMAIL, IMAGE, RADIO_BUTTONS, CHECK_BOXES, NPS, SCREENSHOT, RATING, STARS;

    companion object {
        /**
         * "radio_buttons" gives RADIO_BUTTONS; an unknown name throws IllegalArgumentException.
         */
        fun from(value: String): FieldType = valueOf(value.uppercase())

        fun to(type: FieldType): String = type.name.lowercase()
    }
}
