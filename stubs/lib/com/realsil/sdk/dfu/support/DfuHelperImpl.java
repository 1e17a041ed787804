/*
 * Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu): text for the process states. The
 * stand-in has no resources of its own; it names the app's strings for an update running
 * (updating), done (upgrade_succeed) and failed (update_fail).
 */
package com.realsil.sdk.dfu.support;

import com.priraro.livefit.R;
import com.realsil.sdk.dfu.utils.DfuAdapter;

public final class DfuHelperImpl {

    private DfuHelperImpl() {
    }

    /**
     * String resource describing a process state given to onProcessStateChanged.
     */
    public static int getProgressStateResId(int state) {
        switch (state) {
            case DfuAdapter.PROCESS_COMPLETED:
                return R.string.upgrade_succeed;
            case DfuAdapter.PROCESS_ABORTED:
                return R.string.update_fail;
            case DfuAdapter.PROCESS_STARTED:
            case DfuAdapter.PROCESS_TRANSFERRING:
            default:
                return R.string.updating;
        }
    }
}
