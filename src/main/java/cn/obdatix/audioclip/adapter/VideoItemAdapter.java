/*
 * Binds VideoInfo entries to rows showing a rounded thumbnail, name, formatted duration and size.
 * Rows marked as playing get a visible animated overlay.
 */
package cn.obdatix.audioclip.adapter;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.bean.VideoInfo;
import cn.obdatix.audioclip.utils.MediaUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoItemAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {




    public VideoItemAdapter(int layoutResId, @Nullable List<VideoInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        boolean flag = item.isPlaying();
        // A playing row loads the playing drawable as an animated GIF and shows its overlay. A row
        // that is not playing loads the same drawable as a still bitmap and hides the overlay,
        // which replaces any animation left on a recycled row.
        if (flag) {
            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.lt_video_play);
            ImageView imageView = (ImageView) helper.getView(R.id.iv_video_play);
            Glide.with(mContext).asGif().load(R.drawable.playing).into(imageView);
            linearLayout.setVisibility(View.VISIBLE);
        } else {

            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.lt_video_play);
            ImageView imageView = (ImageView) helper.getView(R.id.iv_video_play);
            Glide.with(mContext).asBitmap().load(R.drawable.playing).into(imageView);
            linearLayout.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_video_name,item.getName());
        helper.setText(R.id.tv_video_time, MediaUtil.formatTime(item.getDuration()));
        helper.setText(R.id.tv_video_size, Formatter.formatFileSize(mContext, item.getSize()));

        ImageView imageView=helper.getView(R.id.iv_video_item);
        // Glide builds the thumbnail from the file path. It crops to the view's bounds first and
        // then rounds the corners by 12, so the rounding applies to the cropped image.
        Glide.with(mContext).load(item.getPath()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(12)))
                .into(imageView);
        // Both the cancel and extract text views are registered as child clicks. The adapter's
        // child-click listener tells them apart by view id.
        helper.addOnClickListener(R.id.tv_video_cancel);
        helper.addOnClickListener(R.id.tv_video_extract);

    }






}
