/*
 * Screen settings: a field state provider, an enabled flag and a title.
 */
package app.feedback;

public interface ScreenConfig2 {
    FieldStateProvider stateProvider();

    boolean isEnabled();

    String title();
}
