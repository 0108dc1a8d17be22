/*
 * Runs a connection_table query supplied by the caller and maps only its first row. kind picks
 * between a full record and the isConnected flag, and the cursor is closed whether mapping returns
 * or throws.
 */
package connection;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import dao.ConnectionDao;

import java.util.concurrent.Callable;

/**
 * Reads connection_table. kind 0 gives the first row as a ConnectionRecord, 1 the first row's
 * isConnected as a Boolean; both give null for an empty table.
 */
public final class ConnectionQueryCallable implements Callable<Object> {
    public final ConnectionDao dao;
    public final RoomSQLiteQuery query;
    /**
     * Any value other than 1 takes the full-record path.
     */
    public final int kind;

    public ConnectionQueryCallable(ConnectionDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            // moveToFirst is false for an empty result, which gives null for both kinds; rows
            // after the first are ignored.
            if (!cursor.moveToFirst()) {
                return null;
            }
            if (kind == 1) {
                // Reads column 0 by position, so a kind 1 query must select isConnected first. A
                // stored 0 gives false and any other number gives true.
                return cursor.isNull(0) ? null : cursor.getInt(0) != 0;
            }
            // ipAddress may be NULL in the schema, so it is checked before getString; id, port and
            // isConnected are NOT NULL.
            int ipAddress = CursorUtil.getColumnIndexOrThrow(cursor, "ipAddress");
            return new ConnectionRecord(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    cursor.isNull(ipAddress) ? null : cursor.getString(ipAddress),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "port")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isConnected")) != 0);
        } finally {
            cursor.close();
        }
    }
}
