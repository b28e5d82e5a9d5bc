package app.feedback;

import java.util.List;

/**
 * Supplies the privacy state, the pages, a layout type and an in-progress flag.
 */
public interface ScreenConfig {
    FeedbackState getPrivacy();

    List getPages();

    int getLayoutType();

    boolean isInProgress();
}
