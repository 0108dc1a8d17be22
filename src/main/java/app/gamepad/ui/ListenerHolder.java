package app.gamepad.ui;

import inject.Binding;
import provision.Source;

/**
 * Holds four providers and adds no behaviour beyond the Binding and Source types.
 */
public final class ListenerHolder implements Binding, Source {
    public ComponentProvider primary;
    public ComponentProvider secondary;

    public ComponentProvider tertiary;
    public ComponentProvider quaternary;
}
