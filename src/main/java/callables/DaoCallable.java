/*
 * Runs one DAO operation, chosen by kind, when CoroutinesRoom calls it. The dao field is cast to
 * the type that kind implies, and arg carries either the row to insert or the query to run. Each
 * write runs in a transaction that commits only if the statement or insert returns without
 * throwing. The inserts share insert(), while the delete and the read are written out inline. Any
 * kind other than 0, 1, 2, 4 or 7 throws IllegalArgumentException.
 */
package callables;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.gamepad.data.ButtonConfig;
import app.gamepad.ui.DaoHolder;
import app.gamepad.ui.FirstLaunchDao;
import app.gamepad.ui.UpsertAdapter;

import dao.ConnectionDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The DAO bodies run by CoroutinesRoom. kind 0 clears draggable_button, 1 inserts a button,
 * 2 inserts the first_launch row, 4 reads every button (arg is the query), 7 inserts a
 * connection record.
 */
public final class DaoCallable implements Callable<Object> {
    /**
     * Must match kind: a DaoHolder for 0, 1 and 4, a FirstLaunchDao for 2 and a ConnectionDao for
     * 7. A mismatch throws ClassCastException in call().
     */
    public final Object dao;
    public final int kind;
    /**
     * Holds the entity for the insert kinds and the RoomSQLiteQuery for kind 4; kind 0 does not
     * read it.
     */
    public final Object arg;

    public DaoCallable(Object dao, int kind, Object arg) {
        this.dao = dao;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                DaoHolder buttons = (DaoHolder) dao;
                // The shared delete statement is acquired from the adapter and given back in
                // finally even if the delete throws, so the adapter can hand it out again.
                SupportSQLiteStatement statement = buttons.deleteAdapter.acquire();
                buttons.db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Without this mark, endTransaction rolls back; any exception skips it, so a
                    // failed delete leaves the table unchanged.
                    buttons.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    buttons.db.endTransaction();
                    buttons.deleteAdapter.release(statement);
                }
            }
            case 1:
                return insert(((DaoHolder) dao).db, ((DaoHolder) dao).upsertAdapter);
            case 2:
                return insert(((FirstLaunchDao) dao).database, ((FirstLaunchDao) dao).insertAdapter);
            case 4: {
                DaoHolder buttons = (DaoHolder) dao;
                // false tells DBUtil not to copy the cursor, and null passes no cancellation
                // signal.
                Cursor cursor = DBUtil.query(buttons.db, (RoomSQLiteQuery) arg, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop; a missing column
                    // throws IllegalArgumentException instead of reading the wrong data.
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int x = CursorUtil.getColumnIndexOrThrow(cursor, "x");
                    int y = CursorUtil.getColumnIndexOrThrow(cursor, "y");
                    int width = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                    int height = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int key = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                    int icon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    // The list is sized to the row count so it does not grow while it fills; an
                    // empty table gives an empty list, not null.
                    List<ButtonConfig> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // key is the only nullable column of draggable_button, so a NULL key is
                        // checked first and becomes null; the other columns are NOT NULL.
                        list.add(new ButtonConfig(cursor.getInt(id), cursor.getFloat(x), cursor.getFloat(y),
                                cursor.getFloat(width), cursor.getFloat(height),
                                cursor.isNull(key) ? null : cursor.getString(key), cursor.getInt(icon)));
                    }
                    return list;
                } finally {
                    // The cursor is closed in finally, so a throw while mapping a row does not
                    // leak it.
                    cursor.close();
                }
            }
            case 7:
                return insert(((ConnectionDao) dao).db, ((ConnectionDao) dao).insertAdapter);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    /** Inserts arg in a transaction, as Room's suspend insert does. */
    private Object insert(RoomDatabase db, UpsertAdapter adapter) {
        // Follows the same commit rule as kind 0: setTransactionSuccessful runs only after
        // adapter.insert returns, so endTransaction rolls back a failed insert.
        db.beginTransaction();
        try {
            adapter.insert(arg);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
