package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * Stand-in for the JVerification one-tap phone sign-in SDK (cn.jiguang.verifysdk, not served
 * here): there is no carrier network to verify the phone number through, so verification is never
 * enabled and every sign-in or pre-sign-in answers its listener with a failure code; the app then
 * falls back to its own phone sign-in.
 */
public class JVerificationInterface {
    /** The code the listeners get: one-tap sign-in is not available. */
    public static final int CODE_UNAVAILABLE = 6001;
    private static final String MESSAGE_UNAVAILABLE = "一键登录不可用";

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE, null);
        }
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE);
        }
    }

    public static void clearPreLoginCache() {
    }
}
