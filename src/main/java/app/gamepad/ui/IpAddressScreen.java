/*
 * Composes the address-entry panel: a centered column with a full-width row of two buttons, then a
 * text field showing ipAddress, then a fixed hint line. The first button runs a VisibilitySetter
 * over isVisible, the second a ClickActionHandler built from onConnect and isVisible, and field
 * edits reach onIpChange through a ResourceDisposer. Each callback sits in its own remembered
 * slot, so it lives across recompositions until its key changes.
 */
package app.gamepad.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import layout.Arrangements;
import material.Texts;

public final class IpAddressScreen implements Function2 {
    public final String ipAddress;
    public final Function1 onIpChange;
    public final Function0 onConnect;
    public final MutableState isVisible;

    public IpAddressScreen(String ipAddress, Function1 onIpChange, Function0 onConnect, MutableState isVisible) {
        this.ipAddress = ipAddress;
        this.onIpChange = onIpChange;
        this.onConnect = onConnect;
        this.isVisible = isVisible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The whole body is skipped only when the low flag bits equal 2 and composer.getSkipping() is true.
        // In every other case the full column is emitted again.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Outer column: button row, address field and hint text
            Arrangement.Vertical columnArrangement = Arrangements.spacedBy(2);
            // Children of the column are centered horizontally and separated by the spacing from
            // Arrangements.spacedBy(2).
            Alignment.Horizontal columnAlignment = Alignment.Companion.getCenterHorizontally();
            Modifier.Companion emptyModifier = Modifier.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 54);
            // The key hash, the composition locals and the materialized modifier are read before
            // the column node is opened, and are then written onto that node.
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            // On first composition a new layout node is made from the factory; on later passes the
            // node already at this position is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updaters.set(columnPolicy, composer, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updaters.set(columnLocals, composer, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // one, so an unchanged hash causes no node update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                Updaters.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updaters.set(columnModifier, composer, setModifier);
            // Row holding the two buttons
            Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getSpaceBetween();
            // The row spans the full width, so SpaceBetween pushes the first button to the start
            // edge and the second to the end edge.
            Modifier fillWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0f);
            // Row children are aligned to the top of the row.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignment.Companion.getTop(), composer, 6);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            // The row repeats the column's node sequence, nested inside it. endNode() after the
            // buttons closes the row, and the final endNode() closes the column.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(rowPolicy, composer, setMeasurePolicy);
            Updaters.set(rowLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                Updaters.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            Updaters.set(rowModifier, composer, setModifier);
            // Each startReplaceGroup(key) group is closed by the endReplaceGroup() right after its remembered value, which
            // keeps group starts and ends balanced.
            composer.startReplaceGroup(-2144535506);
            // The dismiss action is created once, when the slot is empty, and reused afterwards;
            // it has no key, so it keeps the isVisible captured when it was first built.
            Object onDismissObj = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableState isVisible = this.isVisible;
            if (onDismissObj == empty) {
                onDismissObj = new VisibilitySetter(isVisible, 2);
                composer.updateRememberedValue(onDismissObj);
            }
            Function0 onDismiss = (Function0) onDismissObj;
            composer.endReplaceGroup();
            // The dismiss button uses ButtonStyles.disabledStyle as its styled part, with all
            // other parameters left at their defaults.
            ButtonKt.Button(onDismiss, null, false, null, null, null, null, null, null, ButtonStyles.disabledStyle, composer, 805306374, 510);
            composer.startReplaceGroup(-2144530057);
            Function0 connectHandler = onConnect;
            // composer.changed compares connectHandler with the value recorded on the last pass
            // and records the new one.
            boolean onConnectChanged = composer.changed(connectHandler);
            Object onConnectObj = composer.rememberedValue();
            // This callback is rebuilt when composer.changed reports a change for connectHandler or the
            // slot is empty, so the click wraps the current onConnect.
            if (onConnectChanged || onConnectObj == empty) {
                onConnectObj = new ClickActionHandler(connectHandler, 0, isVisible);
                composer.updateRememberedValue(onConnectObj);
            }
            Function0 onConnectClick = (Function0) onConnectObj;
            composer.endReplaceGroup();
            // The connect button uses ButtonStyles.errorStyle in the same parameter position as
            // the first button's style.
            ButtonKt.Button(onConnectClick, null, false, null, null, null, null, null, null, ButtonStyles.errorStyle, composer, 805306368, 510);
            // Closes the row, so the text field and the hint that follow become children of the
            // column.
            composer.endNode();
            composer.startReplaceGroup(1355626904);
            Function1 onIpChange = this.onIpChange;
            boolean onIpChangeChanged = composer.changed(onIpChange);
            Object onValueChangeObj = composer.rememberedValue();
            // The value-change callback is rebuilt on the same rule, keyed on onIpChange.
            if (onIpChangeChanged || onValueChangeObj == empty) {
                onValueChangeObj = new ResourceDisposer(0, onIpChange);
                composer.updateRememberedValue(onValueChangeObj);
            }
            Function1 onValueChange = (Function1) onValueChangeObj;
            composer.endReplaceGroup();
            // The text field's label content comes from ButtonStyles.focusStyle.
            Function2 label = ButtonStyles.focusStyle;
            // The field displays the ipAddress string it was given. Edits go through onValueChange
            // to onIpChange and never assign this field.
            TextFieldKt.TextField(ipAddress, onValueChange, null, false, false, null, label, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1572864, 0, 0, 8388540);
            // The hint is a fixed English string that does not depend on any field of this class.
            Texts.text("Enter the IP address of the Computer", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            // Closes the column node opened at the start of this branch.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
