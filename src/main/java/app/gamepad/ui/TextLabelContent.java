package app.gamepad.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.gamepad.screen.QrScannerScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TextLabelContent implements Function2 {
    public final String text;
    public final int labelId;
    public final Function0 content;
    public final int changedFlags;

    public TextLabelContent(String str, int i, Function0 entry, int i2) {
        this.text = str;
        this.labelId = i;
        this.content = entry;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        String str = this.text;
        Intrinsics.checkNotNullParameter(str, "$text");
        // Calls ShowMessage again with the captured arguments, with the lowest bit of changedFlags
        // forced on before updateChangedFlags.
        QrScannerScreenKt.ShowMessage(str, this.labelId, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
