package cn.jiguang.verifysdk.api;

/**
 * Stand-in for the JVerification one-tap phone sign-in SDK (cn.jiguang.verifysdk, not served
 * here): events of the sign-in page, which the stand-in never shows.
 */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String message);
}
