package com.alrilia.user.util;

/**
 * Called when DataUtil has finished its work.
 */
public interface OnFinishSelect {
    void onFinishSelect();
}
