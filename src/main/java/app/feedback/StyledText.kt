/*
 * Describes one run of text with codes for font style, weight and alignment; FeedbackTextBuilder
 * reads the font style and weight codes to choose the font and scale.
 */
package app.feedback

// fontStyle, weight and align are 1-based: Default/H1/H2/P1, Small/Normal/Large, Center/Left/Right
data class StyledText(
    val value: String,
    val fontStyle: Int,
    val weight: Int,
    val align: Int,
) : StyledTextBase() {
    /**
     * Spells each code as a name; a code outside its range prints as the word null instead of
     * throwing, unlike FeedbackTextBuilder.
     */
    override fun toString(): String {
        val fontStyle =
            when (fontStyle) {
                1 -> "Default"
                2 -> "H1"
                3 -> "H2"
                4 -> "P1"
                else -> "null"
            }
        val weight =
            when (weight) {
                1 -> "Small"
                2 -> "Normal"
                3 -> "Large"
                else -> "null"
            }
        val align =
            when (align) {
                1 -> "Center"
                2 -> "Left"
                3 -> "Right"
                else -> "null"
            }
        return "Text(value=$value, fontStyle=$fontStyle, weight=$weight, align=$align)"
    }
}
