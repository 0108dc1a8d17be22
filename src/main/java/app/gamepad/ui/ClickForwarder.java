package app.gamepad.ui;

/**
 * Both kinds just invoke the wrapped callback. Only the name passed to the check differs.
 */
public final class ClickForwarder implements n5.a_2 {

    public final int kind;
    public final n5.a_2 action;

    public ClickForwarder(n5.a_2 clickCallback, int i) {
        this.kind = i;
        this.action = clickCallback;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0: {
                n5.a_2 clickCallback = this.action;
                o5.h.f("$onScanClick", clickCallback);
                clickCallback.c();
                return b5.x_2.a;
            }
            default: {
                n5.a_2 clickCallback2 = this.action;
                o5.h.f("$onTap", clickCallback2);
                clickCallback2.c();
                return b5.x_2.a;
            }
        }
    }
}
