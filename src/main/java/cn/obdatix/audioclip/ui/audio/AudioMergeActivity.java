/*
 * Lets the user reorder a list of audio files passed in the intent, preview them one at a time,
 * and join them into a new mp3 with FFmpeg through RxFFmpeg. The confirm button stops any preview
 * and copies the URLs into pathList in the list's current order. That order is the drag order,
 * because the drag callback swaps entries of mAudioList in place. isVip then opens either the VIP
 * prompt or the name dialog. An accepted name sets mSaveFile, then the merge runs either directly
 * or after a rewarded ad. The subscriber scans the finished file and posts a message, and the
 * handler opens the preview screen and closes this one.
 */
package cn.obdatix.audioclip.ui.audio;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_update.utils.Lg;
import apache.rio.kluas_update.utils.SizeUtil;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.adapter.MediaMergeAdapter;
import cn.obdatix.audioclip.base.BaseActivity;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.cmd.MergeCmd;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.custom.DialogManager;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.ui.mine.vip.VipActivity;
import cn.obdatix.audioclip.utils.AudioPlayer;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.FileUtils;
import cn.obdatix.audioclip.utils.SingleMediaScanner;
import cn.obdatix.audioclip.utils.recorder.FileUtil;
import cn.obdatix.audioclip.widget.DialogHelper;
import cn.obdatix.audioclip.widget.ProgressDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.thl.thl_advertlibrary.helper.TTAdRewardVideoHelper;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudioMergeActivity extends BaseActivity {

    /**
     * Message code posted by the subscriber only after the merge and the media scan have both
     * finished.
     */
    private static final int CUT_FINISH_EVENT = -10;
    /**
     * Snapshot of input URLs taken on each confirm press, in row order at that moment; this is
     * what the merge command receives.
     */
    private List<String> pathList;
    private RecyclerView recyclerView;
    private ImageView iv_back;
    /**
     * The same list object the adapter displays, so drag swaps and playing flags made here show up
     * in the rows.
     */
    private List<Audio> mAudioList;
    private RadioGroup radioGroup;
    private RadioButton rbn_stable;
    private Button btn_confirm;
    private AudioPlayer mAudioPlayer;
    private UserInfo userInfo;
    /**
     * Chosen by the radio group; it stays false unless the fast button is picked, so stable mode
     * is the default.
     */
    private boolean isFast;
    private MediaMergeAdapter mAdapter;
    /**
     * Row whose playing flag was last toggled; null until the first tap on a row.
     */
    private Audio mCacheAudio;
    /**
     * Output file, assigned just before a merge starts and read later by the subscriber and the
     * handler.
     */
    private File mSaveFile;
    /**
     * Set when the rewarded ad reports its reward; onSkip checks it to decide whether the merge
     * may go ahead.
     */
    private boolean isRewardVerify;
    private MyRxFFmpegSubscriber mSubscriber;
    /**
     * Created at field initialisation, so it posts to the thread that built the activity; it
     * navigates to the preview with the saved path and finishes this screen.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == CUT_FINISH_EVENT) {
                Log.d(TAG, "handleMessage: 成功生成，路径是：" + mSaveFile.getAbsolutePath());
                MusicPreviewActivity.startActivity(mContext, mSaveFile.getAbsolutePath());
                mContext.finish();
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_merge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_audio_merge_bask);
        recyclerView = findViewById(R.id.recyclerview_media_merge);
        radioGroup = findViewById(R.id.rg_audio_merge);
        rbn_stable = findViewById(R.id.rbn_audio_merge_stable);
        btn_confirm = findViewById(R.id.btn_audio_merge_confirm);
    }

    @Override
    protected void initData() {
        rbn_stable.setChecked(true);
        if (mAudioPlayer == null) {
            mAudioPlayer = new AudioPlayer();
        }
        pathList = new ArrayList<>();
        // Input list comes as Parcelable extras under the key "audioList".
        mAudioList = getIntent().getParcelableArrayListExtra("audioList");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter also receives mItemHelper; since long-press drag is disabled below, a drag
        // can start only if the adapter starts it.
        mAdapter = new MediaMergeAdapter(this, mAudioList, mItemHelper, Listener);
        recyclerView.setAdapter(mAdapter);

        // Attaching wires the drag callbacks to this list.
        mItemHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener((View v) -> {
            AudioMergeActivity.this.finish();
        });
        // Only these two ids change isFast; any other id leaves it as it was.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbn_audio_merge_fast:
                    isFast = true;
                    break;
                case R.id.rbn_audio_merge_stable:
                    isFast = false;
                    break;
            }
        });
        btn_confirm.setOnClickListener(v -> {
            // Stops any preview before merging and clears the playing flag so the rows redraw as
            // idle.
            if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
                mAudioPlayer.stop();
                // mCacheAudio is the row last toggled in the list listener, the one whose playing
                // flag was set.
                mCacheAudio.setPlaying(false);
                mAdapter.notifyDataSetChanged();
            }
            // Cleared first because confirm can be pressed again, for example after cancelling the
            // name dialog; without it, paths would be appended twice.
            pathList.clear();
            for (int i = 0; i < mAudioList.size(); i++) {
                pathList.add(mAudioList.get(i).getUrl());
            }
            isVip();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops FFmpeg callbacks from reaching a destroyed screen.
        if (mSubscriber != null) {
            mSubscriber.dispose();
        }
        // Drops a pending finish message so the preview does not open after destroy.
        mHandler.removeCallbacksAndMessages(null);
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer.release();
        }
    }

    /**
     * The stored counter decides the gate. While it is above 0, the name dialog always opens. At 0
     * or below, it opens only for a logged-in VIP or when the audit flag is on, since the test
     * reads as (login && vip) || audit. Example: counter 0, logged in, not VIP, audit off gives
     * showVip.
     */
    private void isVip() {
        if (PreferenceConfig.getDictionaryValue() <= 0) {
            if (userInfo.isLogin() && userInfo.isVip() || UserInfo.getAudit()) {
                showCreateFileDialog();
            } else {
                showVip();
            }
        } else {
            showCreateFileDialog();
        }
    }

    private void showVip() {
        DialogManager.showVip(mContext, () -> readyGo(VipActivity.class));
    }

    /**
     * 显示输入新名称的对话框
     */
    private void showCreateFileDialog() {
        DialogHelper.Builder mBuilder = new DialogHelper.Builder().setTitleContent("请输入新的名称").setMessage("");
        AlertDialog mCreateFileDialog = DialogHelper.getInstance().createFolderDialog(
                mContext, mBuilder, new DialogHelper.EditDialogCallback() {

                    @Override
                    public void onOkClick(final AlertDialog dialog, final String inputMsg) {
                        createFolderAndUpdateUi(dialog, inputMsg);
                    }

                    @Override
                    public void onCancelClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
        mCreateFileDialog.show();
        SizeUtil.setDialog(mCreateFileDialog);
    }

    /**
     * Keeps the dialog open on every rejection: an empty name, a name that stringFilter changes
     * (meaning it has special characters), or a name whose AppPath/name.mp3 file already exists.
     */
    private void createFolderAndUpdateUi(final AlertDialog dialog, final String inputMsg) {
        if (TextUtils.isEmpty(inputMsg)) {
            ToastUtils.showShort("请输入音频文件名");
            return;
        } else {
            if (!inputMsg.equals(FileUtils.stringFilter(inputMsg))) {
                ToastUtils.showShort("音频文件名不能使用特殊字符命名！");
                return;
            }
            String filePath = ConstantsFiles.AppPath + File.separator + inputMsg + ".mp3";
            File mCreateFile = new File(filePath);
            if (mCreateFile.exists()) {
                ToastUtils.showShort("该名称已经存在，请重新输入");
            } else {
                Log.d(TAG, "createFolderAndUpdateUi: 可以使用， 路径是：" + filePath);
                // The dialog closes only once the name is accepted.
                dialog.dismiss();
                //父目录
                File mDestDir = new File(ConstantsFiles.TEMPORARY_LIST_PATH);
                boolean res = true;
                if (!mDestDir.exists()) { // 判断输出目录是否存在
                    // 不存在则创建目录
                    Log.d(TAG, "createFolderAndUpdateUi: 父创建成功");
                    res = com.blankj.utilcode.util.FileUtils.createOrExistsDir(mDestDir);
                }
                if (res) {
                    // Assigned before either branch, so onFinish and the handler can read the path
                    // whether or not an ad runs first.
                    mSaveFile = new File(filePath);
                    // A non-VIP reaching here, including one let through by a positive counter,
                    // must watch an ad before the merge.
                    if (userInfo.isLogin() && userInfo.isVip() || UserInfo.getAudit()) {
                        cutMusicMethod(filePath);
                    } else {
                        showAd(filePath);
                    }
                } else {
                    ToastUtils.showShort("父目录创建失败~");
                }
            }
        }

    }

    /**
     * str is the output path. Fast mode uses mergeToMusic only when every input's format name is
     * exactly "mp3". Example: [a.mp3, b.wav] sets mb false and falls back to mergeToMusicBeLong,
     * the same command stable mode always uses.
     */
    private void cutMusicMethod(String str) {
        //快速模式下，全部为mp3时才能使用快速拼接
        Log.d(TAG, "createFolderAndUpdateUi: 进来了");
        String[] cmd;
        if (isFast) {
            boolean mb = true;
            for (int i = 0; i < pathList.size(); i++) {
                if (!FileUtil.getFormatName(pathList.get(i)).equals("mp3")) {
                    mb = false;
                }
            }
            if (mb == true) {
                cmd = MergeCmd.mergeToMusic(pathList, str);
            } else {
                cmd = MergeCmd.mergeToMusicBeLong(pathList, str);
            }
        } else {
            cmd = MergeCmd.mergeToMusicBeLong(pathList, str);
        }
        // The subscriber dismisses this dialog when the merge finishes, fails or is cancelled.
        ProgressDialog pd = new ProgressDialog(mContext, "音频拼接中，请稍后...");
        pd.show();
        // A fresh subscriber for each run is kept in the field so onDestroy can dispose the one
        // running now.
        mSubscriber = new MyRxFFmpegSubscriber();
        mSubscriber.setProgressDialog(pd);
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmd)
                .subscribe(mSubscriber);
    }

    /**
     * Network and load errors go straight to the merge. A skip runs it only if the reward was
     * verified earlier, and a completed playback does nothing by itself.
     */
    private void showAd(String str) {
        CommonAdvertLoadHelper.showRewardedVideoAdv(mContext, 1, new TTAdRewardVideoHelper.TTAdVideoListener() {
            @Override
            public void onPlayComplete() {

            }

            @Override
            public void onRewardVerify() {
                isRewardVerify = true;
            }

            @Override
            public void onError() {
                //广告出错,直接继续
                startMusic(str);
                Lg.dh("广告--->onError");
            }

            @Override
            public void onSkip() {
                if (isRewardVerify) {
                    startMusic(str);
                } else {
                    ToastUtils.showShort("未观看完视频，无法使用该功能~");
                }
            }

            @Override
            public void onNetworkError() {
                //如果网络问题,直接跳转
                startMusic(str);
                Lg.dh("广告--->onNetworkError");
            }
        });
    }

    private void startMusic(String str) {
        // Each ad-gated merge lowers the stored counter by one, for example 1 to 0. Once it
        // reaches 0, isVip shows the VIP prompt to non-VIP users.
        PreferenceConfig.setDictionaryValue((PreferenceConfig.getDictionaryValue() - 1));
        cutMusicMethod(str);
    }

    /**
     * 监听事件
     */
    private MediaMergeAdapter.MyClickListener Listener = new MediaMergeAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            switch (v.getId()) {
                case R.id.play_item:
                    ImageView img_play = v.findViewById(R.id.playing_img);
                    TextView textView = v.findViewById(R.id.mp3_name);
                    if (mCacheAudio == null) {
                        Audio audio = mAudioList.get(position);
                        mCacheAudio = audio;
                        mCacheAudio.setPlaying(true);
                    } else {
                        Audio audio = mAudioList.get(position);
                        if (mCacheAudio != audio) {
                            mCacheAudio.setPlaying(false);
                            mCacheAudio = audio;
                            mCacheAudio.setPlaying(true);
                        } else {
                            if (mCacheAudio.isPlaying()) {
                                mCacheAudio.setPlaying(false);
                            } else {
                                mCacheAudio.setPlaying(true);
                            }
                        }
                    }
                    // Full redraw so the previously playing row loses its playing look.
                    mAdapter.notifyDataSetChanged();
                    if (mCacheAudio.isPlaying()) {
                        // Playback follows the flag just computed, so switching rows starts the
                        // new URL, while tapping the same row twice stops it.
                        mAudioPlayer.listPlay(mAudioList.get(position).getUrl());
                        img_play.setImageResource(R.mipmap.icon_mb);
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        mAudioPlayer.stop();
                        img_play.setImageResource(R.mipmap.ion_mzt);
                        textView.setTextColor(Color.parseColor("#FA9E34"));
                    }
                    // Replaced on every tap; on completion it clears whichever row is mCacheAudio
                    // at that time but restyles the views captured from this tap.
                    mAudioPlayer.setOnCompletionListener(mp -> {
                        mCacheAudio.setPlaying(false);
                        img_play.setImageResource(R.mipmap.icon_mb);
                        mAdapter.notifyDataSetChanged();
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    });
                    break;
                default:
                    break;
            }
        }
    };
    //设置拖拽
    ItemTouchHelper mItemHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        /**
         *  设置拖住的方向，用makeMovementFlags()方法，带参数是拖拽方向，每一个方向对应一个参数值，4个参数值可以组合：
         ItemTouchHelper.UP    参数是1
         ItemTouchHelper.DOWN  参数是2
         ItemTouchHelper.LEFT  参数是4
         ItemTouchHelper.RIGHT 参数是8
         如果 拖某个方向，就传该方向的参数，如：
         拖右下，就是   makeMovementFlags(8+2, 0)
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            com.tencent.mm.opensdk.utils.Log.e("hsjkkk", "getMovementFlags()");
            // This screen uses a LinearLayoutManager, so only up and down drags apply; swipe flags
            // are 0, so no swipe is handled.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            else
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        /**
         *  拖动后调用
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            com.tencent.mm.opensdk.utils.Log.e("hsjkkk", "onMove()");
            // Adjacent swaps shift every row in between by one. Example: moving 0 to 3 in
            // [A,B,C,D] swaps (0,1), (1,2), (2,3) and gives [B,C,D,A].
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mAudioList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mAudioList, i, i - 1);
                }
            }
            //两个参数：原位置 和 目标位置
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            // Returning true accepts the move so the helper keeps dragging from the new position.
            return true;
        }

        /**
         * 滑动时调用
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            com.tencent.mm.opensdk.utils.Log.e("hsjkkk", "onSwiped()");
        }

        /**
         * 手指拖住某个item时调用 actionState为ACTION_STATE_DRAG表示是拖拽状态，viewHolder表示手指当前捕捉的item
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            com.tencent.mm.opensdk.utils.Log.e("hsjkkk", "onSelectedChanged()");
            // Highlights the picked-up row for any non-idle state, which here is a drag.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            }
        }

        /**
         * 手指放开item
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            com.tencent.mm.opensdk.utils.Log.e("hsjkkk", "clearView()");
            // Clears the highlight on drop.
            viewHolder.itemView.setBackgroundColor(0);
            // Rebinds every row so the backgrounds and playing state match the reordered data.
            mAdapter.notifyDataSetChanged();//刷新，恢复拖动之前的颜色。
        }

        /**
         * 返回false，不使用长按拖拽
         */
        @Override
        public boolean isLongPressDragEnabled() {
            //long click 拖住
            com.tencent.mm.opensdk.utils.Log.e("hsjkkk", "isLongPressDragEnabled()");
            return false;
        }

    });

    //自定义的执行类
    public class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {
        /**
         * Set by cutMusicMethod before subscribing; each callback checks it for null.
         */
        ProgressDialog dialog;

        public void setProgressDialog(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onFinish() {
            // The file is scanned into the media store first; dismissing the dialog and posting
            // the finish message happen only in the scan's completion callback.
            new SingleMediaScanner(mContext, mSaveFile.getAbsolutePath(), () -> {
                ToastUtils.showShort("处理完成");
                if (dialog != null) {
                    dialog.dismiss();
                }
                Message message = Message.obtain();
                message.what = CUT_FINISH_EVENT;
                mHandler.sendMessage(message);
            });
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            if (dialog != null) {
                // Passes the FFmpeg progress value straight to the dialog.
                dialog.setProgress(progress);
            }
        }

        @Override
        public void onCancel() {
            // Cancel and error close the dialog and show a toast but stay on this screen, so the
            // user can press confirm again.
            if (dialog != null) {
                dialog.dismiss();
            }
            ToastUtils.showShort("处理取消");
        }

        @Override
        public void onError(String message) {
            if (dialog != null) {
                dialog.dismiss();
            }
            ToastUtils.showShort("处理出错：" + message);
        }
    }


}
