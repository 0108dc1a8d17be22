/*
 * A value with no fields that acts as if id were 0 and isFirstLaunch were false. Any two instances
 * are equal, and hashCode is always Boolean.hashCode(false) + 0, which is 1237.
 */
package app.gamepad.ui;

public final class FirstLaunchState {
    public FirstLaunchState() {}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FirstLaunchState)) {
            return false;
        } else {
            ((FirstLaunchState) obj).getClass();
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(0 != 0) + 0 * 31;
    }

    @Override
    public final String toString() {
        return "FirstLaunch(id=" + 0 + ", isFirstLaunch=" + (0 != 0) + ")";
    }
}
