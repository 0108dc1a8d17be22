/*
 * Holds a call to one of two composable screens until Compose invokes it with a Composer. The
 * constructor chosen fixes switchId: the view-model and handler constructor sets 0 and renders
 * GamePadScreen, and the two-runnable constructor sets 1 and renders QrScannerScreen. firstParam
 * and secondParam hold different types in each case, so invoke casts them back to the types each
 * screen takes.
 */
package app.gamepad.ui;

import com.lanmedex.wxgamepad.ConnectionViewModel;
import com.lanmedex.wxgamepad.GamePadViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.gamepad.screen.GamePadScreenKt;
import app.gamepad.screen.QrScannerScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda implements Function2 {
    public final ConnectionViewModel connectionModel;
    /**
     * The stored change bitmask is handed to the screen on every invoke, after the update step
     * below.
     */
    public final int changedFlags;
    public final Object firstParam;
    public final Function0 secondParam;
    public final int switchId;

    /**
     * Case 1 keeps the two runnables in order, so QrScannerScreen receives firstAction before
     * secondAction.
     */
    public ComposableActionLambda(ConnectionViewModel connectionViewModel, ClickActionRunnable firstAction, ClickActionRunnable secondAction, int changedFlags) {
        this.switchId = 1;
        this.connectionModel = connectionViewModel;
        this.firstParam = firstAction;
        this.secondParam = secondAction;
        this.changedFlags = changedFlags;
    }

    /**
     * Case 0 puts the GamePad view model in firstParam and the click handler in secondParam, which
     * is the reverse of where case 1 puts its runnables.
     */
    public ComposableActionLambda(GamePadViewModel gamePadViewModel, ConnectionViewModel connectionViewModel, ClickActionHandler clickActionHandler, int changedFlags) {
        this.switchId = 0;
        this.firstParam = gamePadViewModel;
        this.connectionModel = connectionViewModel;
        this.secondParam = clickActionHandler;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int switchId = this.switchId;
        Object first = this.firstParam;
        // The low bit is forced on before updateChangedFlags. The changed argument passed in is not used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (switchId) {
            case 0:
                ConnectionViewModel connectionViewModel = this.connectionModel;
                GamePadScreenKt.GamePadScreen((GamePadViewModel) first, connectionViewModel, (ClickActionHandler) this.secondParam, composer, updatedFlags);
                break;
            default:
                ConnectionViewModel connectionViewModel2 = this.connectionModel;
                // Any switchId other than 0 takes this branch, though the constructors only ever
                // set 1 here.
                QrScannerScreenKt.QrScannerScreen(connectionViewModel2, (ClickActionRunnable) first, (ClickActionRunnable) this.secondParam, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
