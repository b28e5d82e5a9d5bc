package app.feedback;

import uiruntime.StaticLocal;

public abstract class SecondaryStateHolder {
    /**
     * Static local whose default is LocalDefaults.SECONDARY.
     */
    public static final StaticLocal SECONDARY_STATE = new StaticLocal(LocalDefaults.SECONDARY);
}
