/* Stand-in for the QQ Connect SDK (not served by any registry here): the error a failed request reports. */
package com.tencent.tauth;

public class UiError {

    public int errorCode;
    public String errorMessage;
}
