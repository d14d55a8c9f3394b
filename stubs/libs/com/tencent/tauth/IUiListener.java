// Stand-in for the QQ open SDK (Tencent open_sdk, never on a public registry).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
