package app.gamepad.ui;

import com.lanmedex.wxgamepad.GamePadViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that pushes each received device list into viewModel.mutableGamePadState.
 */
public final class DeviceListCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GamePadViewModel viewModel;

    public Object devices;

    public DeviceListCollector(GamePadViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DeviceListCollector deviceListCollector;
        // A fresh instance per call keeps each emission's list in its own devices field, so
        // concurrent calls never share it.
        deviceListCollector = new DeviceListCollector(viewModel, continuation);
        deviceListCollector.devices = obj;
        return deviceListCollector;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a List and the second a continuation, or the casts throw.
        DeviceListCollector deviceListCollector = (DeviceListCollector) create((List) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        deviceListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        List list = (List) this.devices;
        viewModel.mutableGamePadState.setValue(list);
        return Unit.INSTANCE;
    }
}
