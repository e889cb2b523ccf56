// Stand-in for the one-tap phone sign-in SDK; see README.
package com.module.jpush.sdk;

public interface JGVerifyListener {
    void onResult(int code, String content, String operator);
}
