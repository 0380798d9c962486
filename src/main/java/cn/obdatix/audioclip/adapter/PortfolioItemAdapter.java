/*
 * Binds saved audio entries to portfolio rows: name, formatted size, duration, and the file's
 * last-modified date when that can be read.
 */
package cn.obdatix.audioclip.adapter;

import android.text.format.Formatter;

import androidx.annotation.Nullable;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.utils.FileUtils;
import cn.obdatix.audioclip.widget.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PortfolioItemAdapter extends BaseQuickAdapter<Audio, BaseViewHolder> {

    public PortfolioItemAdapter(int layoutResId, @Nullable List<Audio> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Audio item) {
        helper.setText(R.id.music_name, item.getDisplayName());
        helper.setText(R.id.music_size, Formatter.formatFileSize(mContext, item.getSize()));
        helper.setText(R.id.music_duration, item.getDuration());
        //设置最后更新时间
        Audio audio = FileUtils.getAudioInfo(item.getUrl(), 1);
        // If the file info cannot be loaded, the date view is hidden instead of showing stale text
        // from a recycled row.
        if (audio != null) {
            helper.setText(R.id.mp3_date, TimeUtils.getDateToRecord(audio.getLastModified()));
            helper.setVisible(R.id.mp3_date, true);
        } else {
            helper.setVisible(R.id.mp3_date, false);
        }
        // The more-edit button is routed to the adapter's child-click listener.
        helper.addOnClickListener(R.id.more_edit);
    }
}
