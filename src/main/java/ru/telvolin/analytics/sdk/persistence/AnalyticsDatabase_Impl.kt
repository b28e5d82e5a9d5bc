/*
 * Defines the concrete Room database behind seven SQLite tables: session counters, a preference
 * row with one nullable text column, three tables of BLOB payloads that each carry attempt_number
 * and is_sending columns, and two per-session tables of removal counts. Room calls
 * createOpenHelper to get a helper whose delegate creates, drops, opens and validates exactly this
 * schema. createInvalidationTracker registers the same seven table names for change notification.
 * Each DAO getter builds its implementation on first call and caches it in a volatile field, so
 * callers share one DAO per database object. clearAllTables empties every table in one transaction
 * and then compacts the file.
 */
package ru.telvolin.analytics.sdk.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.HashMap
import java.util.HashSet

import ru.telvolin.analytics.sdk.ErrorEventDao
import ru.telvolin.analytics.sdk.ErrorEventDaoImpl
import ru.telvolin.analytics.sdk.CommonEventDao
import ru.telvolin.analytics.sdk.CommonEventDao2
import ru.telvolin.analytics.sdk.EcommerceEventDao
import ru.telvolin.analytics.sdk.EcommerceEventDaoImpl
import ru.telvolin.analytics.sdk.PreferenceDaoImpl
import ru.telvolin.analytics.sdk.PreferenceStore
import ru.telvolin.analytics.sdk.RemovedEventSessionDaoImpl
import ru.telvolin.analytics.sdk.SessionDao
import ru.telvolin.analytics.sdk.SessionDao2
import ru.telvolin.analytics.sdk.SessionDaoImpl
import ru.telvolin.analytics.sdk.SessionRemovedEventDao
import ru.telvolin.analytics.sdk.SessionWithRemovedEcommerceDao

/**
 * Every DAO below is constructed with this instance, so all of them run their queries through this
 * database's open helper and transactions.
 */
@Suppress("UNCHECKED_CAST")
class AnalyticsDatabase_Impl : AnalyticsDatabase() {
    @Volatile
    @JvmField
    var sessionDao: SessionDaoImpl? = null

    /**
     * Holds the CommonEventDao2 instance returned by getCommonEventDao.
     */
    @Volatile
    @JvmField
    var preferenceDao: CommonEventDao2? = null

    /**
     * Holds the ErrorEventDaoImpl instance returned by getErrorEventDao.
     */
    @Volatile
    @JvmField
    var commonEventDao: ErrorEventDaoImpl? = null

    /**
     * Holds the PreferenceDaoImpl instance returned by getPrefsDao.
     */
    @Volatile
    @JvmField
    var sessionWithRemovedEventDao: PreferenceDaoImpl? = null

    /**
     * Holds the RemovedEventSessionDaoImpl instance returned by getSessionRemovedEventDao.
     */
    @Volatile
    @JvmField
    var ecommerceEventDao: RemovedEventSessionDaoImpl? = null

    /**
     * Holds the SessionDao2 instance returned by getSessionRemovedEcommerceDao.
     */
    @Volatile
    @JvmField
    var sessionWithRemovedEcommerceDao: SessionDao2? = null

    /**
     * Holds the EcommerceEventDaoImpl instance returned by getEcommerceEventDao.
     */
    @Volatile
    @JvmField
    var errorEventDao: EcommerceEventDaoImpl? = null

