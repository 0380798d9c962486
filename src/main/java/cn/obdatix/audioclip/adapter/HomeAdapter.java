/*
 * Binds HomeItem entries to a quick-adapter list row. Each item fully supplies its row's look:
 * background drawable, icon resource, label and label colour.
 */
package cn.obdatix.audioclip.adapter;

import androidx.annotation.Nullable;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.bean.HomeItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeItem, BaseViewHolder> {



    public HomeAdapter(int layoutResId, @Nullable List<HomeItem> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeItem item) {

        helper.getView(R.id.home_item_parent).setBackground(item.getParentBg());//设置背景
        helper.setImageResource(R.id.home_item_icon, item.getIconId());//设置图标
        helper.setText(R.id.home_item_text, item.getText());//设置文字
        helper.setTextColor(R.id.home_item_text, item.getColor());//设置文字颜色
    }
}
