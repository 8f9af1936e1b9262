package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for the JPush SDK's TagAliasCallback (not served by Maven Central): result of setAliasAndTags, code 0 = set. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
