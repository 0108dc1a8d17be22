package app.gamepad.ui;

import k3.S5_2;

/**
 * Coroutine body whose only work is the S5_2.b call in o.
 */
public final class InputStateCollector extends h5.i_2 implements n5.e_2 {

    public InputStateCollector(int i, f5.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final f5.d_2 f(f5.d_2 continuation, Object obj) {
        // The arity 2 is fixed here, whatever value the original instance was built with.
        return new InputStateCollector(2, continuation);
    }

    @Override
    public final Object k(Object o, Object o1) {
        // The first argument must be a y5.x_2.
        InputStateCollector state = (InputStateCollector) create((f5.d_2) o1, (y5.x_2) o);
        b5.x_2 unit = b5.x_2.a;
        state.o(unit);
        return unit;
    }

    private InputStateCollector create(f5.d_2 continuation, Object obj) {
        return (InputStateCollector) f(continuation, obj);
    }

    @Override
    public final Object o(Object object) {
        S5_2.b(object);
        return b5.x_2.a;
    }
}
