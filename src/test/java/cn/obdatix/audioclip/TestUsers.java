package cn.obdatix.audioclip;

import cn.obdatix.audioclip.ui.mine.login.LoginActivity;

import com.minotia.emptyproject.api.SQMCommonApiServiceHelper;
import com.minotia.emptyproject.api.TestAppServer;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.selnovel.common.api.RxObserver;

import java.util.concurrent.atomic.AtomicReference;

/** Test helper, the saved user: back to a guest, or a phone login at the app server stand-in. */
public final class TestUsers {

    private TestUsers() {
    }

    /** Saves a guest (no login) as the current user. */
    public static void guest() {
        SQMUserInfoHelper.getInstance().saveUserInfo(new UserInfo(), false);
    }

    /** A phone login at the server, kept as the app keeps it. */
    public static UserInfo logIn(String mobile) throws InterruptedException {
        AtomicReference<UserInfo> user = new AtomicReference<>();
        SQMCommonApiServiceHelper.getInstance().login(LoginActivity.createFromPhoneUserInfo(mobile))
                .subscribe(new RxObserver<UserInfo>(null, false) {
                    @Override
                    public void onSuccess(UserInfo data) {
                        SQMUserInfoHelper.getInstance().saveUserInfo(data, true);
                        user.set(data);
                    }
                });
        TestAppServer.await(() -> user.get() != null);
        return user.get();
    }
}
