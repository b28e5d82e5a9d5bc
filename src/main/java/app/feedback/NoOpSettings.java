/*
 * Review settings with no custom theme and no title that always report themselves enabled.
 */
package app.feedback;

public final class NoOpSettings implements ReviewSettings {
    @Override
    public final FeedbackFieldImage getCustomTheme() {
        return null;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
