/*
 * Built-in Theme whose getters return fixed colour, text size and radius values, with isCustom
 * reporting false. Each call builds a new HexColor or SizeValue, so two calls to the same getter
 * pass equal inputs but give separate objects, and callers cannot rely on identity between them.
 */
package app.feedback;

public final class DefaultTheme implements Theme {
    @Override
    public final ThemeColor getErrorColor() {
        // Every colour here passes 1 and false alongside its hex string; only the string differs
        // from getter to getter.
        return new colors.HexColor("#E84047", 1, false);
    }

    @Override
    public final ThemeColor getPrimaryColor() {
        return new colors.HexColor("#319bdf", 1, false);
    }

    @Override
    public final ThemeColor getBackgroundColor() {
        return new colors.HexColor("#232735", 1, false);
    }

    @Override
    public final TextSize getTitleSize() {
        // Text sizes pass 1 as the second argument while the two radii pass 0: titles 24,
        // subtitles 20, body 16, captions and button text 14.
        return new SizeValue(24, 1);
    }

    @Override
    public final ThemeColor getTextColor() {
        return new colors.HexColor("#282828", 1, false);
    }

    @Override
    public final ThemeColor getBorderColor() {
        return new colors.HexColor("#244255", 1, false);
    }

    @Override
    public final TextSize getCaptionSize() {
        return new SizeValue(14, 1);
    }

    @Override
    public final TextSize getSubtitleSize() {
        return new SizeValue(20, 1);
    }

    @Override
    public final ThemeColor getWhiteColor() {
        return new colors.HexColor("#ffffff", 1, false);
    }

    @Override
    public final ThemeColor getAccentColor() {
        // Accent and rating share one hex string, as do link and pressed further down.
        return new colors.HexColor("#FECA00", 1, false);
    }

    @Override
    public final TextSize getBodySize() {
        return new SizeValue(16, 1);
    }

    @Override
    public final ThemeColor getErrorBackgroundColor() {
        // The only eight-digit hex string in this class; every other colour uses six digits.
        return new colors.HexColor("#7fff797f", 1, false);
    }

    @Override
    public final ThemeColor getButtonTextColor() {
        // Button text and icon use in uppercase the same digits that getWhiteColor writes in
        // lowercase.
        return new colors.HexColor("#FFFFFF", 1, false);
    }

    @Override
    public final ThemeColor getHintColor() {
        return new colors.HexColor("#454545", 1, false);
    }

    @Override
    public final ThemeColor getDisabledColor() {
        return new colors.HexColor("#a7a7a7", 1, false);
    }

    @Override
    public final ThemeColor getRatingColor() {
        return new colors.HexColor("#FECA00", 1, false);
    }

    @Override
    public final boolean isCustom() {
        return false;
    }

    @Override
    public final Dimension getSmallRadius() {
        return new SizeValue(4, 0);
    }

    @Override
    public final ThemeColor getSecondaryTextColor() {
        return new colors.HexColor("#6c6c6c", 1, false);
    }

    @Override
    public final ThemeColor getIconColor() {
        return new colors.HexColor("#FFFFFF", 1, false);
    }

    @Override
    public final TextSize getButtonTextSize() {
        return new SizeValue(14, 1);
    }

    @Override
    public final ThemeColor getErrorTint() {
        return new colors.HexColor("#ff797f", 1, false);
    }

    @Override
    public final Dimension getCornerRadius() {
        // The regular radius is double the small one: 8 against 4.
        return new SizeValue(8, 0);
    }

    @Override
    public final ThemeColor getPlaceholderColor() {
        return new colors.HexColor("#656565", 1, false);
    }

    @Override
    public final ThemeColor getLinkColor() {
        return new colors.HexColor("#1983c8", 1, false);
    }

    @Override
    public final ThemeColor getPressedColor() {
        return new colors.HexColor("#1983c8", 1, false);
    }

    @Override
    public final ThemeColor getDividerColor() {
        return new colors.HexColor("#545454", 1, false);
    }
}
