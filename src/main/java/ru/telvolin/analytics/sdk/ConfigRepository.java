package ru.telvolin.analytics.sdk;

import bc.N_2;

/**
 * Settings, status and config loading.
 */
public interface ConfigRepository {
    N_2 getSettings();

    bc.a0_2 getStatusFlow();

    Integer findId(String category, String id);

    Object fetchConfig(boolean forceDownload, Db.d_2 continuation);

    Object fetchConfigWithOptions(boolean forceDownload, boolean includeFilterStatus, Db.d_2 continuation);

    final class Defaults {

        /**
         * This is the default call: no forced download and no filter status.
         */
        public static Object fetchConfigDefault(ConfigRepository configRepository,
                                                Db.d_2 continuation) {
            return configRepository.fetchConfigWithOptions(false, false, continuation);
        }
    }
}
