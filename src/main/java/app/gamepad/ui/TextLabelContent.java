/*
 * Restarts a ShowMessage call during recomposition: it keeps the text, label id, content lambda
 * and flags of the original call and replays the call on the composer it is given.
 */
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

    public TextLabelContent(String text, int labelId, Function0 content, int changedFlags) {
        this.text = text;
        this.labelId = labelId;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        String text = this.text;
        // If the captured text is null, this check throws before ShowMessage is called.
        Intrinsics.checkNotNullParameter(text, "$text");
        // Calls ShowMessage again with the captured arguments, with the lowest bit of changedFlags
        // forced on before updateChangedFlags.
        QrScannerScreenKt.ShowMessage(text, this.labelId, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
