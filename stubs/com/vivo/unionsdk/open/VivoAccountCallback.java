// Stand-in for vivo's union (account) SDK: the callback that a login answers.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String username, String openid, String authToken);

    void onVivoAccountLogout(int errorCode);

    void onVivoAccountLoginCancel();
}