    /**
     * Deletes every row of all seven tables but keeps the tables themselves; assertNotMainThread
     * makes Room refuse the call on the main thread unless main-thread queries were allowed.
     */
    override fun clearAllTables() {
        assertNotMainThread()
        // One writable handle serves both the deletes and the checkpoint and VACUUM that follow
        // the transaction.
        val db = openHelper.writableDatabase
        try {
            // All deletes share one transaction: if any DELETE throws, setTransactionSuccessful is
            // skipped and endTransaction rolls every table back, so no table is left half cleared.
            // Their order is free because the schema declares no foreign keys.
            beginTransaction()
            // DELETE does not reset AUTOINCREMENT counters, so if common_events last issued id 57,
            // the first row inserted after clearing gets 58, not 1.
            db.execSQL("DELETE FROM `session`")
            db.execSQL("DELETE FROM `preference`")
            db.execSQL("DELETE FROM `common_events`")
            db.execSQL("DELETE FROM `error_events`")
            db.execSQL("DELETE FROM `session_with_removed_event`")
            db.execSQL("DELETE FROM `ecommerce_events`")
            db.execSQL("DELETE FROM `session_with_removed_ecommerce`")
            setTransactionSuccessful()
        } finally {
            // Running in finally means a failed delete still closes the transaction before the
            // cleanup below runs.
            endTransaction()
            // A full WAL checkpoint moves pending log pages into the main file so VACUUM can
            // rebuild it; the cursor is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Table names here must match createAllTables exactly, or observers of queries on a missing
     * table get no change notifications; the two empty maps declare no shadow tables and no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this, emptyMap(),
            emptyMap(),
            "session",
            "preference",
            "common_events",
            "error_events",
            "session_with_removed_event",
            "ecommerce_events",
            "session_with_removed_ecommerce",
        )

    /**
     * Delegate(39) gives the schema version that Room compares with the file's version to decide
     * between create, migrate or destructive rebuild; the first hash string must equal the
     * identity hash written into room_master_table, and the second is another hash Room also
     * accepts when checking the stored one.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback =
            RoomOpenHelper(config,
                object : RoomOpenHelper.Delegate(39) {
                    // Runs when the file is new and after a destructive drop; any column or index
                    // change here must be mirrored in onValidateSchema, or every open fails
                    // validation.
                    override fun createAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`sessionIndex` INTEGER NOT NULL, `sessionCountForDevice` INTEGER NOT NULL, PRIMARY KEY(`sessionIndex`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `preference` (`id` INTEGER NOT NULL, `cookieMatchingMaId` TEXT, PRIMARY KEY(`id`))")
                        // AUTOINCREMENT ids are never reused within a table, even after rows are
                        // deleted, so ids in each event table only grow.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `common_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `error_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)")
                        // The unique index on sessionId allows one row per sessionId; a second
                        // insert with the same sessionId breaks the constraint unless the DAO's
                        // conflict strategy handles it.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `session_with_removed_event` (`sessionId` TEXT NOT NULL, `sessionIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countRemoved` INTEGER NOT NULL)")
                        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_event_sessionIndex` ON `session_with_removed_event` (`sessionIndex`)")
                        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_event_sessionId` ON `session_with_removed_event` (`sessionId`)")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `ecommerce_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `session_with_removed_ecommerce` (`sessionId` TEXT NOT NULL, `sessionIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countRemoved` INTEGER NOT NULL)")
                        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_ecommerce_sessionIndex` ON `session_with_removed_ecommerce` (`sessionIndex`)")
                        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_ecommerce_sessionId` ON `session_with_removed_ecommerce` (`sessionId`)")
                        // Room reads this row on each open and compares it with the identity hash
                        // passed to RoomOpenHelper, so both strings must stay identical.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5419030125739a250f8d94271c4f1ed0')")
                    }

                    // Used for destructive migration: drops every table, then tells each
                    // registered callback; mCallbacks is null when the builder registered none,
                    // hence the null check.
                    override fun dropAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("DROP TABLE IF EXISTS `session`")
                        db.execSQL("DROP TABLE IF EXISTS `preference`")
                        db.execSQL("DROP TABLE IF EXISTS `common_events`")
                        db.execSQL("DROP TABLE IF EXISTS `error_events`")
                        db.execSQL("DROP TABLE IF EXISTS `session_with_removed_event`")
                        db.execSQL("DROP TABLE IF EXISTS `ecommerce_events`")
                        db.execSQL("DROP TABLE IF EXISTS `session_with_removed_ecommerce`")
                        if (mCallbacks != null) {
                            for (_i in mCallbacks!!.indices) {
                                mCallbacks!![_i].onDestructiveMigration(db)
                            }
                        }
                    }

                    // Forwards creation to registered callbacks so they can seed data into the new
                    // tables.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        if (mCallbacks != null) {
                            for (_i in mCallbacks!!.indices) {
                                mCallbacks!![_i].onCreate(db)
                            }
                        }
                    }

                    // mDatabase is set before the tracker is initialized because the tracker works
                    // through it; callbacks run last so they see a fully prepared database.
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                        if (mCallbacks != null) {
                            for (_i in mCallbacks!!.indices) {
                                mCallbacks!![_i].onOpen(db)
                            }
                        }
                    }

                    // Removes any Room FTS content-sync triggers before migrations alter tables;
                    // createAllTables defines none here.
                    override fun onPreMigrate(db: SupportSQLiteDatabase) {
                        dropFtsSyncTriggers(db)
                    }

                    // Left empty because the schema has no FTS tables whose triggers would need
                    // rebuilding.
                    override fun onPostMigrate(db: SupportSQLiteDatabase) {
                    }

                    // Builds the expected TableInfo for each table and compares it with what
                    // TableInfo.read finds in the file; tables are checked in a fixed order and
                    // the first mismatch returns, so the message names only that table with both
                    // layouts.
                    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                        val _columnsSession = HashMap<String, TableInfo.Column>(2)
                        // Column arguments are name, declared type, not-null flag, primary-key
                        // position (1 is the first key column, 0 means not in the key), default
                        // value (none) and origin; sessionIndex is INTEGER, NOT NULL, key position
                        // 1.
                        _columnsSession["sessionIndex"] = TableInfo.Column("sessionIndex", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        _columnsSession["sessionCountForDevice"] = TableInfo.Column("sessionCountForDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        val _foreignKeysSession = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesSession = HashSet<TableInfo.Index>(0)
                        val _infoSession = TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession)
                        // If the table is absent, the read layout has no columns and the
                        // comparison fails.
                        val _existingSession = TableInfo.read(db, "session")
                        if (!_infoSession.equals(_existingSession)) {
                            return RoomOpenHelper.ValidationResult(false, "session(ru.telvolin.analytics.sdk.session.data.entities.SessionEntity).\n" + " Expected:\n" + _infoSession + "\n" + " Found:\n" + _existingSession)
                        }
                        val _columnsPreference = HashMap<String, TableInfo.Column>(2)
                        _columnsPreference["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        // The schema's only nullable column: notNull false matches the TEXT column
                        // created without NOT NULL, so changing one side alone fails validation.
                        _columnsPreference["cookieMatchingMaId"] = TableInfo.Column("cookieMatchingMaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        val _foreignKeysPreference = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesPreference = HashSet<TableInfo.Index>(0)
                        val _infoPreference = TableInfo("preference", _columnsPreference, _foreignKeysPreference, _indicesPreference)
                        val _existingPreference = TableInfo.read(db, "preference")
                        if (!_infoPreference.equals(_existingPreference)) {
                            return RoomOpenHelper.ValidationResult(false, "preference(ru.telvolin.analytics.sdk.persistence.dbsettings.DbSettingsEntity).\n" + " Expected:\n" + _infoPreference + "\n" + " Found:\n" + _existingPreference)
                        }
                        val _columnsCommonEvents = HashMap<String, TableInfo.Column>(4)
                        _columnsCommonEvents["event"] = TableInfo.Column("event", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        // Key position 1 matches the INTEGER PRIMARY KEY column; TableInfo does
                        // not record AUTOINCREMENT, so that keyword is not what this check
                        // compares.
                        _columnsCommonEvents["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        _columnsCommonEvents["attempt_number"] = TableInfo.Column("attempt_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        _columnsCommonEvents["is_sending"] = TableInfo.Column("is_sending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        val _foreignKeysCommonEvents = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesCommonEvents = HashSet<TableInfo.Index>(0)
                        val _infoCommonEvents = TableInfo("common_events", _columnsCommonEvents, _foreignKeysCommonEvents, _indicesCommonEvents)
                        val _existingCommonEvents = TableInfo.read(db, "common_events")
                        if (!_infoCommonEvents.equals(_existingCommonEvents)) {
                            return RoomOpenHelper.ValidationResult(false, "common_events(ru.telvolin.analytics.sdk.emitter.database.entities.CommonEventEntity).\n" + " Expected:\n" + _infoCommonEvents + "\n" + " Found:\n" + _existingCommonEvents)
                        }
                        val _columnsErrorEvents = HashMap<String, TableInfo.Column>(4)
                        _columnsErrorEvents["event"] = TableInfo.Column("event", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        _columnsErrorEvents["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        _columnsErrorEvents["attempt_number"] = TableInfo.Column("attempt_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        _columnsErrorEvents["is_sending"] = TableInfo.Column("is_sending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        val _foreignKeysErrorEvents = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesErrorEvents = HashSet<TableInfo.Index>(0)
                        val _infoErrorEvents = TableInfo("error_events", _columnsErrorEvents, _foreignKeysErrorEvents, _indicesErrorEvents)
                        val _existingErrorEvents = TableInfo.read(db, "error_events")
                        if (!_infoErrorEvents.equals(_existingErrorEvents)) {
                            return RoomOpenHelper.ValidationResult(false, "error_events(ru.telvolin.analytics.sdk.emitter.database.entities.ErrorEventEntity).\n" + " Expected:\n" + _infoErrorEvents + "\n" + " Found:\n" + _existingErrorEvents)
                        }
                        val _columnsSessionWithRemovedEvent = HashMap<String, TableInfo.Column>(3)
                        _columnsSessionWithRemovedEvent["sessionId"] = TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        _columnsSessionWithRemovedEvent["sessionIndex"] = TableInfo.Column("sessionIndex", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        _columnsSessionWithRemovedEvent["countRemoved"] = TableInfo.Column("countRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        val _foreignKeysSessionWithRemovedEvent = HashSet<TableInfo.ForeignKey>(0)
                        // Indices are compared as well, by name, unique flag, column list and sort
                        // order, so renaming an index in createAllTables alone fails validation.
                        val _indicesSessionWithRemovedEvent = HashSet<TableInfo.Index>(2)
                        _indicesSessionWithRemovedEvent.add(TableInfo.Index("index_session_with_removed_event_sessionIndex", true, listOf("sessionIndex"), listOf("ASC")))
                        _indicesSessionWithRemovedEvent.add(TableInfo.Index("index_session_with_removed_event_sessionId", true, listOf("sessionId"), listOf("ASC")))
                        val _infoSessionWithRemovedEvent = TableInfo("session_with_removed_event", _columnsSessionWithRemovedEvent, _foreignKeysSessionWithRemovedEvent, _indicesSessionWithRemovedEvent)
                        val _existingSessionWithRemovedEvent = TableInfo.read(db, "session_with_removed_event")
                        if (!_infoSessionWithRemovedEvent.equals(_existingSessionWithRemovedEvent)) {
                            return RoomOpenHelper.ValidationResult(false, "session_with_removed_event(ru.telvolin.analytics.sdk.session.data.entities.SessionWithRemovedEventEntity).\n" + " Expected:\n" + _infoSessionWithRemovedEvent + "\n" + " Found:\n" + _existingSessionWithRemovedEvent)
                        }
                        val _columnsEcommerceEvents = HashMap<String, TableInfo.Column>(4)
                        _columnsEcommerceEvents["event"] = TableInfo.Column("event", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        _columnsEcommerceEvents["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        _columnsEcommerceEvents["attempt_number"] = TableInfo.Column("attempt_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        _columnsEcommerceEvents["is_sending"] = TableInfo.Column("is_sending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        val _foreignKeysEcommerceEvents = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesEcommerceEvents = HashSet<TableInfo.Index>(0)
                        val _infoEcommerceEvents = TableInfo("ecommerce_events", _columnsEcommerceEvents, _foreignKeysEcommerceEvents, _indicesEcommerceEvents)
                        val _existingEcommerceEvents = TableInfo.read(db, "ecommerce_events")
                        if (!_infoEcommerceEvents.equals(_existingEcommerceEvents)) {
                            return RoomOpenHelper.ValidationResult(false, "ecommerce_events(ru.telvolin.analytics.sdk.emitter.database.entities.EcommerceEventEntity).\n" + " Expected:\n" + _infoEcommerceEvents + "\n" + " Found:\n" + _existingEcommerceEvents)
                        }
                        val _columnsSessionWithRemovedEcommerce = HashMap<String, TableInfo.Column>(3)
                        _columnsSessionWithRemovedEcommerce["sessionId"] = TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        _columnsSessionWithRemovedEcommerce["sessionIndex"] = TableInfo.Column("sessionIndex", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        _columnsSessionWithRemovedEcommerce["countRemoved"] = TableInfo.Column("countRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        val _foreignKeysSessionWithRemovedEcommerce = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesSessionWithRemovedEcommerce = HashSet<TableInfo.Index>(2)
                        _indicesSessionWithRemovedEcommerce.add(TableInfo.Index("index_session_with_removed_ecommerce_sessionIndex", true, listOf("sessionIndex"), listOf("ASC")))
                        _indicesSessionWithRemovedEcommerce.add(TableInfo.Index("index_session_with_removed_ecommerce_sessionId", true, listOf("sessionId"), listOf("ASC")))
                        val _infoSessionWithRemovedEcommerce = TableInfo("session_with_removed_ecommerce", _columnsSessionWithRemovedEcommerce, _foreignKeysSessionWithRemovedEcommerce, _indicesSessionWithRemovedEcommerce)
                        val _existingSessionWithRemovedEcommerce = TableInfo.read(db, "session_with_removed_ecommerce")
                        if (!_infoSessionWithRemovedEcommerce.equals(_existingSessionWithRemovedEcommerce)) {
                            return RoomOpenHelper.ValidationResult(false, "session_with_removed_ecommerce(ru.telvolin.analytics.sdk.session.data.entities.SessionWithRemovedEcommerceEntity).\n" + " Expected:\n" + _infoSessionWithRemovedEcommerce + "\n" + " Found:\n" + _existingSessionWithRemovedEcommerce)
                        }
                        // Returned only when all seven tables match, letting the open proceed.
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                }, "5419030125739a250f8d94271c4f1ed0", "56a1bd720dee9f2a4d8cc7b3eab599b1")
        // Wraps the Room callback in a SQLite configuration for the database name Room was built
        // with.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
        // Uses the helper factory carried by the Room configuration, so a builder-supplied factory
        // replaces the framework default here.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * With no auto migrations, a version change must be covered by migrations added on the builder
     * or by destructive fallback, or Room fails the open.
     */
    override fun getAutoMigrations(autoMigrationSpecsMap: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = emptyList()

    /**
     * Matches the empty auto-migration list: no spec classes must be supplied to the builder.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = emptySet()

    /**
     * Each of the seven DAO interfaces maps to an empty list, so no type converters have to be
     * registered on the builder.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[SessionDao::class.java] = emptyList<Class<*>>()
        _typeConvertersMap[CommonEventDao::class.java] = emptyList<Class<*>>()
        _typeConvertersMap[ErrorEventDao::class.java] = emptyList<Class<*>>()
        _typeConvertersMap[PreferenceStore::class.java] = emptyList<Class<*>>()
        _typeConvertersMap[SessionRemovedEventDao::class.java] = emptyList<Class<*>>()
        _typeConvertersMap[SessionWithRemovedEcommerceDao::class.java] = emptyList<Class<*>>()
        _typeConvertersMap[EcommerceEventDao::class.java] = emptyList<Class<*>>()
        return _typeConvertersMap
    }

    /**
     * Double-checked locking: the fast path returns the cached instance without locking; inside
     * the lock the second null check makes sure two threads racing the first call build only one
     * EcommerceEventDaoImpl.
     */
    public override fun getEcommerceEventDao(): EcommerceEventDao {
        if (errorEventDao != null) {
            return errorEventDao!!
        } else {
            synchronized(this) {
                if(errorEventDao == null) {
                    errorEventDao = EcommerceEventDaoImpl(this)
                }
                return errorEventDao!!
            }
        }
    }

    /**
     * Same lazy pattern, caching one ErrorEventDaoImpl in commonEventDao.
     */
    public override fun getErrorEventDao(): ErrorEventDao {
        if (commonEventDao != null) {
            return commonEventDao!!
        } else {
            synchronized(this) {
                if(commonEventDao == null) {
                    commonEventDao = ErrorEventDaoImpl(this)
                }
                return commonEventDao!!
            }
        }
    }

    /**
     * Same lazy pattern, caching one SessionDaoImpl in sessionDao.
     */
    public override fun getSessionDao(): SessionDao {
        if (sessionDao != null) {
            return sessionDao!!
        } else {
            synchronized(this) {
                if(sessionDao == null) {
                    sessionDao = SessionDaoImpl(this)
                }
                return sessionDao!!
            }
        }
    }

    /**
     * Same lazy pattern, caching one SessionDao2 in sessionWithRemovedEcommerceDao.
     */
    public override fun getSessionRemovedEcommerceDao(): SessionWithRemovedEcommerceDao {
        if (sessionWithRemovedEcommerceDao != null) {
            return sessionWithRemovedEcommerceDao!!
        } else {
            synchronized(this) {
                if(sessionWithRemovedEcommerceDao == null) {
                    sessionWithRemovedEcommerceDao = SessionDao2(this)
                }
                return sessionWithRemovedEcommerceDao!!
            }
        }
    }

    /**
     * Same lazy pattern, caching one RemovedEventSessionDaoImpl in ecommerceEventDao.
     */
    public override fun getSessionRemovedEventDao(): SessionRemovedEventDao {
        if (ecommerceEventDao != null) {
            return ecommerceEventDao!!
        } else {
            synchronized(this) {
                if(ecommerceEventDao == null) {
                    ecommerceEventDao = RemovedEventSessionDaoImpl(this)
                }
                return ecommerceEventDao!!
            }
        }
    }

    /**
     * Same lazy pattern, caching one CommonEventDao2 in preferenceDao.
     */
    public override fun getCommonEventDao(): CommonEventDao {
        if (preferenceDao != null) {
            return preferenceDao!!
        } else {
            synchronized(this) {
                if(preferenceDao == null) {
                    preferenceDao = CommonEventDao2(this)
                }
                return preferenceDao!!
            }
        }
    }

    /**
     * Same lazy pattern, caching one PreferenceDaoImpl in sessionWithRemovedEventDao; all getters
     * lock on this same object, so one slow construction briefly blocks the first call of the
     * others.
     */
    public override fun getPrefsDao(): PreferenceStore {
        if (sessionWithRemovedEventDao != null) {
            return sessionWithRemovedEventDao!!
        } else {
            synchronized(this) {
                if(sessionWithRemovedEventDao == null) {
                    sessionWithRemovedEventDao = PreferenceDaoImpl(this)
                }
                return sessionWithRemovedEventDao!!
            }
        }
    }
}
