/*
 * A shared Room statement that deletes every row of one table. Kind 0 picks draggable_button, and
 * any other kind picks connection_table.
 */
package app.gamepad.ui;

import com.lanmedex.wxgamepad.database.di.WxDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

public final class DeleteAdapter extends SharedSQLiteStatement {
    public final int kind;

    public DeleteAdapter(WxDatabase_Impl db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM draggable_button";
            default:
                return "DELETE FROM connection_table";
        }
    }
}
