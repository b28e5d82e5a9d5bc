package app.feedback;

/**
 * Every color, text size and radius the feedback UI reads. DefaultTheme implements it and returns
 * false from isCustom; other implementations choose their own value.
 */
public interface Theme {
    ThemeColor getErrorColor();

    ThemeColor getPrimaryColor();

    ThemeColor getBackgroundColor();

    TextSize getTitleSize();

    ThemeColor getTextColor();

    ThemeColor getBorderColor();

    TextSize getCaptionSize();

    TextSize getSubtitleSize();

    ThemeColor getWhiteColor();

    ThemeColor getAccentColor();

    TextSize getBodySize();

    ThemeColor getErrorBackgroundColor();

    ThemeColor getButtonTextColor();

    ThemeColor getHintColor();

    ThemeColor getDisabledColor();

    ThemeColor getRatingColor();

    boolean isCustom();

    Dimension getSmallRadius();

    ThemeColor getSecondaryTextColor();

    ThemeColor getIconColor();

    TextSize getButtonTextSize();

    ThemeColor getErrorTint();

    Dimension getCornerRadius();

    ThemeColor getPlaceholderColor();

    ThemeColor getLinkColor();

    ThemeColor getPressedColor();

    ThemeColor getDividerColor();

    /** The style of a field's plain text: the text colour at the body size. */
    default androidx.compose.ui.text.TextStyle textStyle() {
        return ThemeFonts.textStyle(this);
    }

    /** The colours a themed control is drawn in: primary, background, text, border, error. */
    default java.util.List<ThemeColor> colors() {
        return ThemeFonts.colors(this);
    }

    /** The corner radii of a themed control: small, then regular. */
    default java.util.List<Dimension> shapes() {
        return ThemeFonts.shapes(this);
    }

    default TextStyleProvider h1Font() {
        return ThemeFonts.font(700, getTitleSize());
    }

    default TextStyleProvider h2Font() {
        return ThemeFonts.font(700, getSubtitleSize());
    }

    default TextStyleProvider p1Font() {
        return ThemeFonts.font(400, getBodySize());
    }
}
