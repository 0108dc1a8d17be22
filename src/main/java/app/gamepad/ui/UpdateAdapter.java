package app.gamepad.ui;

import com.lanmedex.wxgamepad.database.di.WxDatabase_Impl;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.gamepad.data.ButtonConfig;
import connection.ConnectionRecord;

/**
 * kind 0 deletes a button by id, 1 updates a button, 2 updates first_launch, and any other value
 * updates connection_table. In each update the WHERE id placeholder comes after all the SET
 * placeholders.
 */
public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;
    public UpdateAdapter(WxDatabase_Impl _db, int kind) {
        super(_db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `draggable_button` WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `draggable_button` SET `id` = ?,`x` = ?,`y` = ?,`width` = ?,`height` = ?,`key` = ?,`icon` = ? WHERE `id` = ?";
            case 2:
                return "UPDATE OR ABORT `first_launch` SET `id` = ?,`isFirstLaunch` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `connection_table` SET `id` = ?,`ipAddress` = ?,`port` = ?,`isConnected` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                statement.bindLong(1, ((ButtonConfig) entity).id);
                break;
            case 1: {
                ButtonConfig button = (ButtonConfig) entity;
                statement.bindLong(1, button.id);
                statement.bindDouble(2, button.x);
                statement.bindDouble(3, button.y);
                statement.bindDouble(4, button.width);
                statement.bindDouble(5, button.height);
                if (button.key == null) {
                    statement.bindNull(6);
                } else statement.bindString(6, button.key);
                statement.bindLong(7, button.icon);
                statement.bindLong(8, button.id);
                break;
            }
            case 2:
                // FirstLaunchState holds no fields: its row is id 0, isFirstLaunch 0.
                statement.bindLong(1, 0);
                statement.bindLong(2, 0);
                statement.bindLong(3, 0);
                break;
            default: {
                ConnectionRecord connection = (ConnectionRecord) entity;
                statement.bindLong(1, connection.id);
                if (connection.ipAddress == null) {
                    statement.bindNull(2);
                } else statement.bindString(2, connection.ipAddress);
                statement.bindLong(3, connection.port);
                statement.bindLong(4, connection.isConnected ? 1 : 0);
                statement.bindLong(5, connection.id);
                break;
            }
        }
    }
}
