package cn.jiguang.verifysdk.api;

/**
 * Stand-in for the JVerification one-tap phone sign-in SDK (cn.jiguang.verifysdk, not served
 * here): the answer to a sign-in, a code with its token or message and the carrier.
 */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
