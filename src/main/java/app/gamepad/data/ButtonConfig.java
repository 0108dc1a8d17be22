package app.gamepad.data;

/** One draggable pad button, a row of table draggable_button: position and size, key sent, icon. */
public final class ButtonConfig {
    public final int id;
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final String key;
    public final int icon;

    public ButtonConfig(int id, float x, float y, float width, float height, String key, int icon) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.key = key;
        this.icon = icon;
    }
}
