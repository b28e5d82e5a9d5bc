package ru.telvolin.analytics.sdk;

import java.util.Map;

/**
 * Loads and saves configuration and exposes a flow and extras.
 */
public interface SessionSource {
    bc.a0_2 getConfigFlow();

    Map<String, Object> getExtras();

    Object load(Db.d_2 continuation);

    Object save(Configuration2 sourceData, Db.d_2 continuation);

    Configuration2 getConfiguration();
}
