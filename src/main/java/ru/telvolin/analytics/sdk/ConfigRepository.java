/*
 * Supplies session settings as a shared flow and the current status as a state flow, looks up an
 * id for a session and deeplink route, and fetches config through suspend-style calls.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public interface ConfigRepository {
    SharedFlow<SessionData> getSettings();

    StateFlow<SessionData> getStatusFlow();

    Integer findId(String sessionId, String deeplinkRoute);

    Object fetchConfig(boolean isForeground, Continuation<Object> continuation);

    Object fetchConfigWithOptions(boolean forEvent, boolean system, Continuation<? super SessionData> continuation);

    final class Defaults {

        public static Object fetchConfigDefault(ConfigRepository configRepository,
                                                Continuation continuation) {
            // The default form fetches with both forEvent and system set to false.
            return configRepository.fetchConfigWithOptions(false, false, continuation);
        }
    }
}
