/*
 * Lets the user pick a time range of one audio file on a waveform and preview it with adjustable
 * volume and speed. It then exports either the kept range or the file with that range removed, by
 * running an FFmpeg command. One AudioPlayer drives playback, and two Handlers poll it every 20
 * ms: one moves the waveform cursor, the other updates the seek bar and the mm:ss labels, and each
 * stops reposting once the player is no longer playing. startTime and endTime, in milliseconds,
 * are shared by the waveform callbacks, the ±0.1 s buttons and the export command. An export runs:
 * save button, then free-use counter or VIP check, then name dialog, then an empty target file,
 * then FFmpeg directly or after a rewarded ad. The subscriber then media-scans the result and
 * opens it in the preview screen, or deletes the file on error or cancel.
 */
package cn.obdatix.audioclip.ui.activity;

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
import cn.obdatix.audioclip.bean.AudioInfo;
import cn.obdatix.audioclip.cmd.AudioCmd;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.custom.DialogManager;
import cn.obdatix.audioclip.ui.mine.vip.VipActivity;
import cn.obdatix.audioclip.utils.AudioPlayer;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.FileDetails;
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
import java.text.SimpleDateFormat;

public class Audio_Speed_Acitivity extends BaseActivity {
    private static final String TAG = "AudioCutActivity";
    /**
     * Negative so it can never collide with the playback positions (0 or more ms) that the cursor
     * loop carries in Message.what.
     */
    private static final int CUT_FINISH_EVENT = -10;

    //控制view 的
    @BindView(R.id.my_audio_view)
    MyAudioEditView mAudioEditView;

    //页面控件等等
    @BindView(R.id.as_iv_bask)
    ImageView mIvBack;                  //返回按钮
    @BindView(R.id.audio_title)
    TextView audio_title;               //标题显示View

    @BindView(R.id.select_start_time)
    TextView     mSelectStartTime;    //波形图上面div上开始时间
    @BindView(R.id.select_total_time)
    TextView     mSelectTotalTime;    //波形图上面div上总时长
    @BindView(R.id.select_end_time)
    TextView     mSelectEndTime;      //波形图上面div上结束时间
    @BindView(R.id.small_start_time)
    TextView     mSmallStartTime;     //波形图下面div上开始时间
    @BindView(R.id.small_end_time)
    TextView     mSmallEndTime;       //波形图下面div上结束时间

    @BindView(R.id.start_sub_btn)
    ImageView mStartSubBtn;          //减时按钮
    @BindView(R.id.start_add_btn)
    ImageView mStartAddBtn;          //加时按钮
    @BindView(R.id.end_sub_btn)
    ImageView mEndSubBtn;          //减时按钮
    @BindView(R.id.end_add_btn)
    ImageView mEndAddBtn;          //加时按钮
    @BindView(R.id.audio_play_btn)
    ImageView mAudioPlayBtn;      // 底部工具栏播放按钮
    @BindView(R.id.play_icon)
    ImageView play_icon;          //播放按钮
    @BindView(R.id.music_play_progress)
    SeekBar mMusicPlayProgress;

    //其余变量
    private String mSourceAudioPath;    //源音频的文件路径
    private Audio mAudioInfo;           //音频信息
    private AudioInfo audioInfo;
    private AudioPlayer mAudioPlayer;   //音频播放器
    private long selectTime;
    /**
     * Start of the selection in ms; reset to 0 once the player is prepared and moved in 100 ms
     * steps by the start buttons.
     */
    private long startTime = 0;
    /**
     * End of the selection in ms; set to the player's duration in initData and capped at that
     * duration by the end-add button.
     */
    private long endTime;

    @BindView(R.id.speed_text)
    TextView   mSpeedText;         //速度显示控件
    @BindView(R.id.speed_seekbar)
    SeekBar    mSpeedSeekBar;      //速度加减控件
    /**
     * Comes from the speed bar as rounded progress/100 plus 0.5, so progress 0 gives 0.5x and
     * progress 100 gives 1.5x.
     */
    private   float      mAudioSpeed;        //音频的播放速度

