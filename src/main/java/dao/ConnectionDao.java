/*
 * Holds the database and the insert adapter for connection_table, so DaoCallable and
 * ConnectionQueryCallable can run its insert and its reads against the same database.
 */
package dao;

import com.lanmedex.wxgamepad.database.di.WxDatabase_Impl;

import app.gamepad.ui.UpsertAdapter;

/**
 * The DAO of connection_table. Its insert runs as DaoCallable kind 7, its queries as
 * ConnectionQueryCallable.
 */
public final class ConnectionDao {
    public final WxDatabase_Impl db;
    public final UpsertAdapter insertAdapter;

    public ConnectionDao(WxDatabase_Impl db) {
        this.db = db;
        this.insertAdapter = new UpsertAdapter(db, 2);
    }
}
