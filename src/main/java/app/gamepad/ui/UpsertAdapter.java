/*
 * A Room insert adapter chosen by kind. Kind 0 writes draggable_button, kind 1 writes
 * first_launch, and any other kind writes connection_table. Every statement is INSERT OR REPLACE,
 * so a row that clashes on id is replaced rather than aborting the insert. bind fills the
 * placeholders of the matching query from an entity cast to the type that kind expects, and any
 * other type throws ClassCastException.
 */
package app.gamepad.ui;

import com.lanmedex.wxgamepad.database.di.WxDatabase_Impl;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.gamepad.data.ButtonConfig;
import connection.ConnectionRecord;

public final class UpsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public UpsertAdapter(WxDatabase_Impl _db, int kind) {
        super(_db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // nullif(?, 0) stores an id of 0 as NULL, so a button with id 0 is inserted
                // without the id it carried.
                return "INSERT OR REPLACE INTO `draggable_button` (`id`,`x`,`y`,`width`,`height`,`key`,`icon`) VALUES (nullif(?, 0),?,?,?,?,?,?)";

            case 1:
                return "INSERT OR REPLACE INTO `first_launch` (`id`,`isFirstLaunch`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `connection_table` (`id`,`ipAddress`,`port`,`isConnected`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0: {
                ButtonConfig button = (ButtonConfig) entity;
                // The 1-based index comes first and the value second. The indexes follow the
                // column order in createQuery.
                statement.bindLong(1, button.id);
                // The float fields are widened to double when bound.
                statement.bindDouble(2, button.x);
                statement.bindDouble(3, button.y);
                statement.bindDouble(4, button.width);
                statement.bindDouble(5, button.height);
                String key = button.key;
                // A null key becomes SQL NULL, since bindString is not used for null.
                if ((key == null)) {
                    statement.bindNull(6);
                } else statement.bindString(6, key);
                statement.bindLong(7, button.icon);
                break;
            }

            case 1: {
                ((FirstLaunchState) entity).getClass();
                long id = 0;
                statement.bindLong(1, id);
                long isFirstLaunch = 0;
                statement.bindLong(2, isFirstLaunch);
                break;
            }
            // Any kind other than 0 and 1 is treated as connection_table.
            default: {
                ConnectionRecord connection = (ConnectionRecord) entity;
                statement.bindLong(1, connection.id);
                String ipAddress = connection.ipAddress;
                if ((ipAddress == null)) {
                    statement.bindNull(2);
                } else statement.bindString(2, ipAddress);
                statement.bindLong(3, connection.port);
                // The boolean is stored as the integer 1 or 0.
                statement.bindLong(4, connection.isConnected ? 1 : 0);
                break;
            }
        }
    }
}
