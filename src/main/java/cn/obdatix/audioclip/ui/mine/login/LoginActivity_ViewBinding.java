/*
 * ButterKnife binding for LoginActivity: it looks up each bound view by id, assigns it to the
 * activity's field, and nulls those fields again on unbind.
 */
package cn.obdatix.audioclip.ui.mine.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obdatix.audioclip.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no explicit root, views are searched from the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the expected class; the quoted field name is used in that error message.
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        target.rlQQ = Utils.findRequiredViewAsType(source, R.id.rl_login_qq, "field 'rlQQ'", RelativeLayout.class);
        target.rlWeChat = Utils.findRequiredViewAsType(source, R.id.rl_login_weChat, "field 'rlWeChat'", RelativeLayout.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.login_check_btn, "field 'checkBox'", CheckBox.class);
        target.userPrivacy = Utils.findRequiredViewAsType(source, R.id.login_privacy, "field 'userPrivacy'", TextView.class);
        target.tv_phone_show = Utils.findRequiredViewAsType(source, R.id.tv_phone_login_show, "field 'tv_phone_show'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone_login, "field 'tv_phone'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Unbinding works once. target is cleared first, so a second call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSkip = null;
        target.rlQQ = null;
        target.rlWeChat = null;
        target.checkBox = null;
        target.userPrivacy = null;

        target.tv_phone_show = null;
        target.tv_phone = null;
    }
}