    @BindView(R.id.volume_text)
    TextView mVolumeText;             //底部工具栏音量显示控件
    @BindView(R.id.volume_seekbar)
    SeekBar  mVolumeSeekBar;          //底部工具栏音量调节控件
    /**
     * Gain handed to both the player and the keep-range command; starts at 0.5 and becomes
     * progress/100 rounded to one decimal.
     */
    private float      mAudioVolume;

    /**
     * Set only after the empty target file has been created. The FFmpeg callbacks and the finish
     * message read it for scanning, preview and deletion.
     */
    private File         mSaveFile;

    @BindView(R.id.simple_radio_group)
    RadioGroup   mRadioGroup;
    private int audioFade;              //淡入淡出参数0 1 3 5

    @BindView(R.id.delete_select_area)
    TextView mDeleteSelectArea;   //删除选定区域
    @BindView(R.id.save_select_area)
    TextView mSaveSelectArea;     //保留选定区域
    /**
     * True when the export should remove the selected range and keep the rest; false when it
     * should keep only the selection.
     */
    private boolean deleteSelectArea;

    @BindView(R.id.music_start_time)
    TextView     mMusicStartTime;
    @BindView(R.id.music_end_time)
    TextView     mMusicEndTime;

    /**
     * Formats millisecond positions for the playback labels as minutes and seconds.
     */
    private SimpleDateFormat time;

