package cn.obdatix.audioclip.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obdatix.audioclip.R;

import com.stx.xhb.xbanner.XBanner;

/**
 * Looks up HomeFragment's recycler view and banner by id from the inflated layout, assigns them to
 * its fields, and nulls those fields again on unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        // Throws if the id is missing from the layout or the view is not of the expected type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.conversion_list, "field 'mRecyclerView'", RecyclerView.class);
        target.xBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'xBanner'", XBanner.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so this binding keeps no reference to the
        // fragment afterwards.
        this.target = null;
        target.mRecyclerView = null;
        target.xBanner = null;
    }
}
