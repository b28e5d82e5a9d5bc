package app.feedback;

import android.view.MotionEvent;
import android.view.Window;
import android.widget.FrameLayout;
import app.dispatch.MultiTask;

/**
 * Handles touch events with a MultiTask, attaches to a FrameLayout, and applies settings to a
 * Window, with a callback given as a pair of bounds.
 */
public interface TouchInterceptor {
    boolean dispatchTouch(MotionEvent motionEvent, MultiTask multiTask);

    void applyWindow(Window window);

    void attachTo(FrameLayout frameLayout);

    void setCallback(kotlin.Pair<?, ?> bounds);

    boolean handleTouch(boolean z, MotionEvent motionEvent, MultiTask multiTask);
}
