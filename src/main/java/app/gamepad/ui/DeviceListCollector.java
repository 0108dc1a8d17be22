/*
 * Acts as a coroutine collector that takes each emitted button list and stores it in the game pad
 * view model's mutable state. invoke makes a fresh collector for the value and runs its body
 * directly with Unit as the result.
 */
package app.gamepad.ui;

import com.lanmedex.wxgamepad.GamePadViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DeviceListCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GamePadViewModel viewModel;

    /**
     * Holds the list given to create. invokeSuspend reads it and casts it to List.
     */
    public Object buttons;

    public DeviceListCollector(GamePadViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DeviceListCollector collector;
        // A fresh instance per call keeps each emission's list in its own buttons field, so
        // concurrent calls never share it.
        collector = new DeviceListCollector(viewModel, continuation);
        collector.buttons = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value must be a List, or the cast fails before any state changes.
        DeviceListCollector collector = (DeviceListCollector) create((List) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so the value is stored before invoke returns.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List list = (List) this.buttons;
        // Replaces the whole state value with the new list rather than merging it.
        viewModel.mutableGamePadState.setValue(list);
        return Unit.INSTANCE;
    }
}
