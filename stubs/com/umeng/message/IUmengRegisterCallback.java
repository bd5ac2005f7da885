// Stands in for the Umeng push SDK's IUmengRegisterCallback (com.umeng.message, push service not rebuilt): told the device token once registration ends.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
