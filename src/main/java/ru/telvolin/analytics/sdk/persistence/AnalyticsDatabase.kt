/*
 * Declares every DAO the SDK reaches through its Room database. Room's generated subclass
 * implements each abstract getter, so callers obtain a DAO here rather than constructing one
 * themselves.
 */
package ru.telvolin.analytics.sdk.persistence

import androidx.room.RoomDatabase
import ru.telvolin.analytics.sdk.CommonEventDao
import ru.telvolin.analytics.sdk.EcommerceEventDao
import ru.telvolin.analytics.sdk.ErrorEventDao
import ru.telvolin.analytics.sdk.PreferenceStore
import ru.telvolin.analytics.sdk.SessionDao
import ru.telvolin.analytics.sdk.SessionRemovedEventDao
import ru.telvolin.analytics.sdk.SessionWithRemovedEcommerceDao

/** The SDK's Room database; Room.databaseBuilder loads AnalyticsDatabase_Impl for it. */
abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun getSessionDao(): SessionDao
    abstract fun getCommonEventDao(): CommonEventDao
    abstract fun getErrorEventDao(): ErrorEventDao
    abstract fun getEcommerceEventDao(): EcommerceEventDao
    /**
     * The preference store is also a DAO of this same database.
     */
    abstract fun getPrefsDao(): PreferenceStore
    abstract fun getSessionRemovedEventDao(): SessionRemovedEventDao
    /**
     * Removed-e-commerce counts have their own DAO, separate from the removed-event counts above.
     */
    abstract fun getSessionRemovedEcommerceDao(): SessionWithRemovedEcommerceDao
}
