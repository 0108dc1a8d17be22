package app.gamepad.ui;

import app.gamepad.screen.QrScannerScreen;

public final class TextLabelContent implements n5.e_2 {
    public final String text;
    public final int labelId;
    public final n5.a_2 content;
    public final int changedFlags;

    public TextLabelContent(String str, int i, n5.a_2 entry, int i2) {
        this.text = str;
        this.labelId = i;
        this.content = entry;
        this.changedFlags = i2;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        k0.p_2 composer = (k0.p_2) obj;
        ((Integer) obj2).getClass();
        String str = this.text;
        o5.h.f("$text", str);
        // Calls ShowMessage again with the captured arguments, with the lowest bit of changedFlags
        // forced on before k0.d_2.S.
        QrScannerScreen.ShowMessage(str, this.labelId, this.content, composer, k0.d_2.S(this.changedFlags | 1));
        return b5.x_2.a;
    }
}
