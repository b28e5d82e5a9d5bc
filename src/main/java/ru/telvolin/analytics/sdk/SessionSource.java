/*
 * Exposes the current Configuration2 as a state flow and as a snapshot, along with an extras map
 * and suspend-style calls that update the config or reset its last public parameters.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

import java.util.Map;

public interface SessionSource {
    StateFlow<Configuration2> getConfigFlow();

    Map<String, Object> getExtras();

    Object resetLastPublicConfigParameters(Continuation<? super Unit> continuation);

    Object updateConfig(Configuration2 sourceData, Continuation<? super Unit> continuation);

    Configuration2 getSession();
}
