/*
 * Gives Room everything it needs to open this database. createOpenHelper builds the schema
 * callback and the open helper, createInvalidationTracker names the watched tables, and the DAO
 * getters hand out one lazily built DAO per database. TABLES is shared by dropping, clearing and
 * invalidation tracking, so a table added to the schema must also be added there. Callbacks
 * registered on the builder are forwarded on create, on open and on destructive migration.
 */
package com.lanmedex.wxgamepad.database.di;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.gamepad.ui.DaoHolder;
import app.gamepad.ui.FirstLaunchDao;

import dao.ConnectionDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the shape room-compiler 2.6 generates: the schema of the adapters' SQL,
 * version 1, no migrations, type converters or auto-migrations.
 */
public final class WxDatabase_Impl extends WxDatabase {
    /**
     * This order is the order in which tables are dropped, cleared and registered with the
     * tracker.
     */
    private static final String[] TABLES = {"draggable_button", "first_launch", "connection_table"};

    /**
     * These fields are volatile so the double-checked getters below publish a fully built DAO to
     * other threads.
     */
    private volatile DaoHolder gamePadDao;
    private volatile FirstLaunchDao settingsDao;
    private volatile ConnectionDao connectionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version. The trailing string is the identity hash that RoomOpenHelper
        // compares with the one stored in an existing database file, so a schema change at the
        // same version fails that check.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column types and nullability here must match what DaoCallable and
                // ConnectionQueryCallable read. key is the only nullable column here, and
                // ipAddress is the only one in connection_table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `draggable_button` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `key` TEXT, `icon` INTEGER NOT NULL)");
                // Unlike draggable_button, first_launch and connection_table use a plain id key
                // without AUTOINCREMENT, so a row keeps the id it is inserted with.
                db.execSQL("CREATE TABLE IF NOT EXISTS `first_launch` (`id` INTEGER NOT NULL, `isFirstLaunch` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `connection_table` (`id` INTEGER NOT NULL, `ipAddress` TEXT, `port` INTEGER NOT NULL, `isConnected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    // IF EXISTS keeps the drop from failing on a table that was never created.
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // mCallbacks is null when no callback was registered on the builder.
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored and the invalidation tracker is set up on every open,
                // before user callbacks run, so callbacks see a fully initialised database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }
        }, "95bc5f93a0f6174baadac53ec56c361d");
        // The file name comes from the builder configuration. The configured factory creates the
        // helper, and the callback above creates the tables on first open.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views, so only the three tables are watched,
        // and observed queries on them rerun after writes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All three deletes commit together or not at all.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint and VACUUM run after the transaction ends, even on failure. VACUUM is
            // skipped while an outer transaction is still open, because SQLite cannot vacuum
            // inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new HashMap<>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public DaoHolder gamePadDao() {
        // Uses double-checked locking on this: the first read skips the lock once the DAO exists,
        // and the second check stops two threads from both constructing one.
        if (gamePadDao == null) {
            synchronized (this) {
                if (gamePadDao == null) {
                    gamePadDao = new DaoHolder(this);
                }
            }
        }
        return gamePadDao;
    }

    @Override
    public FirstLaunchDao settingsDao() {
        if (settingsDao == null) {
            synchronized (this) {
                if (settingsDao == null) {
                    settingsDao = new FirstLaunchDao(this);
                }
            }
        }
        return settingsDao;
    }

    @Override
    public ConnectionDao connectionDao() {
        if (connectionDao == null) {
            synchronized (this) {
                if (connectionDao == null) {
                    connectionDao = new ConnectionDao(this);
                }
            }
        }
        return connectionDao;
    }
}
