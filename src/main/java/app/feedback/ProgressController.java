package app.feedback;

/**
 * Controls a progress display: show, hide, cancel and set the current value.
 */
public interface ProgressController {
    void cancel();

    void hide();

    void setProgress(int i);

    void show();

    /** The pages it shows, before it is shown. */
    void setPages(java.util.List<?> pages);
}
