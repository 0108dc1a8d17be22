package app.gamepad.ui;

import com.lanmedex.wxgamepad.GamePadViewModel;

import java.util.List;

import k3.S5_2;

/**
 * Coroutine body that pushes each received device list into viewModel.mutableGamePadState.
 */
public final class DeviceListCollector extends h5.i_2 implements n5.e_2 {

    public final GamePadViewModel viewModel;

    public Object devices;

    public DeviceListCollector(GamePadViewModel viewModel, f5.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final f5.d_2 f(f5.d_2 continuation, Object obj) {
        DeviceListCollector deviceListCollector;
        // A fresh instance per call keeps each emission's list in its own devices field, so
        // concurrent calls never share it.
        deviceListCollector = new DeviceListCollector(viewModel, continuation);
        deviceListCollector.devices = obj;
        return deviceListCollector;
    }

    @Override
    public final Object k(Object o, Object o1) {
        // The first argument must be a List and the second a continuation, or the casts throw.
        DeviceListCollector deviceListCollector = (DeviceListCollector) f((f5.d_2) o1, (List) o);
        b5.x_2 unit = b5.x_2.a;
        deviceListCollector.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object object) {
        S5_2.b(object);
        List list = (List) this.devices;
        viewModel.mutableGamePadState.i(list);
        return b5.x_2.a;
    }
}
