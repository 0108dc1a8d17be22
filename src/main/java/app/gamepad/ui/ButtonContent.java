package app.gamepad.ui;

import androidx.compose.foundation.layout.FillElement;

import app.gamepad.screen.TextUnits;
import app.sync.Alignment;
import app.sync.AlignmentHolder;
import app.sync.ComposedModifierKt;
import app.sync.Modifier;
import app.sync.ModifierCompanion;
import checks.NullChecks;
import compose.ComposerUpdateKt;
import core.Dispatchers;
import fonts.FontFamily;
import fonts.FontWeight;
import functions.SuspendFunction3;
import layout.Arrangements;
import layout.BoxKt;
import layout.BoxMeasurePolicy;
import layout.HorizontalArrangement;
import layout.RowContentScope;
import material.Texts;
import node.ComposeUiNode;
import node.ComposeUiNodeFactory;
import node.ComposeUiNodeSetters;
import node.SetterBlock;
import runtime.ComposeRuntimeKt;
import runtime.Composer;
import runtime.LocalMap;
import style.TextAlignment;
import support.Images;
import support.Painters;
import theme.Fonts;

/**
 * Button content that places the icon and the label in a layout node filling its parent. The
 * composer's change flags arrive as the third argument.
 */
public final class ButtonContent implements SuspendFunction3 {
    public final int iconRes;
    public final String label;

    public ButtonContent(String label, int iconRes) {
        this.iconRes = iconRes;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowContentScope scope = (RowContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        NullChecks.checkParameter("$this$Button", scope);
        // When the change flags masked with 0x51 equal 16 and the composer allows skipping, the
        // previous output is kept and nothing below runs.
        if ((intValue & 0x51) == 16 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            HorizontalArrangement arrangement = Arrangements.HORIZONTAL;

            Alignment alignment = AlignmentHolder.VERTICAL;

            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;

            FillElement fillElement = androidx.compose.foundation.layout.b_2.b;

            BoxMeasurePolicy boxMeasurePolicy = BoxKt.measurePolicy(arrangement, alignment, composer, 54);

            int compositeKeyHash = composer.compoundKeyHash;

            LocalMap localMap = composer.currentLocals();

            Modifier modifier = ComposedModifierKt.materialize(composer, fillElement);

            ComposeUiNode.Companion.getClass();

            ComposeUiNodeFactory nodeFactory = ComposeUiNodeSetters.factory;

            // This must stay paired with composer.end(true) below. A new node is created only
            // while inserting; otherwise the existing node is reused.
            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            ComposeRuntimeKt.applyUpdate(boxMeasurePolicy, composer, ComposeUiNodeSetters.setMeasurePolicy);

            ComposeRuntimeKt.applyUpdate(localMap, composer, ComposeUiNodeSetters.setLocalMap);

            SetterBlock setterBlock = ComposeUiNodeSetters.setKeyHash;

            // The key hash is written only on insert or when the remembered value differs, which
            // avoids a redundant update on every recomposition.
            if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposerUpdateKt.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setterBlock);
            }

            ComposeRuntimeKt.applyUpdate(modifier, composer, ComposeUiNodeSetters.setModifier);

            Images.image(Painters.painterResource(iconRes, composer, 0), null,
                    androidx.compose.foundation.layout.b_2.e(200), null, null, 0.0f, null, composer, 440);

            // The label is 18sp in the app font with strong weight.
            long aE = TextUnits.sp(18);

            FontFamily fontFamily = Fonts.appFont;

            FontWeight fontWeight = FontWeight.STRONG;

            Modifier paddedModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, 0.0f, 8, 0.0f, 13);

            TextAlignment textAlignment = new TextAlignment(3);

            Texts.text(label, paddedModifier, 0L,
                    aE, null, fontWeight, fontFamily, 0L, null,
                    textAlignment, 0L, 0, false, 0, 0, null, null,
                    composer, 1772592, 0, 130452);

            composer.end(true);
        }

        return Dispatchers.UNIT;
    }
}
