/*
 * Lists the device's videos in a grid, where each cell shows a center-cropped thumbnail and the
 * formatted duration. initData loads the data once through prepareData, which fills mVideoList and
 * attaches the adapter only when there is something to show; otherwise the empty text is shown
 * instead of the grid. Tapping a thumbnail puts the chosen video in the shared bundle, shows that
 * cell's video_top overlay and opens a bottom popup. The popup's close button hides the overlay
 * again through the ItemDataOnClick callback, and its other two buttons open VideoPlayActivity
 * with the chosen video.
 */
package cn.obdatix.audioclip.ui.video;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseActivity;
import cn.obdatix.audioclip.bean.VideoInfo;
import cn.obdatix.audioclip.myadapter.ItemDataOnClick;
import cn.obdatix.audioclip.utils.MediaUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：视频列表
 */
public class VideoListActivity extends BaseActivity {
    @BindView(R.id.ibn_navigation_back)
    ImageButton ibn_back;
    @BindView(R.id.tv_navigation_name)
    TextView tv_title;
    @BindView(R.id.GridView_video)
    GridView gv_video;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Set in initView; the grid adapter in showVideo inflates every cell with it, so it must be
     * set before the grid asks for views.
     */
    LayoutInflater inflater;

    /**
     * Shared by all grid items. Each thumbnail click overwrites it, and each popup's buttons pass
     * the bundle that was current when that popup opened to VideoPlayActivity.
     */
    Bundle bundle;

    /**
     * Created on the first load and reused after that; prepareData clears it before refilling, so
     * a repeated call does not append duplicates.
     */
    List<VideoInfo> mVideoList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        inflater = LayoutInflater.from(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("视频选择");
        prepareData();
    }

    @Override
    protected void initListener() {
        ibn_back.setOnClickListener(view -> {
            finish();
        });
    }

    private void prepareData() {
        if (mVideoList == null) {
            mVideoList = new ArrayList<>();
        }
        mVideoList.clear();
        mVideoList.addAll(MediaUtil.getVideoList(this,""));

        // The adapter is attached only in the non-empty branch, so with zero videos the grid stays
        // hidden and has no adapter.
        if (mVideoList.size()>0){
            gv_video.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
            showVideo();
        }else {
            gv_video.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    private void showVideo(){

        // A resource id of 0 is passed because getView is overridden and inflates item_video
        // itself, so ArrayAdapter's own inflation is never used.
        gv_video.setAdapter(new ArrayAdapter<VideoInfo>(this,0,mVideoList){
            @Override
            public View getView(int index, View convertView, ViewGroup viewGroup) {
                final ViewHolder holder;
                // A new cell is inflated on every call and convertView is not reused, so the
                // holder tagged below is never read back in this method.
                convertView = inflater.inflate(R.layout.item_video,null);
                holder = new ViewHolder();
                holder.iv_icon = convertView.findViewById(R.id.iv_video_item);
                holder.tv_time = convertView.findViewById(R.id.tv_video_item);
                holder.video_top = convertView.findViewById(R.id.video_top);
                convertView.setTag(holder);
                //图片
                Glide.with(mContext)
                        .load(mVideoList.get(index).getPath())
                        .apply(new RequestOptions().transforms(new CenterCrop()))
                        .into(holder.iv_icon);
                //时间
                holder.tv_time.setText(MediaUtil.formatTime(mVideoList.get(index).getDuration()));
                // The lambda captures this cell's index and holder, so the popup callback later
                // hides the overlay in the same cell that showed it; for example, tapping cell 3
                // stores mVideoList.get(3) under "video" and shows cell 3's video_top.
                holder.iv_icon.setOnClickListener(view -> {
                    //传递参数
                    bundle = new Bundle();
                    // The "video" key is the one VideoPlayActivity.getBundleExtras reads, and
                    // VideoInfo must be Serializable to be stored this way.
                    bundle.putSerializable("video",mVideoList.get(index));
                    //播放器
                    holder.video_top.setVisibility(View.VISIBLE);
                    showPopWindow(mVideoList.get(index), new ItemDataOnClick<VideoInfo>() {
                        @Override
                        public void itemChoose(View itemView, int position, VideoInfo data) {
                            //消失
                            holder.video_top.setVisibility(View.GONE);
                        }
                    });

                });

                return convertView;
            }
        });

    }

    /**
     * Shows a bottom popup previewing info. Close dismisses it and calls itemDataOnClick with a
     * null view and position 0. The preview image and next_tip both open VideoPlayActivity with
     * the bundle that was current when this popup opened.
     */
    final void showPopWindow(VideoInfo info,final ItemDataOnClick<VideoInfo> itemDataOnClick) {
        //覆盖
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflater.inflate(R.layout.vido_pop, null);
        //显示位置
        View rootview = getWindow().getDecorView();
        // A later thumbnail tap assigns a new Bundle object to the field and leaves this captured
        // object unchanged.
        final Bundle popBundle = bundle;
        // The popup is full width with its height taken from the layout content; BOTTOM gravity
        // with zero offsets pins it to the bottom of the window that holds the decor view.
        final PopupWindow popupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT);

        popupWindow.showAtLocation(rootview, Gravity.BOTTOM,0,0);

        //时间
        TextView time = mView.findViewById(R.id.tv_video_time);
        time.setText(MediaUtil.formatTime(info.getDuration()));
        //图片
        ImageView iv = mView.findViewById(R.id.iv_video_item);
        Glide.with(mContext)
                .load(info.getPath())
                .apply(new RequestOptions().transforms(new CenterCrop()))
                .into(iv);
//取消
        mView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                popupWindow.dismiss();

                // The null check lets a caller pass no callback when there is no overlay to hide.
                if (itemDataOnClick!= null){
                    itemDataOnClick.itemChoose(null,0,info);
                }

            }

        });


//音频提取

        mView.findViewById(R.id.next_tip).setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                        readyGo(VideoPlayActivity.class,popBundle);

            }

        });

        mView.findViewById(R.id.iv_video_item).setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                        readyGo(VideoPlayActivity.class,popBundle);

            }

        });

    }
    /**
     * Groups one cell's views; video_top is the overlay that stays visible while that cell's popup
     * is open.
     */
    static class ViewHolder {
        ImageView iv_icon, video_top;
        TextView tv_time ;
    }
}
