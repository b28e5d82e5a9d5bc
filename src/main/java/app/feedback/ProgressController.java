package app.feedback;

/**
 * Controls a progress display: show, hide, cancel and set the current value.
 */
public interface ProgressController {
    void cancel();

    void hide();

    void setProgress(int i);

    void show();
}
