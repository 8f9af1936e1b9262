package cn.jiguang.verifysdk.api;

/** Stand-in for the JVerification SDK's VerifyListener (not served by Maven Central): result of loginAuth, code 6000 = content is the login token. */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
