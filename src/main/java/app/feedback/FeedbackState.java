/*
 * Read-only view of one feedback form field: its id, kind, description, value and options, plus
 * per-kind settings such as rating, input, screenshot, image and privacy.
 */
package app.feedback;

import java.util.List;

public interface FeedbackState {
    FeedbackFieldImage getImageData();

    String getId();

    FeedbackFieldRequired getRequired();

    ratingconfig.RatingSettings getRatingConfig();

    SectionType getType();

    String getDescription();

    FeedbackFieldEdit getInputConfig();

    String getValue();

    FeedbackFieldScreenshot getScreenshotButtons();

    List getOptions();

    PrivacyConfig getPrivacy();

    /** The field's kind, as the presenter reads it. */
    default SectionType getSectionType() {
        // Forwards to getType; implementers supply only that one.
        return getType();
    }
}
