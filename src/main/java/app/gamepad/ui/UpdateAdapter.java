/*
 * A Room adapter chosen by kind. Kind 0 deletes a draggable_button row by id. Kinds 1 and 2 update
 * a draggable_button or first_launch row, and any other kind updates a connection_table row. Each
 * update kind binds its SET values through an insert adapter for the same table and then binds the
 * WHERE id at the next free index.
 */
package app.gamepad.ui;

import com.lanmedex.wxgamepad.database.di.WxDatabase_Impl;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.gamepad.data.ButtonConfig;
import connection.ConnectionRecord;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;
    private final UpsertAdapter insert;
    public UpdateAdapter(WxDatabase_Impl _db, int kind) {
        super(_db);
        this.kind = kind;
        // Upsert kinds: 0 button, 1 first_launch, any other connection_table.
        this.insert = kind == 0 ? null : new UpsertAdapter(_db, kind - 1);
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
        if (kind == 0) {
            statement.bindLong(1, ((ButtonConfig) entity).id);
            return;
        }
        // The SET placeholders are the insert's columns of the same table, in the same order.
        insert.bind(statement, entity);
        if (kind == 1) {
            // Index 8 follows the seven SET columns, so it fills the WHERE id.
            statement.bindLong(8, ((ButtonConfig) entity).id);
        } else if (kind == 2) {
            // FirstLaunchState holds no fields: its row is id 0.
            statement.bindLong(3, 0);
        } else {
            // Index 5 follows the four SET columns, so it fills the WHERE id.
            statement.bindLong(5, ((ConnectionRecord) entity).id);
        }
    }
}
