/* Stand-in for the maker's WeChat wrapper (no file of the project holds it, no registry serves it): the WeChat
   profile a login hands back (field names as WeChat's user-info answer). The stand-in never logs in, so it never
   makes one. */
package com.thl.wechatutils.bean;

public class WXUserInfo {

    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
