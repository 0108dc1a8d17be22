package app.gamepad.ui;

import com.lanmedex.wxgamepad.database.di.WxDatabase_Impl;

public final class FirstLaunchDao {
    public final WxDatabase_Impl database;
    public final UpsertAdapter insertAdapter;

    /**
     * kind 1 makes the insert adapter always write the first_launch row as id 0.
     */
    public FirstLaunchDao(WxDatabase_Impl database) {
        this.database = database;
        this.insertAdapter =
                new UpsertAdapter(database, 1);
        new UpdateAdapter(database, 2);
    }
}
