/*
 * Draws the inside of a Button: a row that fills the button and centres its content on both axes,
 * holding an icon drawn from a drawable resource and then a bold, centred label. Both values are
 * fixed when the object is built, and each composition reads them. The body creates or reuses one
 * layout node, sets its measure policy, composition locals, key hash and modifier, and then emits
 * the Image and Text as children before the node is closed.
 */
package app.gamepad.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import app.gamepad.ui.theme.ThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import layout.Modifiers;
import material.Texts;

public final class ButtonContent implements Function3 {
    /**
     * Drawable resource id passed to painterResource for the icon.
     */
    public final int iconRes;
    public final String label;

    public ButtonContent(String label, int iconRes) {
        this.iconRes = iconRes;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // Skips the body only when the masked change flags equal 16 and the composer allows
        // skipping, and the earlier output is then kept. For example, changed = 16 gives 16 & 0x51
        // = 16, which can skip, while changed = 17 gives 17, so the row is drawn again.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getCenter();

            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();

            Modifier.Companion modifierCompanion = Modifier.Companion;

            Modifier fillElement = SizeKt.fillMaxSize(modifierCompanion, 1.0f);

            // Centre arrangement and centre-vertical alignment together put the icon and label in
            // the middle of the button.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, alignment, composer, 54);

            // The key hash, locals and materialized modifier are read before the node is started
            // because they are applied to that node below.
            int compositeKeyHash = composer.getCompoundKeyHash();

            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();

            Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillElement);

            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();

            // This must stay paired with composer.endNode() below. A new node is created only
            // while inserting; otherwise the existing node is reused.
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

            Updaters.set(rowMeasurePolicy, composer, setMeasurePolicy);

            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

            Updaters.set(localMap, composer, setLocalMap);

            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

            // The key hash is written when the node is new or when the remembered hash differs
            // from the current one. In every other case the node keeps its hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                Updaters.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }

            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();

            Updaters.set(modifier, composer, setModifier);

            // The icon has a null content description, so accessibility services get no text for
            // it. Its size comes from Modifiers.size with 200.
            ImageKt.Image(PainterResources_androidKt.painterResource(iconRes, composer, 0), null,
                    Modifiers.size(modifierCompanion, 200), null, null, 0.0f, null, composer, 440, 120);

            long fontSize = TextUnitKt.getSp(18);

            FontFamily fontFamily = ThemeKt.AppFontFamily;

            FontWeight fontWeight = FontWeight.Companion.getBold();

            // Only the top padding is 8. The start, end and bottom padding are 0.
            Modifier paddedModifier = Modifiers.padding(modifierCompanion, 0.0f, 8, 0.0f, 0.0f);

            TextAlign textAlignment = Texts.center();

            // Draws the label in the app font at 18 sp, bold and centred. Text emitted here
            // becomes the second child of the row node.
            Texts.text(label, paddedModifier, 0L,
                    fontSize, null, fontWeight, fontFamily, 0L, null,
                    textAlignment, 0L, 0, false, 0, 0, null, null,
                    composer, 1772592, 0, 130452);

            // Closes the node, so the Image and Text above become its children.
            composer.endNode();
        }

        return Unit.INSTANCE;
    }
}
