/*
 * Stand-in for the carrier one-tap login SDK (not served by any registry): the answer of a
 * login request, see JVerificationInterface.
 */
package cn.jiguang.verifysdk.api;

/**
 * Receives one login result per request.
 */
public interface VerifyListener {
    /** code 6000 with the login token as content; any other code is a failure with its reason. */
    void onResult(int code, String content, String operator);
}
