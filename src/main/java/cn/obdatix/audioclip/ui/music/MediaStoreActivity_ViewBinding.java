/*
 * Fills the six annotated view fields of MediaStoreActivity with views found by id, and nulls them
 * again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any given root view.
 */
package cn.obdatix.audioclip.ui.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obdatix.audioclip.R;

import com.google.android.material.tabs.TabLayout;

public class MediaStoreActivity_ViewBinding implements Unbinder {
    private MediaStoreActivity target;

    public MediaStoreActivity_ViewBinding(MediaStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MediaStoreActivity_ViewBinding(MediaStoreActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted string names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.as_iv_bask, "field 'mIvBack'", ImageView.class);
        target.rlMultiple = Utils.findRequiredViewAsType(source, R.id.rl_multiple, "field 'rlMultiple'", RelativeLayout.class);
        target.itemCheckNumber = Utils.findRequiredViewAsType(source, R.id.tv_media_choose, "field 'itemCheckNumber'", TextView.class);
        target.itemNext = Utils.findRequiredViewAsType(source, R.id.tv_media_confirm, "field 'itemNext'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the fields makes a second unbind throw instead of silently
        // repeating.
        MediaStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;
        target.mIvBack = null;
        target.rlMultiple = null;
        target.itemCheckNumber = null;
        target.itemNext = null;
    }
}
