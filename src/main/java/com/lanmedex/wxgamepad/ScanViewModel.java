package com.lanmedex.wxgamepad;

import androidx.lifecycle.Z_2;

/**
 * Holds no state or behavior. Its name appears in MainActivity.g's list.
 */
public final class ScanViewModel extends Z_2 {
    public ScanViewModel() {
    }
}
