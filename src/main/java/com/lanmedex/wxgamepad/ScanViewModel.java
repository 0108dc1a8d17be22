package com.lanmedex.wxgamepad;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state or behavior. Its name appears in MainActivity.getDefaultViewModelProviderFactory's list.
 */
public final class ScanViewModel extends ViewModel {
    public ScanViewModel() {
    }
}
