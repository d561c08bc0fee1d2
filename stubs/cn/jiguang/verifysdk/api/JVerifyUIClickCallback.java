package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the JVerification one-tap phone sign-in SDK (cn.jiguang.verifysdk, not served
 * here): a click on a custom view of the sign-in page.
 */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
