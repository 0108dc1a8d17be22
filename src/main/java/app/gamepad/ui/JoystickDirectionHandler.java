/*
 * Turns a joystick position into key presses and releases sent through a ConnectionViewModel.
 * switchId 0 maps negative y, negative x, positive y and positive x to i, j, k and l, and any
 * other id maps them to w, a, s and d. Each call collects the keys whose axis passes the
 * threshold. It then sends pressKey for every group key outside that set and releaseKey for each
 * key inside it. Every call also prints the position to standard output.
 */
package app.gamepad.ui;

import com.lanmedex.wxgamepad.ConnectionViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class JoystickDirectionHandler implements Function2 {
    public final ConnectionViewModel connectionModel;
    /**
     * switchId 0 selects the i/j/k/l mapping, and every other value falls through to the w/s/a/d
     * mapping.
     */
    public final int switchId;

    public JoystickDirectionHandler(ConnectionViewModel connectionViewModel, int switchId) {
        this.switchId = switchId;
        this.connectionModel = connectionViewModel;
    }

    // A key counts as active once the stick passes 150 units in its direction.
    @Override
    public final Object invoke(Object xArg, Object yArg) {
        int switchId = this.switchId;
        // Both arguments arrive boxed and must be Float. JoystickMoveHandler passes doubled drag
        // offsets here.
        float x = ((Float) xArg).floatValue();
        float y = ((Float) yArg).floatValue();
        switch (switchId) {
            case 0:
                ConnectionViewModel connectionViewModel = this.connectionModel;
                System.out.println((Object) ("Joystick moved right: " + x + ", " + y));
                // LinkedHashSet keeps insertion order and holds each key once, so releases go out
                // in the order the checks run.
                LinkedHashSet activeKeys = new LinkedHashSet();
                // The comparisons are strict, so exactly -150 or 150 activates nothing. A diagonal
                // such as x 200, y -200 activates both i and l.
                if (y < -150.0f) {
                    activeKeys.add("i");
                }
                if (x < -150.0f) {
                    activeKeys.add("j");
                }
                if (y > 150.0f) {
                    activeKeys.add("k");
                }
                if (x > 150.0f) {
                    activeKeys.add("l");
                }
                List allKeys = CollectionsKt.listOf(new String[]{"i", "j", "k", "l"});
                // Example with the stick near the centre: x 20, y -40 passes no threshold, so i,
                // j, k and l all get pressKey.
                if (activeKeys.isEmpty()) {
                    Iterator it = allKeys.iterator();
                    while (it.hasNext()) {
                        connectionViewModel.pressKey((String) it.next());
                    }
                    break;
                } else {
                    Iterable iterable = allKeys;
                    // inactiveKeys keeps the group's list order. With activeKeys {i, l} it holds j
                    // and k, which get pressKey before i and l get releaseKey.
                    ArrayList inactiveKeys = new ArrayList();
                    for (Object key : iterable) {
                        if (!activeKeys.contains(key)) {
                            inactiveKeys.add(key);
                        }
                    }
                    // Within one call, every pressKey is sent before any releaseKey.
                    Iterator it2 = inactiveKeys.iterator();
                    while (it2.hasNext()) {
                        connectionViewModel.pressKey((String) it2.next());
                    }
                    Iterator it3 = activeKeys.iterator();
                    while (it3.hasNext()) {
                        connectionViewModel.releaseKey((String) it3.next());
                    }
                    break;
                }
            default:
                ConnectionViewModel connectionViewModel2 = this.connectionModel;
                System.out.println((Object) ("Joystick moved: " + x + ", " + y));
                LinkedHashSet activeKeys2 = new LinkedHashSet();
                // The two y tests can never both pass, and neither can the two x tests, so at most
                // two keys are active at once. For example, y -200 with x 0 gives {w}.
                if (y < -150.0f) {
                    activeKeys2.add("w");
                }
                if (y > 150.0f) {
                    activeKeys2.add("s");
                }
                if (x < -150.0f) {
                    activeKeys2.add("a");
                }
                if (x > 150.0f) {
                    activeKeys2.add("d");
                }
                List allKeys2 = CollectionsKt.listOf(new String[]{"w", "s", "a", "d"});
                if (activeKeys2.isEmpty()) {
                    Iterator it4 = allKeys2.iterator();
                    while (it4.hasNext()) {
                        connectionViewModel2.pressKey((String) it4.next());
                    }
                    break;
                } else {
                    Iterable iterable2 = allKeys2;
                    ArrayList inactiveKeys2 = new ArrayList();
                    for (Object key : iterable2) {
                        if (!activeKeys2.contains(key)) {
                            inactiveKeys2.add(key);
                        }
                    }
                    Iterator it5 = inactiveKeys2.iterator();
                    while (it5.hasNext()) {
                        connectionViewModel2.pressKey((String) it5.next());
                    }
                    Iterator it6 = activeKeys2.iterator();
                    while (it6.hasNext()) {
                        connectionViewModel2.releaseKey((String) it6.next());
                    }
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
