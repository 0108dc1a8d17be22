/*
 * Room access object for draggable_button rows. It builds its statement adapters from the
 * database, and each suspend method hands CoroutinesRoom a DaoCallable whose selector picks the
 * work: 0 clears every row and 1 inserts one button.
 */
package app.gamepad.ui;

import androidx.room.CoroutinesRoom;

import app.gamepad.data.ButtonConfig;

import callables.DaoCallable;

import com.lanmedex.wxgamepad.database.di.WxDatabase_Impl;

import kotlin.coroutines.Continuation;

public final class DaoHolder {
    public final WxDatabase_Impl db;
    public final UpsertAdapter upsertAdapter;

    public final DeleteAdapter deleteAdapter;

    public DaoHolder(WxDatabase_Impl db) {
        this.db = db;
        // Kind 0 is the draggable_button INSERT OR REPLACE adapter.
        this.upsertAdapter =
                new UpsertAdapter(db, 0);
        new UpdateAdapter(db, 0);
        new UpdateAdapter(db, 1);
        this.deleteAdapter =
                new DeleteAdapter(db, 0);
    }

    /** Deletes every button (suspend in Kotlin). */
    public Object clearAll(Continuation<Object> continuation) {
        // The true argument runs the callable inside a database transaction.
        return CoroutinesRoom.execute(db, true, new DaoCallable(this, 0, null), continuation);
    }

    /** Inserts or replaces one button; id 0 gets a new id (suspend in Kotlin). */
    public Object insert(ButtonConfig button, Continuation<Object> continuation) {
        return CoroutinesRoom.execute(db, true, new DaoCallable(this, 1, button), continuation);
    }
}
