/*
 * Mutable holder for one UxFbOnEventsListener, which starts null.
 */
package app.feedback;

import ru.ixrenia.pub.sdk.UxFbOnEventsListener;

public final class ListenerHolder {

    public UxFbOnEventsListener listener;
}
