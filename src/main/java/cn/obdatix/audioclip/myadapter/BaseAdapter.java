/*
 * Generic RecyclerView adapter that inflates each row's view binding by reflection and leaves
 * filling it to subclasses. A subclass supplies its data type D and binding type V as concrete
 * type arguments. onCreateViewHolder reads V from those arguments and calls its static inflate
 * method. onBindViewHolder hands the holder's binding, the item and its position to setDataView.
 * Subclasses forward clicks through sendOnClick to the optional ItemDataOnClick.
 */
package cn.obdatix.audioclip.myadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseAdapter<D, V extends ViewBinding> extends RecyclerView.Adapter<BaseViewHolder<V>> {

    private final List<D> dataList;
    private final ItemDataOnClick<D> itemDataOnClick;
    /**
     * Only the most recent inflation is held here; each holder keeps its own binding reference.
     */
    private V binding;

    public BaseAdapter(List<D> dataList, ItemDataOnClick<D> itemDataOnClick) {
        this.dataList = dataList;
        this.itemDataOnClick = itemDataOnClick;
    }

    @NonNull
    @Override
    public BaseViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //通过反射获取布局文件
        Type type = getClass().getGenericSuperclass();
        // This is a ParameterizedType only when the runtime class extends BaseAdapter directly
        // with concrete arguments. For example, FooAdapter extends BaseAdapter<Foo,
        // ItemFooBinding> yields [Foo, ItemFooBinding], so index 1 is the binding class.
        if (type instanceof ParameterizedType) {
            try {
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                //参数1绑定的Class
                Class<V> cls = (Class<V>) ((ParameterizedType) type).getActualTypeArguments()[1];
                //参数2，绑定需要的参数
                Method method = cls.getMethod("inflate", LayoutInflater.class);
                //参数3，用和反射调用的对象
                binding = (V) method.invoke(null, layoutInflater);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new BaseViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<V> holder, int position) {
        // Subclasses receive the cached binding rather than looking up views, so no findViewById
        // happens per bind.
        setDataView(holder.mView, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (null == dataList) ? 0 : dataList.size();
    }

    /**
     * Meant to be called from click listeners that subclasses attach in setDataView; without a
     * callback the click is dropped.
     */
    protected void sendOnClick(View view, int position, D data) {
        if (itemDataOnClick != null) {
            itemDataOnClick.itemChoose(view, position, data);
        }
    }

    //设置控件内容
    protected abstract void setDataView(V view, D data, int position);

}
