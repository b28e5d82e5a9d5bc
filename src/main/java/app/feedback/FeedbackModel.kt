/*
 * Value types, enums and aliases for the feedback model and the theme sizes. SizeValue converts to
 * pixels with the system display metrics: unit 1 means sp and any other unit means dp. At density
 * 2 and the default font scale, 16 sp gives 32 px. toInt drops fractions, so 10.5 px becomes 10.
 */
package app.feedback

/** Whether a field must be answered, and what the screen says when it is not. */
data class FeedbackFieldRequired(val message: String, val isRequired: Boolean)

/** The words at the two ends of a rating's scale. */
data class RatingLabels(val negative: String, val positive: String)

/** The privacy block: mode 1 a checkbox given checked, 2 one given unchecked, 3 a plain text. */
data class PrivacyConfig(val mode: Int, val declaration: String, val pages: List<String>)

enum class ImageAlignment { Start, Center, End }

/** How a field's picture is sized (ImageType in Kotlin code). */
enum class ImageScaling { Default, FullWidth }

typealias ImageType = ImageScaling

/** A field's kind, as the campaign's fields and the answers name it. */
typealias FieldType = SectionType

/** One chosen answer of a field: its text (value), the option's place and id for options. */
data class FeedbackFieldEntry(val value: String, val position: Int? = null, val id: String? = null)

/** What a request to the feedback service reports its reply or failure to. */
typealias RequestCallback = EmitterResponseListener

/** A colour of the SDK's theme. */
interface ThemeColor {
    /**
     * Packed as ARGB in one Int, with alpha in the top byte.
     */
    fun argb(): Int
}

/** A text size of the SDK's theme. */
interface TextSize {
    fun getSizePx(): Int
}

/** A length (a corner radius) of the SDK's theme. */
interface Dimension {
    /**
     * Shares getSizePx with TextSize, so one SizeValue can serve as either.
     */
    fun getSizePx(): Int
}

/** A size of the theme: the value in its unit (1 sp, for text; 0 dp, for lengths). */
class SizeValue(val value: Int, val unit: Int) : TextSize, Dimension {
    /** The size in pixels of this device. */
    override fun getSizePx(): Int = android.util.TypedValue.applyDimension(
        if (unit == 1) android.util.TypedValue.COMPLEX_UNIT_SP else android.util.TypedValue.COMPLEX_UNIT_DIP,
        value.toFloat(),
        android.content.res.Resources.getSystem().displayMetrics,
    ).toInt()
}

/** The campaign session's module parts (kind 0 its image state, 1 the slot of its activity). */
typealias ModuleFactory = ProviderFactory3

/** Where a feedback screen is: shown, or closed by the user or by the SDK. */
enum class ScreenState { Shown, Closed, Dismissed }
