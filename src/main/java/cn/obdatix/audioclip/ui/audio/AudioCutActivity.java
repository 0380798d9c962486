/*
 * Lets the user pick a time range of one audio file, preview it, and export it with FFmpeg.
 * initData loads the file named by the "type" extra, starts an AudioPlayer and feeds the edit
 * view's scroll callbacks into startTime and endTime. initListener wires the buttons that nudge
 * those bounds, the volume and speed bars, the fade choice, and the save and delete actions. Both
 * actions go saveAudio, then isVip, then the name dialog, then createFolderAndUpdateUi, which cuts
 * at once or after a rewarded ad (startMusic uses up one free use). mHandler carries two things:
 * playback positions in ms as message what, re-posted every 20 ms for the cursor, and
 * CUT_FINISH_EVENT from the FFmpeg subscriber, which opens the preview.
 */
package cn.obdatix.audioclip.ui.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import apache.rio.kluas_update.utils.Lg;
import apache.rio.kluas_update.utils.SizeUtil;

import butterknife.BindView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseActivity;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.cmd.AudioCmd;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.custom.DialogManager;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.ui.mine.vip.VipActivity;
import cn.obdatix.audioclip.utils.AudioPlayer;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.FileUtils;
import cn.obdatix.audioclip.utils.SingleMediaScanner;
import cn.obdatix.audioclip.widget.TimeUtils;
import cn.obdatix.audioclip.widget.DialogHelper;
import cn.obdatix.audioclip.widget.MyAudioEditView;
import cn.obdatix.audioclip.widget.ProgressDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.thl.thl_advertlibrary.helper.TTAdRewardVideoHelper;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.math.BigDecimal;

/**
 * 音频剪切的核心页面
 */
public class AudioCutActivity extends BaseActivity {
    private static final String TAG = "AudioCutActivity";
    /**
     * Negative, so it can never collide with a playback position in ms, which also travels through
     * mHandler as message what.
     */
    private static final int CUT_FINISH_EVENT = -10;
    @BindView(R.id.my_audio_view)
    MyAudioEditView mAudioEditView;
    @BindView(R.id.as_iv_bask)
    ImageView mIvBack;
    @BindView(R.id.audio_play_btn)
    ImageView mAudioPlayBtn;

    @BindView(R.id.start_sub_btn)
    ImageView mStartSubBtn;
    @BindView(R.id.start_add_btn)
    ImageView mStartAddBtn;
    @BindView(R.id.end_sub_btn)
    ImageView mEndSubBtn;
    @BindView(R.id.end_add_btn)
    ImageView mEndAddBtn;

    @BindView(R.id.small_start_time)
    TextView mSmallStartTime;
    @BindView(R.id.small_end_time)
    TextView mSmallEndTime;

    @BindView(R.id.select_start_time)
    TextView mSelectStartTime;
    @BindView(R.id.select_end_time)
    TextView mSelectEndTime;
    @BindView(R.id.select_total_time)
    TextView mSelectTotalTime;

    @BindView(R.id.volume_text)
    TextView mVolumeText;
    @BindView(R.id.volume_seekbar)
    SeekBar mVolumeSeekBar;

    @BindView(R.id.speed_text)
    TextView mSpeedText;
    @BindView(R.id.speed_seekbar)
    SeekBar mSpeedSeekBar;

    @BindView(R.id.save_select_area)
    TextView mSaveSelectArea;
    @BindView(R.id.delete_select_area)
    TextView mDeleteSelectArea;
    @BindView(R.id.simple_radio_group)
    RadioGroup mRadioGroup;


