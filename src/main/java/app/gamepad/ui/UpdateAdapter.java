package app.gamepad.ui;

import com.lanmedex.wxgamepad.database.di.WxDatabase_Impl;

import persistence.EntityStatement;

/**
 * kind 0 deletes a button by id, 1 updates a button, 2 updates first_launch, and any other value
 * updates connection_table. In each update the WHERE id placeholder comes after all the SET
 * placeholders.
 */
public final class UpdateAdapter extends EntityStatement {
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
}
