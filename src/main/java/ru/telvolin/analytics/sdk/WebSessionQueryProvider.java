package ru.telvolin.analytics.sdk;

import bc.N_2;

/**
 * Query items can be fetched three ways: by two keys, by a suspending call, or by a blocking call.
 */
public interface WebSessionQueryProvider {
    N_2 getWebSessionStatus();

    Integer getWebSessionQueryItem(String first, String second);

    Object updateWebSession(boolean enabled, Db.d_2 continuation);

    N_2 getWebSessionUrl();

    Object getWebSessionQueryItemAsync(String key, Db.d_2 continuation);

    String getWebSessionQueryItemBlocking(String key);
}
