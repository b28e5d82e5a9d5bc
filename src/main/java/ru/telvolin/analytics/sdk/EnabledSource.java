/*
 * Exposes an enabled flag both as a SharedFlow of values and as a current boolean.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.SharedFlow;

public interface EnabledSource {
    SharedFlow<Boolean> getConfig();

    boolean isEnabled();
}
