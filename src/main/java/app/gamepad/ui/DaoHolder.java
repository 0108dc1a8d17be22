package app.gamepad.ui;

import com.lanmedex.wxgamepad.database.di.WxDatabase_Impl;

public final class DaoHolder {
    public final WxDatabase_Impl database;
    public final UpsertAdapter upsertAdapter;

    public final DeleteAdapter deleteAdapter;

    /**
     * kind 0 makes both adapters work on draggable_button: one upserts, the other deletes every
     * row.
     */
    public DaoHolder(WxDatabase_Impl database) {
        this.database = database;
        this.upsertAdapter =
                new UpsertAdapter(database, 0);
        new UpdateAdapter(database, 0);
        new UpdateAdapter(database, 1);
        this.deleteAdapter =
                new DeleteAdapter(database, 0);
    }
}
