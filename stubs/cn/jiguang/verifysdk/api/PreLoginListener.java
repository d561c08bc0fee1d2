package cn.jiguang.verifysdk.api;

/**
 * Stand-in for the JVerification one-tap phone sign-in SDK (cn.jiguang.verifysdk, not served
 * here): the answer to a pre-sign-in.
 */
public interface PreLoginListener {
    void onResult(int code, String content);
}
