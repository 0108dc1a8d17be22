package app.gamepad.ui;

public final class ClientFactory implements a5.a_2 {
    @Override
    public final Object get() {
        return new V4.f_2();
    }
}
