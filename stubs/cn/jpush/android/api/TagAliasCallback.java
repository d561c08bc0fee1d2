package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush push SDK (cn.jpush, not served here): the answer to an alias or tag call.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
