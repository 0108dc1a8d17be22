package app.gamepad.ui;

import buttons.ButtonConfig;
import checks.NullChecks;
import core.Dispatchers;
import functions.FloatSupplier;

public final class ButtonClickHandler implements FloatSupplier {
    @Override
    public final Object invoke(Object obj) {
        // Only checks that the argument is non-null. A non-ButtonConfig argument fails the cast.
        NullChecks.checkParameter("button", (ButtonConfig) obj);
        return Dispatchers.UNIT;
    }
}
