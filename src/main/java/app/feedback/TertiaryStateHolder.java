package app.feedback;

import uiruntime.StaticLocal;

public abstract class TertiaryStateHolder {
    /**
     * Static local whose default is LocalDefaults.TERTIARY.
     */
    public static final StaticLocal TERTIARY_STATE = new StaticLocal(LocalDefaults.TERTIARY);
}
