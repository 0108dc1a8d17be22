package app.gamepad.ui;

import com.lanmedex.wxgamepad.database.di.WxDatabase_Impl;

import buttons.ButtonConfig;
import connections.ConnectionRecord;
import persistence.EntityStatement;
import sqlite.Statement;

/**
 * One adapter serves three tables. kind 0 is draggable_button, 1 is first_launch, and any other
 * value is connection_table. createQuery and bind must agree on the same kind.
 */
public final class UpsertAdapter extends EntityStatement {
    public final int kind;

    public UpsertAdapter(WxDatabase_Impl _db, int kind) {
        super(_db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // nullif turns an id of 0 into NULL. With OR REPLACE, any other id overwrites the
                // row holding that id.
                return "INSERT OR REPLACE INTO `draggable_button` (`id`,`x`,`y`,`width`,`height`,`key`,`icon`) VALUES (nullif(?, 0),?,?,?,?,?,?)";

            case 1:
                return "INSERT OR REPLACE INTO `first_launch` (`id`,`isFirstLaunch`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `connection_table` (`id`,`ipAddress`,`port`,`isConnected`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void bind(Statement statement, Object entity) {
        switch (kind) {
            case 0: {
                ButtonConfig button = (ButtonConfig) entity;
                // The value comes first and the 1-based index second. The indexes follow the
                // column order in createQuery.
                statement.bindLong(button.id, 1);
                statement.bindDouble(button.x, 2);
                statement.bindDouble(button.y, 3);
                statement.bindDouble(button.width, 4);
                statement.bindDouble(button.height, 5);
                String key = button.key;
                if ((key == null)) {
                    statement.bindNull(6);
                } else statement.bindString(key, 6);
                statement.bindLong(button.icon, 7);
                break;
            }

            case 1: {
                ((FirstLaunchState) entity).getClass();
                // The first_launch row is always written as id 0, isFirstLaunch 0, whatever the
                // entity holds.
                long id = 0;
                statement.bindLong(id, 1);
                long isFirstLaunch = 0;
                statement.bindLong(isFirstLaunch, 2);
                break;
            }
            default: {
                ConnectionRecord connection = (ConnectionRecord) entity;
                statement.bindLong(connection.id, 1);
                String ipAddress = connection.ipAddress;
                if ((ipAddress == null)) {
                    statement.bindNull(2);
                } else statement.bindString(ipAddress, 2);
                statement.bindLong(connection.port, 3);
                // The boolean is stored as 1 or 0.
                statement.bindLong((long) (connection.isConnected ? 1 : 0), 4);
                break;
            }
        }
    }
}
