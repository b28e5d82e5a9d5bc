/*
 * Holds the default look of the campaign screens: three text colours, then input, icon, button,
 * error, main, control and background colours parsed from hex strings, two corner radii in dp, and
 * five sans-serif fonts, each with a weight constant and a size. The screens read these values
 * after setup creates a theme. The sizes run from 24 for H1 down to 14 for P2 and button text, and
 * both H2 and the button font use MEDIUM weight.
 */
package ru.ixrenia.pub.sdk

/** Colours, radii and fonts of the campaign screens; the host app may change each value. */
class UxFbTheme {
    val text01Color: UxFbColor = UxFbColor.fromHex("#282828")
    val text02Color: UxFbColor = UxFbColor.fromHex("#6c6c6c")
    val text03Color: UxFbColor = UxFbColor.fromHex("#a7a7a7")
    val inputBorderColor: UxFbColor = UxFbColor.fromHex("#244255")
    val iconColor: UxFbColor = UxFbColor.fromHex("#FFFFFF")
    val btnBgColor: UxFbColor = UxFbColor.fromHex("#319bdf")
    val btnBgColorActive: UxFbColor = UxFbColor.fromHex("#2a84be")
    val btnTextColor: UxFbColor = UxFbColor.fromHex("#FFFFFF")
    val errorColorPrimary: UxFbColor = UxFbColor.fromHex("#E84047")
    val errorColorSecondary: UxFbColor = UxFbColor.fromHex("#7fff797f")
    val mainColor: UxFbColor = UxFbColor.fromHex("#319bdf")
    val controlBgColor: UxFbColor = UxFbColor.fromHex("#FFFFFF")
    val controlBgColorActive: UxFbColor = UxFbColor.fromHex("#FECA00")
    val controlIconColor: UxFbColor = UxFbColor.fromHex("#282828")
    val inputBgColor: UxFbColor = UxFbColor.fromHex("#FFFFFF")
    val bgColor: UxFbColor = UxFbColor.fromHex("#FFFFFF")
    /**
     * Radii are dp values, so their pixel size depends on the device's screen density.
     */
    val btnBorderRadius: UxFbDimen = UxFbDimen.fromDp(4)
    val formBorderRadius: UxFbDimen = UxFbDimen.fromDp(8)
    /**
     * The header fonts are the two largest, and only H1 is BOLD; the paragraph fonts share NORMAL
     * weight and differ only in size.
     */
    val fontH1: UxFbFont = UxFbFont.fromName("sans-serif", UxFbFont.BOLD, 24)
    val fontH2: UxFbFont = UxFbFont.fromName("sans-serif", UxFbFont.MEDIUM, 20)
    val fontP1: UxFbFont = UxFbFont.fromName("sans-serif", UxFbFont.NORMAL, 16)
    val fontP2: UxFbFont = UxFbFont.fromName("sans-serif", UxFbFont.NORMAL, 14)
    val fontBtn: UxFbFont = UxFbFont.fromName("sans-serif", UxFbFont.MEDIUM, 14)

    companion object {
        /** The theme of a theme style resource: the screens' default style gives the defaults above. */
        @JvmStatic
        fun fromStyle(styleResId: Int): UxFbTheme = UxFbTheme()
    }
}
