package app.feedback;

import uiruntime.StaticLocal;

public abstract class DefaultStateHolder {
    /**
     * Static local whose default is LocalDefaults.DEFAULT.
     */
    public static final StaticLocal DEFAULT_STATE = new StaticLocal(LocalDefaults.DEFAULT);
}