    /**
     * The source file path travels in the extra "type", which initData reads back as
     * mSourceAudioPath.
     */
    public static void startActivity(Context context, String url) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, Audio_Speed_Acitivity.class);
        bundle.putString("type", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Left empty; views are bound by annotation, and setup happens in initData and initListener.
     */
    @Override
    protected void initView(Bundle savedInstanceState) { }

    /**
     * 提供活动渲染UI的布局 R.layout.xxx
     *
     * @return 布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_speed;
    }

    @Override
    protected void initData() {
        time = new SimpleDateFormat("mm:ss");
        //从Intent获取源音频路径
        mSourceAudioPath = getIntent().getStringExtra("type");

        //获取音频信息
        mAudioInfo = FileUtils.getAudioInfo(mSourceAudioPath, 1);
        // Defaults before any control is touched: half volume (label "50%"), 1.0x speed, no fade.
        mAudioVolume = 0.5f;
        mAudioSpeed = 1.0f;
        audioFade = 0;

        // If the audio info cannot be read, mAudioPlayer stays null and none of the playback,
        // waveform or selection setup below runs.
        if (mAudioInfo != null) {
            //更新播放时音量
            mAudioPlayer = new AudioPlayer();
            mAudioPlayer.listPlay(mAudioInfo.getUrl());
            mAudioPlayer.setAudioVolume(mAudioVolume);
            mVolumeText.setText((int) (mAudioVolume * 100) + "%");

            //开始刷新波形图光标
            mHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 20);

            audio_title.setText(mAudioInfo.getDisplayName());
            mAudioPlayBtn.setImageResource(R.mipmap.icon_zanting);
            play_icon.setImageResource(R.mipmap.img_boff);

            // The waveform spans the player's duration in ms, so the times it reports match player
            // positions and startTime/endTime directly.
            mAudioEditView.setDuration(mAudioPlayer.getDuration());
            mAudioEditView.setOnScrollListener(new MyAudioEditView.OnScrollListener() {
                @Override
                public void onScrollCursor(MyAudioEditView.ScrollInfo info) {
                    // Dragging the cursor seeks only while paused; during playback the cursor
                    // position comes from the player through mHandler.
                    if (mAudioPlayer != null && !mAudioPlayer.isPlaying()) {
                        mAudioPlayer.seekTo(info.getIndexTime());
                    }
                }

                @Override
                public void onScrollThumb(MyAudioEditView.ScrollInfo info) {
                    //这里更新time  给 seekTo使用~ 然后景区div选框里面的时间~
                    startTime = info.getStartTime();
                    endTime = info.getEndTime();
                    selectTime = info.getEndTime() - info.getStartTime();
                    // When the playhead sits exactly on the right thumb, the player jumps back to
                    // the new start so playback stays inside the selection.
                    if (info.getIndexPx() == info.getEndPx()) {
                        if (mAudioPlayer != null) {
                            mAudioPlayer.seekTo((int) info.getStartTime());
                        }
                    }
                    showTimeText();
                }

                @Override
                public void onScrollStart() {
                    // Dragging a thumb pauses playback and shows the play icon; onScrollEnd
                    // restarts it.
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
                        play_icon.setImageResource(R.mipmap.img_ypn);
                        mAudioPlayer.pause();
                        mHandler.removeCallbacks(null);
                    }
                }

                @Override
                public void onScrollEnd() {
                    if (!mAudioPlayer.isPlaying()) {
                        mAudioPlayBtn.setImageResource(R.mipmap.icon_zanting);
                        play_icon.setImageResource(R.mipmap.img_boff);
                        mAudioPlayer.start();

                        // Both polling loops must be restarted here because each stops reposting
                        // itself as soon as the player is not playing.
                        mHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 20);
                        mProgressHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 20);
                    }
                }
            });

            //开始获取音频的信息
            if (mAudioInfo != null) {
                audioInfo = FileDetails.getMucisInfo(mSourceAudioPath);
                //prepare
                // The player started above is prepared again; a second player would keep playing, unreleased, after the screen closes.
                mAudioPlayer.prepareSong(mSourceAudioPath);

                // The bar's max is the duration in ms, so progress and player position share one
                // unit.
                mMusicPlayProgress.setProgress(mAudioPlayer.getCurrentPosition());
                mMusicPlayProgress.setMax(mAudioPlayer.getDuration());

                //开始当前时间
                mMusicStartTime.setText(time.format(mAudioPlayer.getCurrentPosition()));
                //结束时间
                mMusicEndTime.setText(time.format(mAudioPlayer.getDuration()));
                Log.d(TAG,
                        "startPlayMusic: 1. " + mAudioPlayer.getCurrentPosition() + " || 2." + mAudioPlayer.getDuration());
                startPlayMusic();
            }

            // After preparation the selection covers the whole file: start 0, end = duration, and
            // the selection labels are filled from that.
            startTime = 0;

            endTime = mAudioPlayer.getDuration();
            selectTime = mAudioPlayer.getDuration();
            showTimeText();
        }
    }

    //播放音频播放
    private void startPlayMusic() {
        //开始刷新播放进度和时长
        mProgressHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 0);
        // The progress message is only queued here; it is handled after this method returns on the
        // main thread, by which time start() has run and the loop's isPlaying check passes.
        mAudioPlayer.start();
        // On completion the player rewinds to 0 and the labels and icons show a stopped state;
        // both loops end on their own because isPlaying is now false.
        mAudioPlayer.setOnCompletionListener(mediaPlayer -> {
            mAudioPlayer.seekTo(0);
            mMusicPlayProgress.setProgress(mAudioPlayer.getCurrentPosition());
            mMusicStartTime.setText(time.format(mAudioPlayer.getCurrentPosition()));
            mMusicEndTime.setText(time.format(mAudioPlayer.getDuration()));

            mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
            play_icon.setImageResource(R.mipmap.img_ypn);
        });

        mAudioPlayBtn.setImageResource(R.mipmap.icon_zanting);
        play_icon.setImageResource(R.mipmap.img_boff);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so coming back from the VIP screen picks up a changed login or
        // VIP state before the next export.
        userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
    }

    private UserInfo userInfo;
    private boolean isRewardVerify;
    /**
     * Total is always endTime - startTime; for example 12,300 and 45,800 ms give 33,500 ms.
     */
    private void showTimeText() {
        mSelectStartTime.setText(TimeUtils.formatTime_ss(startTime));
        mSelectTotalTime.setText(TimeUtils.formatTime_ss(endTime - startTime));
        mSelectEndTime.setText(TimeUtils.formatTime_ss(endTime));

        mSmallStartTime.setText(TimeUtils.formatTime_ss(startTime));
        mSmallEndTime.setText(TimeUtils.formatTime_ss(endTime));
    }

    //开始读条-》停止读条
    private Handler mHandler   = new Handler(new Handler.Callback() {
        // Cursor loop. msg.what is the player position sampled when the message was posted. Each
        // pass moves the waveform cursor and reposts every 20 ms while playing. The one negative
        // value, CUT_FINISH_EVENT, instead opens the preview screen.
        @Override
        public boolean handleMessage(Message msg) {
            //处理一下特殊的情况~
            if (msg.what == CUT_FINISH_EVENT) {
                // Reached only after the media scan of a finished export, so mSaveFile is set and
                // the output file exists.
                Log.d(TAG, "handleMessage: 成功生成，路径是：" + mSaveFile.getAbsolutePath());
                MusicPreviewActivity.startActivity(mContext, mSaveFile.getAbsolutePath());
                mContext.finish();
            } else {
                //正常逻辑
                int currentPosition = msg.what;
                // A NullPointerException during the update is swallowed, which simply ends this
                // pass without reposting.
                try {
                    mAudioEditView.updateCursor(currentPosition);
                    if ((mAudioPlayer != null && mAudioPlayer.isPlaying())) {
                        mHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 20);
                    }
                } catch (NullPointerException ignored) {
                }
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // by default.
            return false;
        }
    });
    private Handler mProgressHandler  = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Progress loop: runs only while playing, so a paused player ends the chain until a
            // play action posts a new message.
            if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
                //显示当前播放的时间
                mMusicStartTime.setText(time.format(mAudioPlayer.getCurrentPosition()));
                mMusicEndTime.setText(time.format(mAudioPlayer.getDuration()));

                // Progress and position are both in ms because the bar's max was set to the
                // duration.
                mMusicPlayProgress.setProgress(mAudioPlayer.getCurrentPosition());

                // 拖动SeekBar时监听进度事件
                mMusicPlayProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress,
                                                  boolean fromUser) {
                        // The label follows the bar both when the user drags it and when the loop
                        // sets the progress.
                        mMusicStartTime.setText(time.format(progress));
                        //修改到哪里的话，显示对应时间
                    }

                    // 开始拖动时监听事件
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        // Pausing during the drag stops the loop from pulling the thumb back to
                        // the playing position.
                        mAudioPlayer.pause();
                        mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
                        play_icon.setImageResource(R.mipmap.img_ypn);
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Releasing the thumb seeks to it, resumes playback and restarts the
                        // progress loop with no delay.
                        mAudioPlayer.seekTo(seekBar.getProgress());
                        mAudioPlayer.start();

                        mAudioPlayBtn.setImageResource(R.mipmap.icon_zanting);
                        play_icon.setImageResource(R.mipmap.img_boff);
                        mProgressHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(),0);
                    }
                });

                // Stops reposting once the position reaches the duration, even if isPlaying is
                // still true.
                if (mAudioPlayer.getCurrentPosition() < mAudioPlayer.getDuration()) {
                    //开始线程
                    mProgressHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 20);
                }
            }
            return false;
        }
    });

    //点击事件
    @Override
    protected void initListener() {
        //返回
        mIvBack.setOnClickListener(v -> {
            // Stops playback and clears pending cursor messages before closing, so no loop pass
            // runs after finish.
            if (mAudioPlayer != null) {
                mAudioPlayer.stop();
            }
            mHandler.removeCallbacksAndMessages(null);
            mContext.finish();
        });
        //播放暂停
        mAudioPlayBtn.setOnClickListener(v -> {
            // Pause clears the progress loop; resume restarts it and also restarts the cursor
            // loop, which stopped reposting while paused.
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
                play_icon.setImageResource(R.mipmap.img_ypn);
                mAudioPlayer.pause();
                mProgressHandler.removeCallbacksAndMessages(null);

                mAudioPlayer.pause();
                mProgressHandler.removeCallbacksAndMessages(null);
            } else {
                mAudioPlayBtn.setImageResource(R.mipmap.icon_zanting);
                play_icon.setImageResource(R.mipmap.img_boff);

                mAudioPlayer.start();
                mProgressHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 20);

                mAudioPlayer.start();
                mProgressHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 0);
                mHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 20);

            }
        });
        //播放暂停
        play_icon.setOnClickListener(v -> {
            // Same toggle as the bottom play button, so either control leaves both icons in the
            // same state.
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
                play_icon.setImageResource(R.mipmap.img_ypn);
                mAudioPlayer.pause();
                mProgressHandler.removeCallbacksAndMessages(null);

                mAudioPlayer.pause();
                mProgressHandler.removeCallbacksAndMessages(null);
            } else {
                mAudioPlayBtn.setImageResource(R.mipmap.icon_zanting);
                play_icon.setImageResource(R.mipmap.img_boff);

                mAudioPlayer.start();
                mProgressHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(),20);

                mAudioPlayer.start();
                mProgressHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 0);
                mHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 20);

            }
        });
        //开始时间减少0.1秒
        mStartSubBtn.setOnClickListener(v -> {
            // Steps back 100 ms only while startTime > 100, so the start never goes below 0; for
            // example 150 becomes 50, and 50 stays 50.
            long subTime = 100;
            if (startTime > subTime) {
                startTime -= subTime;
                showTimeText();
                mAudioEditView.updateTime(startTime, endTime);
            }
            if (mAudioPlayer != null) {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
                    play_icon.setImageResource(R.mipmap.img_ypn);
                    mAudioPlayer.pause();
                }
                mAudioPlayer.seekTo((int) startTime);
            }
        });

        mStartAddBtn.setOnClickListener(v -> {
            long addTime = 100;
            // Steps forward only while startTime < endTime - 1000, so the selection stays longer
            // than 900 ms; with end 5,000, start 3,950 becomes 4,050, and further presses do
            // nothing.
            if (startTime < endTime - 1000) {
                startTime += addTime;
                showTimeText();
                mAudioEditView.updateTime(startTime, endTime);
            }
            if (mAudioPlayer != null) {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
                    play_icon.setImageResource(R.mipmap.img_ypn);
                    mAudioPlayer.pause();
                }
                mAudioPlayer.seekTo((int) startTime);
            }
        });

        mEndSubBtn.setOnClickListener(v -> {
            long subTime = 100;
            // Mirrors the start-add guard: endTime shrinks by 100 ms only while it exceeds
            // startTime by more than 1,000 ms.
            if (endTime > (startTime + 1000)) {
                endTime -= subTime;
                showTimeText();
                mAudioEditView.updateTime(startTime, endTime);
            }
            if (mAudioPlayer != null) {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
                    play_icon.setImageResource(R.mipmap.img_ypn);
                    mAudioPlayer.pause();
                }
                // Even the end buttons seek to startTime, so the next play starts from the
                // beginning of the selection.
                mAudioPlayer.seekTo((int) startTime);
            }
        });

        mEndAddBtn.setOnClickListener(v -> {
            long addTime = 100;
            if (endTime < mAudioPlayer.getDuration()) {
                // Clamped to the duration; with a duration of 60,050 ms, 60,000 becomes 60,050
                // rather than 60,100.
                endTime = Math.min(endTime + addTime, mAudioPlayer.getDuration());
                showTimeText();
                mAudioEditView.updateTime(startTime, endTime);
            }
            if (mAudioPlayer != null) {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
                    play_icon.setImageResource(R.mipmap.img_ypn);
                    mAudioPlayer.pause();
                }
                mAudioPlayer.seekTo((int) startTime);
            }
        });

        //相当于进度条的变化事件监听事件
        mVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Rounded to one decimal, so progress 57 gives 0.6 while the label shows "57%".
                // The float is widened to double before rounding, so progress 35 (0.34999999…)
                // gives 0.3.
                mAudioVolume = BigDecimal.valueOf((1.0f * progress / 100))
                        .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                mVolumeText.setText(progress + "%");
                mAudioPlayer.setAudioVolume(mAudioVolume);

                mAudioPlayBtn.setImageResource(R.mipmap.icon_zanting);
                play_icon.setImageResource(R.mipmap.img_boff);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        //速度为进度/100 + 0.5
        mSpeedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same rounding as volume plus 0.5: progress 57 gives 0.6 + 0.5 = 1.1x, and the
                // player speed changes immediately.
                mAudioSpeed = (BigDecimal.valueOf((1.0f * progress / 100)).setScale(1, BigDecimal.ROUND_HALF_UP)
                        .floatValue() + 0.5f);
                mSpeedText.setText(mAudioSpeed + "x");
                mAudioPlayer.setPlaySpeed(mAudioSpeed);

                mAudioPlayBtn.setImageResource(R.mipmap.icon_zanting);
                play_icon.setImageResource(R.mipmap.img_boff);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        //RadioGroup设置参数
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the four radio buttons to fade values 0, 1, 3 and 5; the value is used only by
            // the keep-range command.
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
                default:
                    break;
            }
        });
        //删除选中区域
        mDeleteSelectArea.setOnClickListener(v -> {
            // Comparisons are in whole seconds; with a duration of 185,400 ms an end of 185,000 is
            // refused (185 == 185), and a start of 900 ms is refused (0), so audio must remain on
            // both sides of the cut.
            if (endTime / 1000 == mAudioPlayer.getDuration() / 1000) {
                ToastUtils.showShort("请选择合适的结束时间");
                return;
            }
            if (startTime / 1000 == 0) {
                ToastUtils.showShort("请选择合适的开始时间");
                return;
            }
            //这里肯定做截取操作
            deleteSelectArea = true;
            // Both export buttons only set the mode flag and then go through the same saveAudio
            // path.
            saveAudio();
        });
        mSaveSelectArea.setOnClickListener(v -> {
            deleteSelectArea = false;
            saveAudio();
        });
        //播放完成时恢复播放按钮图标
        if (mAudioPlayer != null) {
            mAudioPlayer.setOnCompletionListener(mediaPlayer -> {
                mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
                play_icon.setImageResource(R.mipmap.img_ypn);
            });
        }
    }


    private void saveAudio() {
        // Pauses preview playback before any dialog appears; the selection and settings are kept
        // for the export.
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
            mAudioPlayBtn.setImageResource(R.mipmap.icon_bofan);
            play_icon.setImageResource(R.mipmap.img_ypn);
        }
        isVip();

    }
    // 先判断当前用户是否是VIP,如果不是VIP则转入充值页面
    private void isVip() {
        // A stored counter of free uses; any value above 0 skips the VIP check and goes straight
        // to naming.
        int dictionary = PreferenceConfig.getDictionaryValue();
        //还有剩余次数时不用校验VIP
        if (dictionary > 0) {
            showCreateFileDialog();
        } else {
            //大于0的话肯定是免费的次数，等于0的话，查看是否为VIP
            if (userInfo.isLogin() && userInfo.isVip() || UserInfo.getAudit()) {
                showCreateFileDialog();
            } else {
                showVip();
            }
        }
    }
    private void showVip() {
        // Confirming the VIP dialog opens VipActivity; nothing is exported from this path.
        DialogManager.showVip(mContext, () -> {
            readyGo(VipActivity.class);
        });
    }
    private void showCreateFileDialog() {
        //使用DialogHelper封装好的构建器构建Dialog
        DialogHelper.Builder dialogBuilder = new DialogHelper.Builder()
                .setTitleContent("请输入新的名称")
                .setMessage("");
        // The typed name arrives in onOkClick; the dialog stays open until createFolderAndUpdateUi
        // accepts the name or the user cancels.
        AlertDialog mAlertDialog = DialogHelper.getInstance().createFolderDialog(mContext, dialogBuilder, new DialogHelper.EditDialogCallback() {
            @Override
            public void onOkClick(AlertDialog dialog, String content) { //点击创建
                createFolderAndUpdateUi(dialog, content);
            }

            @Override
            public void onCancelClick(AlertDialog dialog) { //点击取消
                dialog.dismiss();
            }
        });
        mAlertDialog.show();  //展示dialog
        //在dialog.show()的后面调用
        SizeUtil.setDialog(mAlertDialog);
    }
    private void createFolderAndUpdateUi(AlertDialog alertDialog, String s) {
        // Rejects an empty name, a name that the filter would change, and a name whose .mp3
        // already exists, each with a toast and without closing the dialog.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showShort("文件名不能为空");
            return;
        }
        if (!(s.equals(FileUtils.stringFilter(s)))) {
            ToastUtils.showShort("文件名不能使用特殊字符命名！");
            return;
        }
        //执行创建文件夹，然后刷新ui
        String mNewFilePath =
                ConstantsFiles.AppPath + File.separator + s + ".mp3";
        // The output is always AppPath/<name>.mp3; an existing file is refused, so an export never
        // overwrites one.
        File file = new File(mNewFilePath);
        if (file.exists()) {
            ToastUtils.showShort("该名称已经存在，请重新输入");
            return;
        }
        Log.d(TAG, "createFolderAndUpdateUi: 可以使用， 路径是：" + mNewFilePath);
        // The dialog closes only after every name check has passed.
        alertDialog.dismiss();

        // b ends true when the app folder already exists or was just created.
        boolean b = false;
        File fatherFile = new File(ConstantsFiles.AppPath);
        if (!fatherFile.exists()) {
            Log.d(TAG, "createFolderAndUpdateUi: 父创建成功");
            b = com.blankj.utilcode.util.FileUtils.createOrExistsDir(fatherFile);
        }else {
            b = true;
        }
        if (b) {
            Log.d(TAG, "createFolderAndUpdateUi: 子创建成功");
            File newFile = new File(mNewFilePath);
            // An empty target file is created now to reserve the name; a skipped ad, cancel or
            // error deletes it.
            if (com.blankj.utilcode.util.FileUtils.createOrExistsFile(newFile)) {
                mSaveFile = new File(mNewFilePath);
                // VIP or audit users export at once; everyone else goes through the rewarded ad,
                // whose success path also uses up one free use.
                if ((userInfo.isLogin() && userInfo.isVip()) || UserInfo.getAudit()) {
                    cutMusicMethod(mNewFilePath);
                }else{
                    showAd(mNewFilePath);
                }
            } else {
                ToastUtils.showShort("目标存储文件创建失败~");
            }
        } else {
            ToastUtils.showShort("父目录创建失败~");
        }
    }
    private MyRxFFmpegSubscriber mRxFFmpegSubscriber;

    private void cutMusicMethod(String mNewFilePath) {
        String[] cmd;
        Log.d(TAG, "createFolderAndUpdateUi: 进来了");
        // Delete mode passes whole seconds, truncated: a start of 12,800 ms becomes 12. Fade,
        // volume and speed are not passed in this mode.
        if (deleteSelectArea) {
            //删除选中区域
            cmd = AudioCmd.getCutAudioMid(mSourceAudioPath, startTime / 1000,
                    endTime / 1000, mAudioPlayer.getDuration() / 1000, mNewFilePath);

            Log.d(TAG, "createFolderAndUpdateUi: " +
                    "(1)" + mSourceAudioPath +
                    "(2)" + startTime / 1000 +
                    "(3)" + endTime / 1000 +
                    "(4)" + mAudioPlayer.getDuration() / 1000 +
                    "(5)" + mNewFilePath
            );
        } else {
            // Keep mode passes the range in ms together with the fade, volume and speed chosen in
            // the controls.
            cmd = AudioCmd.getCutAudioCmd(mSourceAudioPath, startTime, endTime, audioFade,
                    mAudioVolume, mAudioSpeed, mNewFilePath);
            Log.d(TAG, "createFolderAndUpdateUi: " +
                    "(1)" + mSourceAudioPath +
                    "(2)" + startTime +
                    "(3)" + endTime +
                    "(4)" + audioFade +
                    "(5)" + mAudioVolume +
                    "(6)" + mAudioSpeed +
                    "(7)" + mNewFilePath
            );
        }
        //执行ffmpeg命令
        ProgressDialog progressDialog = new ProgressDialog(mContext, "");
        // The progress dialog is handed to the subscriber, which updates and dismisses it.
        progressDialog.show();
        mRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        mRxFFmpegSubscriber.setProgressDialog(progressDialog);
        // Runs the command through RxJava; outcomes arrive in the MyRxFFmpegSubscriber callbacks.
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmd).subscribe(mRxFFmpegSubscriber);
    }
    // <editor-fold desc="RxFFmpegSubscriber 回调" defaultstate="collapsed">
    public class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {
        /**
         * Set before the command starts; each callback checks it for null before use.
         */
        ProgressDialog progressDialog;

        public void setProgressDialog(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        /**
         * Success first scans the new file into the media store; only when the scan ends are the
         * toast, dialog dismissal and switch to the preview screen done.
         */
        @Override
        public void onFinish() {
            //当前文件夹刷新
            new SingleMediaScanner(
                    mContext, mSaveFile.getAbsolutePath(), new SingleMediaScanner.ScanListener() {
                @Override
                public void onScanFinish() {
                    ToastUtils.showShort("处理完成");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Posted as CUT_FINISH_EVENT so mHandler opens the preview screen and finishes
                    // this one.
                    Message message = Message.obtain();
                    message.what = CUT_FINISH_EVENT;
                    mHandler.sendMessage(message);
                }
            });
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            if (progressDialog != null) {
                progressDialog.setProgress(progress);
            }
        }

        /**
         * Cancel and error share cleanUp, which removes the partial output so the name can be used
         * again.
         */
        @Override
        public void onCancel() {
            ToastUtils.showShort("处理取消");
            cleanUp();
        }

        @Override
        public void onError(String s) {
            ToastUtils.showShort("处理出错：" + s);
            cleanUp();
        }

        /**
         * Dismisses the dialog and deletes the target file created before the command ran.
         */
        private void cleanUp() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (mSaveFile != null) {
                mSaveFile.delete();
            }
        }
    }
    //销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the subscriber stops FFmpeg callbacks from reaching this activity after it is
        // destroyed.
        if (mRxFFmpegSubscriber != null) {
            mRxFFmpegSubscriber.dispose();
        }
        if (mAudioPlayer != null) {
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.stop();
            }
            mAudioPlayer.release();
            // Only the progress loop's messages are removed here.
            mProgressHandler.removeCallbacksAndMessages(null);
        }
    }
    // </editor-fold>

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only for that exact request code and result code pair.
        if (requestCode == 291 && resultCode == 1000) {
            mContext.finish();
        }
    }

    /**
     * 展示广告的方法
     *
     * @param outputPath 输出路径
     */
    private void showAd(String outputPath) {
        int adId = 1;
        CommonAdvertLoadHelper.showRewardedVideoAdv(mContext, adId, new TTAdRewardVideoHelper.TTAdVideoListener() {
            @Override
            public void onRewardVerify() {
                // Records that the reward condition was met; onSkip reads it to decide whether to
                // export.
                isRewardVerify = true;
            }

            @Override
            public void onError() {

                // An ad that fails to load still lets the export run, using up one free use.
                startMusic(outputPath);
                Lg.dh("广告--->onError");
            }

            @Override
            public void onSkip() {
                if (isRewardVerify) {
                    startMusic(outputPath);
                } else {
                    // Without a verified reward, the reserved empty file is deleted and nothing is
                    // exported.
                    new File(outputPath).delete();
                    ToastUtils.showShort("未观看完视频，无法使用该功能~");
                }
            }

            @Override
            public void onNetworkError() {
                // A network failure is handled like onError: the export proceeds.
                startMusic(outputPath);

                Lg.dh("广告--->onNetworkError");
            }

            @Override
            public void onPlayComplete() {
                //播放完成
            }
        });
    }

    /**
     * 开始转换音频
     * @param outputPath 输出路径（即编辑后的音乐保存路径）
     */
    private void startMusic(String outputPath) {
        // Uses up one free use before exporting; at 0 the counter becomes -1, which isVip still
        // treats as no free uses left.
        int dictionary = PreferenceConfig.getDictionaryValue();
        PreferenceConfig.setDictionaryValue(dictionary - 1);
        cutMusicMethod(outputPath);
    }
}
