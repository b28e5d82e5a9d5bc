package app.feedback;

import java.util.List;

import layout.InsetsSpec;

/**
 * Receives flow progress: start, step changes, the field being shown, the item list and insets.
 */
public interface FeedbackCallbacks {
    void onStart();

    void onStep(int step);

    void onStepShow(FieldState fieldState);

    void onItems(List items);

    void applyInsets(InsetsSpec insets);
}
