/*
 * ViewHolder that uses a view binding's root as its item view and keeps the binding in a public
 * field for the adapter's setDataView.
 */
package cn.obdatix.audioclip.myadapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
    public V mView;

    public BaseViewHolder(@NonNull V mView) {
        super(mView.getRoot());
        this.mView = mView;
    }
}
