/*
 * Lists the audio files chosen for merging, showing each one's name, size and last-modified date.
 * Rows can be reordered by drag through a caller-supplied ItemTouchHelper, which sets the merge
 * order. Taps on a row are passed back by position through MyClickListener.
 */
package cn.obdatix.audioclip.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.utils.FileUtils;
import cn.obdatix.audioclip.widget.TimeUtils;

import java.util.List;

public class MediaMergeAdapter  extends RecyclerView.Adapter<MediaMergeAdapter.MyViewHolder> {
    private Context mContext;
    private List<Audio> mAudioList;
    private ItemTouchHelper mItemHelper;
    private MediaMergeAdapter.MyClickListener listener;


    public MediaMergeAdapter(Context context, List<Audio> audioList, ItemTouchHelper mItemHelper,MediaMergeAdapter.MyClickListener listener) {
        this.mContext = context;
        this.mAudioList=audioList;
        this.mItemHelper=mItemHelper;
        this.listener= listener;
    }




    @NonNull
    @Override
    public MediaMergeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout_ attributes of item_media_merge are not
        // applied.
        return new MediaMergeAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_media_merge,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaMergeAdapter.MyViewHolder holder, final int position) {
        holder.tv_name.setText(mAudioList.get(position).getDisplayName());
        holder.tv_size.setText(Formatter.formatFileSize(mContext,mAudioList.get(position).getSize()));
        // Each bind fetches file info with mode 1 just to get the last-modified time for the date
        // text.
        Audio audio = FileUtils.getAudioInfo(mAudioList.get(position).getUrl(),1);
        holder.tv_date.setText(TimeUtils.getDateToRecord(audio.getLastModified()));
        // linearLayout and play_item are the same view, so one view takes both the long-press drag
        // and the click.
        holder.linearLayout.setOnLongClickListener(view -> {
            // With a single entry there is nothing to reorder, so dragging is not started.
            if(mAudioList.size()>1){
                mItemHelper.startDrag(holder);//拖拽

            }

            return false;
        });
        // The tag stores the position from bind time, and MyClickListener casts it back to int.
        holder.play_item.setTag(position);//标记位置
        holder.play_item.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return mAudioList.size();
    }

    /**
     * Reads the Integer tag set during binding and hands it to myOnClick together with the clicked
     * view. A view without that tag makes the cast throw.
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
        private TextView tv_size;
        private TextView tv_date;
        private ImageView iv_playing;
        private LinearLayout play_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            // This looks up R.id.play_item, the same id that play_item uses below.
            linearLayout =itemView.findViewById(R.id.play_item);
            tv_name = itemView.findViewById(R.id.mp3_name);
            tv_size=itemView.findViewById(R.id.mp3_size);
            tv_date=itemView.findViewById(R.id.mp3_date);
            iv_playing=itemView.findViewById(R.id.playing_img);
            play_item=itemView.findViewById(R.id.play_item);
        }
    }
}
