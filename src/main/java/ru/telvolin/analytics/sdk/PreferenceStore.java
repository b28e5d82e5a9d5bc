/*
 * Stores a DbSettingsEntity with a suspending insert and reads it back synchronously.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

public interface PreferenceStore {

    Object insertPreference(DbSettingsEntity value, Continuation $completion);

    DbSettingsEntity getPreference();
}
