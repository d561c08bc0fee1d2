package com.mob;

/**
 * Stand-in for the MobSDK base (com.mob, not served here): the privacy-policy grant is sent to no
 * server, so its callback answers onFailure.
 */
public class MobSDK {

    public static void setAllowDialog(boolean allow) {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onFailure(new Throwable("MobSDK is not available"));
        }
    }
}
