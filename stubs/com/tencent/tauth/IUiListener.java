/* Stand-in for the QQ Connect SDK (not served by any registry here): the callback of a login or profile request. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
