/* Stand-in for the QQ Connect SDK (not served by any registry here): the session token a profile request is made
   with. The stand-in has no session, so it carries nothing. */
package com.tencent.connect.auth;

public class QQToken {
}
