package app.gamepad.ui;

import androidx.room.CoroutinesRoom;

import callables.DaoCallable;

import com.lanmedex.wxgamepad.database.di.WxDatabase_Impl;

import kotlin.coroutines.Continuation;

/**
 * Room access object for the first_launch table. Its insert hands CoroutinesRoom a DaoCallable
 * with selector 2 and the state, run inside a transaction.
 */
public final class FirstLaunchDao {
    public final WxDatabase_Impl database;
    public final UpsertAdapter insertAdapter;

    public FirstLaunchDao(WxDatabase_Impl database) {
        this.database = database;
        // Kind 1 is the first_launch INSERT OR REPLACE adapter.
        this.insertAdapter =
                new UpsertAdapter(database, 1);
        new UpdateAdapter(database, 2);
    }

    /** Writes the first_launch row (suspend in Kotlin). */
    public Object insert(FirstLaunchState state, Continuation<Object> continuation) {
        return CoroutinesRoom.execute(database, true, new DaoCallable(this, 2, state), continuation);
    }
}
