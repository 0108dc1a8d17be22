/*
 * Declares the three DAO accessors Room exposes for this database; WxDatabase_Impl supplies each
 * one as a single lazily created DAO per database instance.
 */
package com.lanmedex.wxgamepad.database.di;

import androidx.room.RoomDatabase;

import app.gamepad.ui.DaoHolder;
import app.gamepad.ui.FirstLaunchDao;

import dao.ConnectionDao;

/**
 * The app's Room database: tables draggable_button, first_launch and connection_table. Room
 * loads the implementation WxDatabase_Impl by name.
 */
public abstract class WxDatabase extends RoomDatabase {
    public abstract DaoHolder gamePadDao();

    public abstract FirstLaunchDao settingsDao();

    public abstract ConnectionDao connectionDao();
}
