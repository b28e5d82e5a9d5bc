/*
 * Mutable slot with a WeakReference, so holding it does not keep the Activity from being garbage
 * collected.
 */
package app.feedback;

import java.lang.ref.WeakReference;

public final class WeakViewRef {

    public WeakReference<android.app.Activity> ref;
}
