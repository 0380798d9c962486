/*
 * Shows a list of Audio entries that can be reordered by drag and deleted per row. The caller
 * supplies both the ItemTouchHelper that performs the drag and the click listener for the delete
 * buttons. The adapter only wires these two to each row, using the shared audio list as the data
 * source.
 */
package cn.obdatix.audioclip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.bean.Audio;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MyViewHolder>  {
    private Context mContext;
    private List<Audio> mAudioList;
    private ItemTouchHelper mItemHelper;
    private MyClickListener listener;


    public MediaAdapter( Context context, List<Audio> audioList, ItemTouchHelper mItemHelper,MyClickListener listener) {
        this.mContext = context;
        this.mAudioList=audioList;
        this.mItemHelper=mItemHelper;
        this.listener= listener;
    }




    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the layout_ attributes on the root of
        // item_media_pop are not applied as layout params.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_media_pop,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The label starts with the zero-based position, so the first entry shows as "0.name".
        holder.tv_name.setText(position+"."+mAudioList.get(position).getDisplayName());
        holder.linearLayout.setOnLongClickListener(view -> {
            // Dragging starts only when there are at least two entries. Returning false leaves the
            // long click unconsumed.
            if(mAudioList.size()>1){
                mItemHelper.startDrag(holder);//拖拽

            }

            return false;
        });
        // The delete button carries its row position as its tag, and MyClickListener reads it back
        // when the button is clicked.
        holder.ibn_delete.setTag(position);//标记位置
        holder.ibn_delete.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return mAudioList.size();
    }

    /**
     * Turns a plain click into a position-aware callback. The click only works on views whose tag
     * holds an Integer, as set in onBindViewHolder; any other tag makes the cast throw.
     */
    public  abstract  static class  MyClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();//获得标记
            myOnClick(position,v);
        }

        public abstract void myOnClick(int position,View v);
    }


    class  MyViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearLayout;
        private TextView tv_name;
        private ImageButton ibn_delete;
        public MyViewHolder(View itemView) {
            super(itemView);
            linearLayout =itemView.findViewById(R.id.lt_media_pop_item);
            tv_name = itemView.findViewById(R.id.tv_media_pop_name_item);
            ibn_delete=itemView.findViewById(R.id.ibn_media_pop_delete_item);
        }
    }
}
