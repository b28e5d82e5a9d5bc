package app.feedback;

import java.util.List;


/**
 * Receives flow progress: start, step changes, the field being shown, the item list and insets.
 */
public interface FeedbackCallbacks {
    void onStart();

    void onStep(int step);

    void onUpdateFromButton(FieldState fieldState);

    void onItems(List<FieldState> items);

    void onState(w.z0 scrollState);

    /** A field's input changed its answer (the screen's input actions call this). */
    default void onValueChanged(FieldState fieldState) {
        onUpdateFromButton(fieldState);
    }

    /** The callback a FeedbackGuard has while no presenter is set: none. */
    FeedbackCallbacks defaultCallback = null;
}
