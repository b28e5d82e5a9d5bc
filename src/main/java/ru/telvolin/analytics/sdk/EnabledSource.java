package ru.telvolin.analytics.sdk;

import bc.N_2;

/**
 * Pairs a configuration object with a flag saying whether this source is enabled.
 */
public interface EnabledSource {
    N_2 getConfig();

    boolean isEnabled();
}
