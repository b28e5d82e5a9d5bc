/*
 * Declares the contracts the feedback screens draw with and start from: theme colours, sizes in dp
 * and pixels, fonts, campaign attributes and the dialog provider, which a lambda can implement as
 * a fun interface, plus a holder whose theme stays null until set.
 */
package Ed

import android.graphics.Typeface
import ru.ixrenia.pub.sdk.UxFbTheme

/** A theme colour as an ARGB int. */
interface ColorSpec {
    fun colorInt(): Int
}

/** A size: in dp (intValue) and in pixels (pxValue). */
interface SizeSpec {
    fun intValue(): Int

    fun pxValue(): Float
}

/** A font: its weight (intValue), typeface and size. */
interface TextStyleProvider {
    fun intValue(): Int

    fun typeface(): Typeface

    fun size(): SizeSpec
}

/** The attributes a campaign is started with. */
interface MapProvider {
    fun values(): Map<*, *>
}

/** The SDK component the theme is provided from. */
interface ComponentHolder

/** Provides the dialog a campaign is shown in. */
fun interface FeedbackDialogProvider {
    fun get(): Any
}

/** Holds the theme the screens are drawn with. */
class ThemeHolder {
    var theme: UxFbTheme? = null
}
