/*
 * Callback receiving the clicked view, its adapter position and the data item.
 */
package cn.obdatix.audioclip.myadapter;

import android.view.View;

public interface ItemDataOnClick<D> {
    /**
     * 返回点击的item数据内容
     * @param data
     */
    void itemChoose(View view, int position, D data);
}
