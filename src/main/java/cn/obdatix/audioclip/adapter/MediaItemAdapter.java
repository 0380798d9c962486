/*
 * Binds Audio entries to list rows. A row shows name, formatted size, duration and last-modified
 * date, and its colours and icon change when the entry is marked as playing.
 */
package cn.obdatix.audioclip.adapter;

import android.graphics.Color;
import android.text.format.Formatter;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.utils.FileUtils;
import cn.obdatix.audioclip.widget.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MediaItemAdapter extends BaseQuickAdapter<Audio, BaseViewHolder> {


    public MediaItemAdapter(int layoutResId, @Nullable List<Audio> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Audio item) {

        // Both branches set the icon and all four text colours. A recycled row would otherwise
        // keep the playing highlight of the entry it showed before.
        if (item.isPlaying()) {
            ImageView view_play = (ImageView) helper.getView(R.id.play_icon);
            view_play.setImageResource(R.mipmap.ion_mzt);

            helper.setTextColor(R.id.mp3_name, Color.parseColor("#FDA75E"));
            helper.setTextColor(R.id.mp3_size, Color.parseColor("#FDA75E"));
            helper.setTextColor(R.id.mp3_time, Color.parseColor("#FDA75E"));
            helper.setTextColor(R.id.mp3_date, Color.parseColor("#FDA75E"));
        } else {

            ImageView view_play = (ImageView) helper.getView(R.id.play_icon);
            view_play.setImageResource(R.mipmap.icon_mb);


            // When not playing, the name is white and the size, duration and date are grey.
            helper.setTextColor(R.id.mp3_name, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.mp3_size, mContext.getResources().getColor(R.color.black_66));
            helper.setTextColor(R.id.mp3_time, mContext.getResources().getColor(R.color.black_66));
            helper.setTextColor(R.id.mp3_date, mContext.getResources().getColor(R.color.black_66));
        }

        helper.setText(R.id.mp3_name, item.getDisplayName());
        helper.setText(R.id.mp3_size, Formatter.formatFileSize(mContext, item.getSize()));
        helper.setText(R.id.mp3_time, item.getDuration());
        // The date is read from the file on every bind, by calling FileUtils.getAudioInfo with the
        // item's URL and mode 1 and taking its last-modified value.
        helper.setText(R.id.mp3_date, TimeUtils.getDateToRecord(FileUtils.getAudioInfo(item.getUrl(), 1).getLastModified()));
        // Taps on the check button reach the adapter's child-click listener instead of the row
        // click.
        helper.addOnClickListener(R.id.item_checked_btn);
    }

}
