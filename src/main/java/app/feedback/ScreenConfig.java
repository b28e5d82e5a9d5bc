package app.feedback;

import java.util.List;

/**
 * Read-only view of a screen: its state, item list, mode and enabled flag.
 */
public interface ScreenConfig {
    FeedbackState getConfig();

    List getItems();

    int getMode();

    boolean isEnabled();
}
