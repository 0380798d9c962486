package com.minotia.emptyproject.bean.user;

import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;

/**
 * The same current user as SQMUserInfoHelper, for the "pet" request interceptors.
 */
public class PetUserInfoHelper {
    private static final PetUserInfoHelper instance = new PetUserInfoHelper();

    public static PetUserInfoHelper getInstance() {
        return instance;
    }

    public UserInfo getUserInfo() {
        return SQMUserInfoHelper.getInstance().getUserInfo();
    }
}