    //选中的音频开始时间
    private long startTime = 0;
    //选中的音频结束时间
    private long endTime;
    /**
     * Selection length in ms as reported by the edit view; showTimeText computes the shown length
     * from endTime - startTime instead of reading this.
     */
    private long selectTime;
    private Audio mAudioInfo;
    /**
     * Path from the "type" extra; passed unchanged to the FFmpeg command builders as the input.
     */
    private String mSourceAudioPath;
    private AudioPlayer mAudioPlayer;
    //音量
    private float mAudioVolume;
    //音频变速
    private float mAudioSpeed;
    /**
     * Output target, set in createFolderAndUpdateUi before cutting; the subscriber uses it to
     * scan, to delete on cancel or error, and to open the preview.
     */
    private File mSaveFile;
    //判断是保存选区还是删除选区 false为保存，true删除，默认保存
    private boolean deleteSelectArea;
    /**
     * Fade value from the radio group (0, 1, 3 or 5); only the save command receives it, and the
     * delete command ignores it.
     */
    private int audioFade;

    /**
     * Puts the path under the "type" key, the same key initData reads back.
     */
    public static void startActivity(Context context, String path) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AudioCutActivity.class);
        bundle.putString("type", path);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Re-read in each onResume, so the membership check sees a fresh status when the page comes
     * back to the foreground, for example after VipActivity.
     */
    private UserInfo userInfo;

    @Override
    public void onResume() {
        super.onResume();
        userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_cut;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        mSourceAudioPath = getIntent().getStringExtra("type");
        // All player setup below needs a non-null result; otherwise mAudioPlayer stays null and no
        // selection is set.
        mAudioInfo = FileUtils.getAudioInfo(mSourceAudioPath, 1);
        //音量，初始化0.5
        mAudioVolume = 0.5F;
        //变速，默认为1
        mAudioSpeed = 1F;
        //音频淡入淡出，默认不设置
        audioFade = 0;
        if (mAudioInfo != null) {
            mAudioPlayer = new AudioPlayer();
            mAudioPlayer.listPlay(mAudioInfo.getUrl());
            mAudioPlayer.setAudioVolume(mAudioVolume);
            mVolumeText.setText((int) (mAudioVolume * 100) + "%");

            // Starts the cursor loop: the message's what is the current position in ms, handled by
            // mHandler 20 ms later.
            mHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 20);
            mAudioPlayBtn.setImageResource(R.mipmap.icon_zanting);
            // The view gets the duration before any scroll callback, so its pixel positions map
            // onto this file's length.
            mAudioEditView.setDuration(mAudioPlayer.getDuration());
            mAudioEditView.setOnScrollListener(new MyAudioEditView.OnScrollListener() {
                @Override
                public void onScrollCursor(MyAudioEditView.ScrollInfo info) {
                    // Dragging the cursor seeks only while paused; during playback the mHandler
                    // loop drives the cursor.
                    if (AudioCutActivity.this.mAudioPlayer != null && !AudioCutActivity.this.mAudioPlayer.isPlaying()) {
                        AudioCutActivity.this.mAudioPlayer.seekTo(info.getIndexTime());
                    }
                }

                @Override
                public void onScrollThumb(MyAudioEditView.ScrollInfo info) {
                    AudioCutActivity.this.startTime = info.getStartTime();
                    AudioCutActivity.this.endTime = info.getEndTime();
                    AudioCutActivity.this.selectTime = info.getEndTime() - info.getStartTime();

                    //如果在拖动末尾条的时候，不允许播放游标跟着走
                    if (info.getIndexPx() == info.getEndPx()) {
                        if (mAudioPlayer != null) {
                            mAudioPlayer.seekTo((int) info.getStartTime());
                        }
                    }
                    showTimeText();
                }

                @Override
                public void onScrollStart() {
                    // A drag pauses playback, and onScrollEnd restarts it together with the cursor
                    // loop, even if playback was paused before the drag.
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
                        mAudioPlayer.pause();
                        mHandler.removeCallbacks(null);
                    }
                }

                @Override
                public void onScrollEnd() {
                    if (!mAudioPlayer.isPlaying()) {
                        mAudioPlayBtn.setImageResource(R.mipmap.icon_zanting);
                        mAudioPlayer.start();
                        mHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 20);
                    }
                }
            });
            // The initial selection covers the whole file, from 0 to the duration in ms.
            startTime = 0;
            endTime = mAudioPlayer.getDuration();
            selectTime = mAudioPlayer.getDuration();
            showTimeText();
        }
    }

    /**
     * Refreshes both the large and the small labels from startTime and endTime in ms.
     */
    private void showTimeText() {
        mSelectStartTime.setText(TimeUtils.formatTime_ss(startTime));
        mSelectTotalTime.setText(TimeUtils.formatTime_ss(endTime - startTime));
        mSelectEndTime.setText(TimeUtils.formatTime_ss(endTime));

        mSmallStartTime.setText(TimeUtils.formatTime_ss(startTime));
        mSmallEndTime.setText(TimeUtils.formatTime_ss(endTime));
    }

    @Override
    protected void initListener() {
        mIvBack.setOnClickListener((view) -> {
            if (mAudioPlayer != null) {
                mAudioPlayer.stop();
            }
            // Drops the pending cursor messages so the handler does not touch the view after
            // finish.
            mHandler.removeCallbacksAndMessages(null);
            mContext.finish();
        });

        mAudioPlayBtn.setOnClickListener((view) -> {
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
                mAudioPlayer.pause();
                // Removing all messages ends the 20 ms cursor loop until play re-posts it.
                mHandler.removeCallbacksAndMessages(null);
            } else {
                mAudioPlayBtn.setImageResource(R.mipmap.icon_zanting);
                mAudioPlayer.start();
                mHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 20);
            }
        });
        //------------------------- START 开始点的微调
        mStartSubBtn.setOnClickListener((view) -> {
            // Steps back 100 ms only while above 100, so from 250 it goes to 150 and then 50, and
            // stops there.
            if (startTime > 100) {
                startTime -= 100;
                showTimeText();
                mAudioEditView.updateTime(startTime, endTime);
            }
            // Whether or not the start moved, playback pauses and seeks to the start so the user
            // can preview from there.
            if (mAudioPlayer != null) {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
                    mAudioPlayer.pause();
                }
                mAudioPlayer.seekTo((int) (startTime));
            }
        });
        mStartAddBtn.setOnClickListener((view) -> {
            // Keeps the start at least 1000 ms before the end: with end 5000 it can rise while
            // below 4000, so stepping from 0 it stops at 4000.
            if (startTime < (endTime - 1000)) {
                startTime += 100;
                showTimeText();
                mAudioEditView.updateTime(startTime, endTime);
            }
            if (mAudioPlayer != null) {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
                    mAudioPlayer.pause();
                }
                mAudioPlayer.seekTo((int) (startTime));
            }
        });
        //------------------------- END 结束点的微调
        mEndSubBtn.setOnClickListener((view) -> {

            // Keeps the end at least 1000 ms after the start: with start 2000, an end of 3100
            // drops to 3000 and then stops.
            if (endTime > (startTime + 1000)) {
                endTime -= 100;
                showTimeText();
                mAudioEditView.updateTime(startTime, endTime);
            }
            if (mAudioPlayer != null) {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
                    mAudioPlayer.pause();
                }
                // Seeks to the selection start, not the end, so the preview plays the whole
                // selection.
                mAudioPlayer.seekTo((int) (startTime));
            }
        });
        mEndAddBtn.setOnClickListener((view) -> {
            // Grows in 100 ms steps while below the player's duration.
            if (endTime < mAudioPlayer.getDuration()) {
                endTime += 100;
                showTimeText();
                mAudioEditView.updateTime(startTime, endTime);
            }
            if (mAudioPlayer != null) {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
                    mAudioPlayer.pause();
                }
                mAudioPlayer.seekTo((int) (startTime));
            }
        });
        //音量条
        mVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress becomes a 0 to 1 gain rounded to one decimal: 47 gives 0.47, which
                // rounds to 0.5, while the label shows the raw 47%.
                mAudioVolume = BigDecimal.valueOf(progress * 1.0F / 100).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                mVolumeText.setText(progress + "%");
                mAudioPlayer.setAudioVolume(mAudioVolume);
                // Shows the same icon that the start paths set.
                mAudioPlayBtn.setImageResource(R.mipmap.icon_zanting);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //变速条
        mSpeedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Speed is progress/100 rounded to one decimal, plus 0.5: progress 0 gives 0.5x
                // and progress 50 gives 1.0x.
                mAudioSpeed = BigDecimal.valueOf(progress * 1.0F / 100).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + 0.5F;
                mSpeedText.setText(mAudioSpeed + "x");
                mAudioPlayer.setPlaySpeed(mAudioSpeed);
                mAudioPlayBtn.setImageResource(R.mipmap.icon_zanting);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Maps each radio id to a fade value; any other id leaves audioFade unchanged.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_0:
                    audioFade = 0;
                    break;
                case R.id.radio_1:
                    audioFade = 1;
                    break;
                case R.id.radio_2:
                    audioFade = 3;
                    break;
                case R.id.radio_3:
                    audioFade = 5;
                    break;
            }
        });
        //删除选区
        mDeleteSelectArea.setOnClickListener(view -> {
            // Compares whole seconds through integer division: with duration 10500 and end 10400
            // both sides are 10, so a delete needs the end at least a second short of the end of
            // the file.
            if ((endTime / 1000) == (mAudioPlayer.getDuration() / 1000)) {
                ToastUtils.showShort("请选择合适的结束时间");
                return;
            }
            // A start below 1000 ms divides to 0 and is rejected, so something must remain before
            // the deleted range.
            if ((startTime / 1000) == (0)) {
                ToastUtils.showShort("请选择合适的开始时间");
                return;
            }
            // cutMusicMethod reads this flag only after the dialogs, so it must be set before
            // saveAudio.
            deleteSelectArea = true;
            saveAudio();
        });
        //保存选区
        mSaveSelectArea.setOnClickListener(view -> {
            deleteSelectArea = false;
            saveAudio();
        });
        //播放完成listener
        if (mAudioPlayer != null) {
            // Registered only when the player exists; on completion it just restores the play
            // icon.
            mAudioPlayer.setOnCompletionListener((mp) -> {
                mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
            });
        }
    }

    /**
     * Pauses playback before the membership and name dialogs appear.
     */
    private void saveAudio() {
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
            mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
        }
        isVip();//1判断是否是vip，
    }

    private void isVip() {
        // The stored value works as a count of free uses, lowered in startMusic. While it is above
        // 0 anyone reaches the name dialog; at 0 or below, only a logged-in VIP or the audit flag
        // does, and everyone else gets the VIP prompt.
        if (PreferenceConfig.getDictionaryValue() <= 0) {
            if ((userInfo.isLogin() && userInfo.isVip()) || UserInfo.getAudit()) {
                showCreateFileDialog();
            } else {
                showVip();
                return;
            }
        } else {
            showCreateFileDialog();
        }
    }

    /**
     * 2非会员弹出vip
     */
    private void showVip() {
        // The dialog's confirm callback opens VipActivity.
        DialogManager.showVip(mContext, () -> {
            readyGo(VipActivity.class);
        });
    }

    private void showCreateFileDialog() {
        DialogHelper.Builder builder = new DialogHelper.Builder().setTitleContent("请输入新的名称").setMessage("");
        AlertDialog alertDialog = DialogHelper.getInstance().createFolderDialog(mContext, builder, new DialogHelper.EditDialogCallback() {
            @Override
            public void onOkClick(AlertDialog dialog, String musicName) {
                // The dialog is dismissed inside createFolderAndUpdateUi only after the name
                // passes every check, so a rejected name keeps it open for another try.
                createFolderAndUpdateUi(dialog, musicName);
            }

            @Override
            public void onCancelClick(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
        // Applied after show(), on the dialog that is already showing.
        SizeUtil.setDialog(alertDialog);
    }

    private void createFolderAndUpdateUi(AlertDialog dialog, String musicName) {
        // The name checks run in order: empty, then special characters (the filter changes the
        // text), then a clash with an existing file.
        if (TextUtils.isEmpty(musicName)) {
            ToastUtils.showShort("文件名不能为空");
            return;
        }
        String filterStr = FileUtils.stringFilter(musicName);
        if (!musicName.equals(filterStr)) {
            ToastUtils.showShort("文件名不能使用特殊字符命名！");
            return;
        }
        //赋予文件名，并合成physicalPath
        String physicalPath = ConstantsFiles.AppPath + File.separator + musicName + ".mp3";
        if (new File(physicalPath).exists()) {
            ToastUtils.showShort("该名称已经存在，请重新输入");
            return;
        }
        Log.d(TAG, "createFolderAndUpdateUi: " + "可以使用，" + " 路径是：" + physicalPath);
        dialog.dismiss();
        File file = new File(ConstantsFiles.AppPath);
        // Stays true when the folder already exists; it is recomputed only when the folder is
        // missing.
        boolean isCreateFolder = true;
        //创建一个总文件夹
        if (!file.exists()) {
            Log.d(TAG, "createFolderAndUpdateUi: 父创建成功");
            isCreateFolder = com.blankj.utilcode.util.FileUtils.createOrExistsDir(file);
        }
        //如果是存在或者创建成了新的就继续走CreateOrExistsFile
        if (isCreateFolder) {
            Log.d(TAG, "createFolderAndUpdateUi: 子创建成功");
            // Creates an empty placeholder file at the target path; the cancel, error and
            // unrewarded-skip paths delete it.
            if (com.blankj.utilcode.util.FileUtils.createOrExistsFile(new File(physicalPath))) {
                mSaveFile = new File(physicalPath);
                // VIP and audit users cut at once. Other users get here only while free uses
                // remain, and they must watch an ad first.
                if ((userInfo.isLogin() && userInfo.isVip()) || UserInfo.getAudit()) {
                    cutMusicMethod(physicalPath);
                } else {
                    //观看广告
                    showAd(physicalPath);
                }
            } else {
                ToastUtils.showShort("目标存储文件创建失败~");
            }
        } else {
            ToastUtils.showShort("父目录创建失败~");
        }
    }

    private MyRxFFmpegSubscriber rxFFmpegSubscriber;

    private void cutMusicMethod(String physicalPath) {
        Log.d(TAG, "createFolderAndUpdateUi: 进来了");
        String cutAudioCmd[];
        if (deleteSelectArea) {
            // Delete mode passes whole seconds (start 2500 becomes 2, end 7900 becomes 7) plus the
            // duration in seconds; fade, volume and speed are not passed.
            cutAudioCmd = AudioCmd.getCutAudioMid(mSourceAudioPath, startTime / 1000, endTime / 1000,
                    mAudioPlayer.getDuration() / 1000, physicalPath);
            Log.d(TAG, "createFolderAndUpdateUi: (1)" + mSourceAudioPath + "(2)" + startTime / 1000 + "(3)" + endTime / 1000 + "(4)" + mAudioPlayer.getDuration() / 1000 + "(5)" + physicalPath);
        } else {
            // Save mode passes the bounds in ms together with fade, volume and speed.
            cutAudioCmd = AudioCmd.getCutAudioCmd(mSourceAudioPath, startTime, endTime, audioFade,
                    mAudioVolume, mAudioSpeed, physicalPath);

            Log.d(TAG, "createFolderAndUpdateUi: " +
                    "(1)" + mSourceAudioPath +
                    "(2)" + startTime +
                    "(3)" + endTime +
                    "(4)" + audioFade +
                    "(5)" + mAudioVolume +
                    "(6)" + mAudioSpeed +
                    "(7)" + physicalPath);
        }

        // The subscriber receives this dialog to show progress and dismiss it on finish, cancel or
        // error.
        ProgressDialog dialog = new ProgressDialog(mContext, "");
        dialog.show();
        // Kept in a field so onDestroy can dispose of it.
        rxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        rxFFmpegSubscriber.setProgressDialog(dialog);
        //run command
        RxFFmpegInvoke.getInstance().runCommandRxJava(cutAudioCmd).subscribe(rxFFmpegSubscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops subscriber callbacks from reaching a destroyed activity.
        if (rxFFmpegSubscriber != null) {
            rxFFmpegSubscriber.dispose();
        }
        if (mAudioPlayer != null) {
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.stop();
            }
            // Releases the player even when it was not playing.
            mAudioPlayer.release();
        }
    }

    /**
     * One handler serves both purposes: CUT_FINISH_EVENT opens the preview, and any other what is
     * a position in ms for the cursor.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == CUT_FINISH_EVENT) {
                Log.d(TAG, "handleMessage: 成功生成，路径是：" + mSaveFile.getAbsolutePath());
                MusicPreviewActivity.startActivity(mContext, mSaveFile.getAbsolutePath());
                mContext.finish();
            } else {
                int what = msg.what;
                try {
                    // Moves the cursor to the position carried in what, then re-posts the current
                    // position only while playing, so pausing ends the loop.
                    mAudioEditView.updateCursor(what);
                    if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
                        mHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 20);
                    }
                } catch (NullPointerException e) {
                }
            }
            // Returning false lets Handler.handleMessage run as well.
            return false;
        }
    });

    /**
     * Inner class, so it reads mSaveFile, mHandler and mContext from the activity.
     */
    public class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {
        ProgressDialog dialog;

        public void setProgressDialog(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Scans the new file into the media store first; only after the scan does it toast,
         * dismiss the dialog and post CUT_FINISH_EVENT to mHandler.
         */
        @Override
        public void onFinish() {
            //刷新相册
            new SingleMediaScanner(mContext, mSaveFile.getAbsolutePath(),
                    new SingleMediaScanner.ScanListener() {
                @Override
                public void onScanFinish() {
                    ToastUtils.showShort("处理完成");

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Message message = Message.obtain();
                    message.what = CUT_FINISH_EVENT;
                    mHandler.sendMessage(message);

                }
            });
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            if (dialog != null) {
                dialog.setProgress(progress);
            }
        }

        @Override
        public void onCancel() {
            if (dialog != null) {
                dialog.dismiss();
            }
            // Removes the target file so the name can be used again.
            mSaveFile.delete();
            ToastUtils.showShort("处理取消");
        }

        @Override
        public void onError(String message) {
            if (dialog != null) {
                dialog.dismiss();
            }
            mSaveFile.delete();
            ToastUtils.showShort("处理出错：" + message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 291 with result 1000 closes this page as well.
        if (requestCode == 291) {
            if (resultCode == 1000) {
                mContext.finish();
            }
        }
    }

    /**
     * 是否获得激励视频，
     */
    private boolean isRewardVerify;

    /**
     * 播放广告
     */
    private void showAd(String physicalPath) {
        // Ad outcomes: an error or a network error still proceeds to the cut, a skip proceeds only
        // once the reward has been verified, and a completed play does nothing on its own.
        CommonAdvertLoadHelper.showRewardedVideoAdv(mContext, 1, new TTAdRewardVideoHelper.TTAdVideoListener() {
            @Override
            public void onPlayComplete() {

            }

            @Override
            public void onError() {
                startMusic(physicalPath);
                Lg.dh("广告--->onError");
            }

            @Override
            public void onRewardVerify() {
                //获得了激励视频
                isRewardVerify = true;
            }

            @Override
            public void onSkip() {
                if (isRewardVerify) {
                    startMusic(physicalPath);
                } else {
                    // Without the reward the placeholder file is removed, so the same name can be
                    // entered again.
                    new File(physicalPath).delete();
                    ToastUtils.showShort("未观看完视频，无法使用该功能~");
                }
            }

            @Override
            public void onNetworkError() {
                startMusic(physicalPath);
                Lg.dh("广告--->onNetworkError");
            }
        });
    }

    //扣减一次免费次数后开始剪切
    private void startMusic(String physicalPath) {
        // Lowers the free-use count before cutting; this also happens on the ad error paths, since
        // they call this method too.
        PreferenceConfig.setDictionaryValue(PreferenceConfig.getDictionaryValue() - 1);
        cutMusicMethod(physicalPath);
    }
}
