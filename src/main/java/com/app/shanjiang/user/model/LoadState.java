/*
 * Three list-loading modes, each carrying a fixed integer code read through getState.
 */
package com.app.shanjiang.user.model;

public enum LoadState {
    REFRESH_LOAD(0),
    LOAD_MORE(1),
    FIRST_LOAD(2);

    private int mState;
    LoadState(int i) {
        mState = i;
    }

    public int getState() {
        return mState;
    }
}
