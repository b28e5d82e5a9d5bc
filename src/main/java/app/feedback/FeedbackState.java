package app.feedback;

import java.util.List;

/**
 * Read-only view of one field: its type, key, label, value, items and layout.
 */
public interface FeedbackState {
    FieldStateProvider stateProvider();

    String label();

    FeedbackFieldRequired required();

    styles.FieldStyle style();

    SectionType sectionType();

    String key();

    FeedbackFieldEdit edit();

    String getValue();

    FeedbackFieldScreenshot screenshot();

    List items();

    FieldLayout layout();
}
