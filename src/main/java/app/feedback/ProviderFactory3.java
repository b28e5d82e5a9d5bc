/*
 * Factory whose kind chooses the product: 0 yields a new ImageState, and any other value a
 * WeakViewRef holding an empty weak reference.
 */
package app.feedback;

import java.lang.ref.WeakReference;

public final class ProviderFactory3 implements inject.Factory {
    public final int kind;
    public final ui.UiModule target;

    public ProviderFactory3(ui.UiModule target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object get() {
        // kind selects which object this factory creates
        switch (kind) {
            case 0:
                // getClass is called only so a null target throws NullPointerException here; its
                // result is discarded.
                this.target.getClass();
                return new images.ImageState();
            default:
                this.target.getClass();
                WeakViewRef weakViewRef = new WeakViewRef();
                weakViewRef.ref = new WeakReference<>(null);
                return weakViewRef;
        }
    }
}
