// Plain stand-in for Umeng push (not runnable here): only the members this app calls.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
