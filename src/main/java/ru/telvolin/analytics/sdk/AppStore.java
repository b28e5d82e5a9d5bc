/*
 * Enumerates app stores, each paired with a fixed human-readable label kept in displayName.
 */
package ru.telvolin.analytics.sdk;

public enum AppStore {
    HUAWEI("Huawei"),
    GOOGLE("Google"),
    RUSTORE("Rustore"),
    GET_APPS("GetApps"),
    GALAXY("Galaxy");

    public final String displayName;

    AppStore(String str) {
        this.displayName = str;
    }
}
