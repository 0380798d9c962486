/*
 * Plays two chosen audio tracks at once so the user can set each track's volume, pick a mix length
 * mode and loop option, and then save the mix as an mp3 built by an FFmpeg command. initData reads
 * two Audio entries and prepares two MediaPlayers that start playing right away, plus two
 * AudioPlayer instances that drive the two waveform editors. A Runnable reposted every 100 ms on
 * mHandler moves the shared progress bar from one reference player, and myHandler moves an editor
 * cursor every 20 ms. Saving checks a free-use counter and membership, asks for a file name, may
 * show a rewarded ad, then runs the command. A subscriber reports progress, scans the new file,
 * and mFinishHandler opens the preview and closes this screen.
 */
package cn.obdatix.audioclip.ui.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import cn.obdatix.audioclip.cmd.MixCmd;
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
import java.io.IOException;
import java.util.List;

/**
 * Handles its own clicks for back, play/pause and confirm. The fields set in initData (mix mode,
 * loop flag, volumes, start and end values) are shared by the playback, seek and mix-command code
 * below.
 */
public class AudioMixActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ibn_navigation_back)
    ImageButton ibnBack;
    @BindView(R.id.tv_navigation_name)
    TextView title;

    @BindView(R.id.rbn_audio_mix_long)
    RadioButton radioButtonLong;                              // 长
    @BindView(R.id.rbn_audio_mix_short)
    RadioButton radioButtonShort;                             // 短
    /**
     * Starts true because initMediaPlayer starts both players at once. The play button, the mode
     * switch and confirm toggle it, and they keep it matched to the play icon.
     */
    private boolean mIsPlay;                                  //是否播放
    /**
     * Defaults to true and follows the checkbox. It is read only in the "longest" branch of
     * cutMusicMethod, where it chooses between the loop and non-loop commands.
     */
    private boolean IsLoop;                                  //是否循环

    /**
     * 播放起始时间
     */
    @BindView(R.id.tv_audio_mix_downStartTime)
    TextView musicStartTimeT;
    /**
     * 播放结束时间
     */
    @BindView(R.id.tv_audio_mix_downEndTime)
    TextView musicEndTimeT;
    /**
     * 音量调节
     */
    @BindView(R.id.seekBar_audio_mix_down)
    SeekBar musicSeekT;
    /**
     * Durations in milliseconds, read from MediaPlayer.getDuration after prepare.
     */
    private int mAudio_long_up;                                   // 音频总时长
    private int mAudio_long_down;                                   // 音频总时长
    private MediaPlayer mediaPlayer_up;                          // MediaPlayer
    private MediaPlayer mediaPlayer_down;                        // MediaPlayer
    /**
     * Start offsets in milliseconds, set to 0.0 once in initMediaPlayer. They are subtracted from
     * player positions for the bar, added back when seeking, used to rewind, and divided by 1000
     * for the mix command.
     */
    private Double start_time_value_up;          // 播放开始时间
    private Double start_time_value_down;          // 播放开始时间

    private Double end_time_value_up;     // 播放结束时间
    private Double end_time_value_down;     // 播放结束时间

    /**
     * Set to the end values, so they equal the full track lengths while the starts stay 0.0. All
     * length comparisons that choose the longer or shorter track use these fields.
     */
    private Double mMusic_long_up;                               //剪切音频长度
    private Double mMusic_long_down;                               //剪切音频长度

    /**
     * Volumes on a 0–1 scale that start at 0.9 until a volume bar moves. They are passed to MixCmd
     * as the last two arguments, in the same order as their tracks.
     */
    private Double volume_O;                                  //音量
    private Double volume_T;                                  //音量
    /**
     * Must hold at least two entries, because entries 0 and 1 are read without a size check.
     */
    private List<Audio> mixMusicList;
    /**
     * Created only in initMediaPlayer after both players prepare. Each run calls seekUpdate, which
     * posts the task again, so one post keeps the 100 ms poll going until removeCallbacks(run).
     */
    private Runnable run;                                       //刷新播放进度的任务

    /**
     * Created with no callback on the thread that builds the activity, so it runs the progress
     * Runnable there. onDestroy sets it to null.
     */
    private Handler mHandler = new Handler();

    /**
     * 音量设置
     */
    @BindView(R.id.tv_audio_mix_volumeUp)
    TextView musicVoice;

    /**
     * 第一个音频名称
     */
    @BindView(R.id.tv_audio_mix_upName)
    TextView musicName;
    /**
     * 第二个音频名称
     */
    @BindView(R.id.tv_audio_mix_downName)
    TextView musicNameT;
    /**
     * 开始时间
     */
    @BindView(R.id.tv_audio_mix_upStartTime)
    TextView musicStartTime;

    @BindView(R.id.tv_audio_mix_upEndTime)
    TextView musicEndTime;

    @BindView(R.id.seekBar_audio_mix_up)
    SeekBar musicSeek;

    @BindView(R.id.WindowedSeekBar_audio_mix_up)
    MyAudioEditView seekBarone;


    @BindView(R.id.WindowedSeekBar_audio_mix_down)
    MyAudioEditView seekBartwo;

    /**
     * 保存按钮
     */
    @BindView(R.id.btn_audio_mix_confirm)
    Button confirm;
    /**
     * 播放按钮
     */
    @BindView(R.id.iv_audio_mix_play)
    ImageView musicPlay;
    /**
     * 播放进度条
     */
    @BindView(R.id.seekBar_audio_mix_playProgress)
    SeekBar playSeekBar;
    @BindView(R.id.tv_audio_mix_playStartTime)
    TextView playStartTime;
    @BindView(R.id.tv_audio_mix_playEndTime)
    TextView playEndTime;
    @BindView(R.id.lt_audio_mix_cycle)
    LinearLayout llSelect;
    @BindView(R.id.check_audio_mix_cycle)
    CheckBox cbSelect;
    @BindView(R.id.rg_audio_mix)
    RadioGroup rgBt;
    /**
     * Holds "longest" or "shortest". seekUpdate compares it ignoring case, while setView and
     * cutMusicMethod compare it exactly.
     */
    private String MusicMixTag;
    private int width;

    private UserInfo userInfo;

    private String urlOne;
    private String urlTwo;

    private File mSaveFile;
    /**
     * Set by the ad's reward callback. onSkip reads it to decide whether a skipped ad still
     * unlocks the mix.
     */
    private boolean isRewardVerify;//是否观看完成了视频

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_mix;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        title.setText("混音录制");
        MusicMixTag = "longest";
        IsLoop = true;
        mIsPlay = true;
        // The list comes from the launching intent; a null list or fewer than two entries throws
        // on the next two lines.
        mixMusicList = getIntent().getParcelableArrayListExtra("audioList");
        urlOne = mixMusicList.get(0).getUrl();
        urlTwo = mixMusicList.get(1).getUrl();
        volume_O = 0.9;
        volume_T = 0.9;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        // initMediaPlayer calls finish() when a file cannot be opened. The isFinishing check
        // returns before setView touches the length fields, which stay null in that case.
        initMediaPlayer();                       //初始化MediaPlayer
        if (isFinishing()) {
            return;
        }
        setView();                               //更新SeekBar及播放起始时间、结束时间
        // Starts the polling chain; each seekUpdate call reposts run after 100 ms.
        seekUpdate();                            //更新界面
        // These players serve only the waveform editors: mAudioPlayer loads urlOne for seekBarone,
        // and mAudioPlayer1 loads urlTwo for seekBartwo. Each editor is given its player's
        // duration so its time scale matches.
        mAudioPlayer = new AudioPlayer();
        mAudioPlayer1 = new AudioPlayer();
        mAudioPlayer.listPlay(urlOne);
        mAudioPlayer1.listPlay(urlTwo);
        seekBarone.setDuration(mAudioPlayer.getDuration());
        seekBarone.setOnScrollListener(new MyAudioEditView.OnScrollListener() {
            @Override
            public void onScrollCursor(MyAudioEditView.ScrollInfo scrollInfo) {
                // Moving the cursor seeks only while paused, so a drag does not fight the 20 ms
                // cursor updates during playback.
                if (mAudioPlayer != null && !mAudioPlayer.isPlaying()) {
                    mAudioPlayer.seekTo(scrollInfo.getIndexTime());
                }
            }

            @Override
            public void onScrollThumb(MyAudioEditView.ScrollInfo scrollInfo) {
                // Both editors write into the same startTime and endTime fields. The last editor
                // dragged decides what the labels show.
                startTime = scrollInfo.getStartTime();
                endTime = scrollInfo.getEndTime();

                // 手动拖拽滑块完成
                if (scrollInfo.getIndexPx() == (scrollInfo.getEndPx())) {
                    if (mAudioPlayer != null) {
                        // The cast narrows the long start time in milliseconds to the int that
                        // seekTo takes.
                        mAudioPlayer.seekTo((int) scrollInfo.getStartTime());
                    }
                }
                showTimeText();
            }

            @Override
            public void onScrollStart() {
                // Pauses playback and switches the icon to "play" when a drag begins, so the
                // player does not move while the window changes.
                if (mAudioPlayer.isPlaying()) {
                    musicPlay.setImageResource(R.mipmap.icon_bofan);
                    mAudioPlayer.pause();
                    mHandler.removeCallbacks(null);
                }
            }

            @Override
            public void onScrollEnd() {
                // Restarts playback after a drag and hands the current position to myHandler as
                // the message code. Its default branch moves seekBarone's cursor and keeps posting
                // every 20 ms while the player runs.
                if (!mAudioPlayer.isPlaying()) {
                    musicPlay.setImageResource(R.mipmap.icon_zanting);
                    mAudioPlayer.start();
                    //开始播放，发送当前播放位置
                    myHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 20);
                }
            }
        });
        // Mirrors the first editor, using mAudioPlayer1 and the second row's time labels.
        seekBartwo.setDuration(mAudioPlayer1.getDuration());
        seekBartwo.setOnScrollListener(new MyAudioEditView.OnScrollListener() {

            @Override
            public void onScrollCursor(MyAudioEditView.ScrollInfo scrollInfo) {
                if (mAudioPlayer1 != null && !mAudioPlayer1.isPlaying()) {
                    mAudioPlayer1.seekTo(scrollInfo.getIndexTime());
                }
            }

            @Override
            public void onScrollThumb(MyAudioEditView.ScrollInfo scrollInfo) {
                startTime = scrollInfo.getStartTime();
                endTime = scrollInfo.getEndTime();

                // 手动拖拽滑块完成
                if (scrollInfo.getIndexPx() == (scrollInfo.getEndPx())) {
                    if (mAudioPlayer1 != null) {
                        mAudioPlayer1.seekTo((int) scrollInfo.getStartTime());
                    }
                }
                showTimeText1();
            }

            @Override
            public void onScrollStart() {
                if (mAudioPlayer1.isPlaying()) {
                    musicPlay.setImageResource(R.mipmap.icon_bofan);
                    mAudioPlayer1.pause();
                    mHandler.removeCallbacks(null);
                }
            }

            @Override
            public void onScrollEnd() {
                if (!mAudioPlayer1.isPlaying()) {
                    musicPlay.setImageResource(R.mipmap.icon_zanting);
                    mAudioPlayer1.start();
                    //开始播放，发送当前播放位置
                    mHandler.sendEmptyMessageDelayed(mAudioPlayer1.getCurrentPosition(), 20);
                }
            }
        });
    }


    /**
     * Writes the shared start and end times, formatted by TimeUtils.formatTime_ss, into the first
     * track's labels. showTimeText1 does the same for the second track.
     */
    private void showTimeText() {
        musicStartTime.setText(TimeUtils.formatTime_ss(startTime));
        musicEndTime.setText(TimeUtils.formatTime_ss(endTime));
    }

    private void showTimeText1() {
        musicStartTimeT.setText(TimeUtils.formatTime_ss(startTime));
        musicEndTimeT.setText(TimeUtils.formatTime_ss(endTime));
    }


    /**
     * Millisecond times from the editors. They are read only by showTimeText and showTimeText1.
     */
    private long startTime = 0;
    private long endTime = 0;
    private AudioPlayer mAudioPlayer;
    private AudioPlayer mAudioPlayer1;

    @Override
    protected void initListener() {
        ibnBack.setOnClickListener(this);
        confirm.setOnClickListener(this);
        musicPlay.setOnClickListener(this);
        // Only updates the flag; it takes effect the next time cutMusicMethod builds a command.
        cbSelect.setOnCheckedChangeListener((compoundButton, b) -> {
            Log.i("----------", b + "");
            IsLoop = b;
        });
        // Pauses if playing and rewinds both MediaPlayers to their start offsets. It then resets
        // the bar to 0 with a range that fits the new mode, so bar and players agree again.
        rgBt.setOnCheckedChangeListener((group, checkedId) -> {
            //切换音频停止播放
            if (mIsPlay){
                mIsPlay = false;
                mHandler.removeCallbacks(run);
                musicPlay.setImageResource(R.mipmap.icon_bofan);     // 停止播放
                if (mediaPlayer_up.isPlaying()) {
                    mediaPlayer_up.pause();
                }
                if (mediaPlayer_down.isPlaying()) {
                    mediaPlayer_down.pause();
                }
            }
            mediaPlayer_up.seekTo(start_time_value_up.intValue());
            mediaPlayer_down.seekTo(start_time_value_down.intValue());
            switch (checkedId) {
                case R.id.rbn_audio_mix_long:
                    // "Longest" shows the loop row and sizes the bar to the longer track; on equal
                    // lengths the first track is used.
                    llSelect.setVisibility(View.VISIBLE);
                    MusicMixTag = "longest";
                    if (mMusic_long_up >= mMusic_long_down) {
                        playSeekBar.setProgress(0);
                        playSeekBar.setMax(mMusic_long_up.intValue());
                        playStartTime.setText(TimeUtils.formatSecondTime(0));
                        playEndTime.setText(TimeUtils.formatSecondTime(mMusic_long_up.intValue()));
                    } else {
                        playSeekBar.setProgress(0);
                        playSeekBar.setMax(mMusic_long_down.intValue());
                        playStartTime.setText(TimeUtils.formatSecondTime(0));
                        playEndTime.setText(TimeUtils.formatSecondTime(mMusic_long_down.intValue()));
                    }
                    break;
                case R.id.rbn_audio_mix_short:
                    // "Shortest" hides the loop row, since IsLoop is ignored in that mode, and
                    // sizes the bar to the shorter track.
                    llSelect.setVisibility(View.GONE);
                    MusicMixTag = "shortest";
                    if (mMusic_long_up >= mMusic_long_down) {
                        playSeekBar.setProgress(0);
                        playSeekBar.setMax(mMusic_long_down.intValue());
                        playStartTime.setText(TimeUtils.formatSecondTime(0));
                        playEndTime.setText(TimeUtils.formatSecondTime(mMusic_long_down.intValue()));
                    } else {
                        playSeekBar.setProgress(0);
                        playSeekBar.setMax(mMusic_long_up.intValue());
                        playStartTime.setText(TimeUtils.formatSecondTime(0));
                        playEndTime.setText(TimeUtils.formatSecondTime(mMusic_long_up.intValue()));
                    }
                    break;
            }


        });

        // 拖动进度条后同步两个音频的播放位置
        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Acts only if a track is playing. Example: the first track is 60000 ms, the second is
            // 30000 ms, and the bar is dropped at 45000. The paused second track stays paused
            // because 45000 is not below 30000. The first track seeks to 45000 plus its start
            // offset of 0.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (
                        (mediaPlayer_up != null && mediaPlayer_down != null && mediaPlayer_up.isPlaying())
                                || mediaPlayer_down.isPlaying()
                ) {
                    // Restarts a paused player only when the new position still falls inside that
                    // track, so a track that already ended stays silent.
                    if (!mediaPlayer_up.isPlaying()) {
                        if (playSeekBar.getProgress() < mMusic_long_up) {
                            mediaPlayer_up.start();
                        }
                    }
                    if (!mediaPlayer_down.isPlaying()) {
                        if (playSeekBar.getProgress() < mMusic_long_down) {
                            mediaPlayer_down.start();
                        }
                    }

                    // The bar counts from each track's start offset, so the offset is added back
                    // to get the player position.
                    if (mediaPlayer_down.isPlaying() && mediaPlayer_down != null) {
                        mediaPlayer_down.seekTo((int) (seekBar.getProgress() + start_time_value_down));

                    }
                    if (mediaPlayer_up.isPlaying() && mediaPlayer_up != null) {
                        mediaPlayer_up.seekTo((int) (seekBar.getProgress() + start_time_value_up));
                    }
                }
            }


        });

        // Maps progress to volume on a log curve: volume = 1 − ln(100 − p) / ln(100). For p = 0
        // the volume is 0; for p = 50 it is about 0.15; for p = 90 it is 0.5; for p = 99 it is
        // 1.0.
        musicSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                musicVoice.setText(String.valueOf(progress));
                float volume = (float) (1 - (Math.log(100 - progress) / Math.log(100)));
                // Stores the same value as a double, so the saved mix uses the level heard in the
                // preview.
                volume_O = 1 - (Math.log(100 - progress) / Math.log(100));
                mediaPlayer_up.setVolume(volume, volume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Same curve for the second track, stored in volume_T and applied to mediaPlayer_down.
        musicSeekT.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                musicVoiceT.setText(String.valueOf(progress));
                float volume = (float) (1 - (Math.log(100 - progress) / Math.log(100)));
                volume_T = 1 - (Math.log(100 - progress) / Math.log(100));
                mediaPlayer_down.setVolume(volume, volume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibn_navigation_back:
                finish();
                break;
            case R.id.iv_audio_mix_play:
                // Pausing removes the pending poll first so seekUpdate stops moving the bar.
                // Resuming starts both players and calls seekUpdate to begin the 100 ms chain
                // again.
                if (mIsPlay) {
                    mHandler.removeCallbacks(run);
                    mIsPlay = false;
                    musicPlay.setImageResource(R.mipmap.icon_bofan);     // 停止播放
                    if (mediaPlayer_up.isPlaying()) {
                        mediaPlayer_up.pause();
                    }
                    if (mediaPlayer_down.isPlaying()) {
                        mediaPlayer_down.pause();
                    }
                } else {
                    mIsPlay = true;
                    musicPlay.setImageResource(R.mipmap.icon_zanting);     // 开始播放
                    mediaPlayer_down.start();
                    mediaPlayer_up.start();
                    seekUpdate();
                }
                break;
            case R.id.btn_audio_mix_confirm:
                // Pauses playback and stops the poll before the VIP check, the name dialog, any ad
                // and the progress dialog that follow.
                if (mIsPlay) {
                    mHandler.removeCallbacks(run);
                    mIsPlay = false;
                    musicPlay.setImageResource(R.mipmap.icon_bofan);     // 停止播放
                    if (mediaPlayer_up.isPlaying()) {
                        mediaPlayer_up.pause();
                    }
                    if (mediaPlayer_down.isPlaying()) {
                        mediaPlayer_down.pause();
                    }
                }
                isVip();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user info on every resume, so membership bought in VipActivity counts when
        // the user returns to save.
        userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the running mix subscription, if any, so its callbacks no longer reach this
        // closing screen.
        if (subscriber != null) {
            subscriber.dispose();
        }
        // Each MediaPlayer is stopped, released and set to null, so a later seekUpdate branch sees
        // null rather than a released player.
        if (mediaPlayer_up != null) {
            mediaPlayer_up.stop();
            mediaPlayer_up.release();
            mediaPlayer_up = null;
        }
        if (mediaPlayer_down != null) {
            mediaPlayer_down.stop();
            mediaPlayer_down.release();
            mediaPlayer_down = null;
        }
        // The editors' players stop with the screen, and no cursor tick asks a released player.
        myHandler.removeCallbacksAndMessages(null);
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer.release();
        }
        if (mAudioPlayer1 != null) {
            mAudioPlayer1.stop();
            mAudioPlayer1.release();
        }
        // Removes the pending progress task before dropping the handler reference.
        mHandler.removeCallbacks(run);
        mHandler = null;
    }

    /**
     * 音量设置
     */
    @BindView(R.id.tv_audio_mix_volumeDown)
    TextView musicVoiceT;

    /**
     * Sets both track names, then prepares both players synchronously on the calling thread, which
     * blocks until each file is ready. Durations can only be read after prepare.
     */
    private void initMediaPlayer() {
        musicName.setText(mixMusicList.get(0).getDisplayName());
        musicNameT.setText(mixMusicList.get(1).getDisplayName());
        mediaPlayer_up = new MediaPlayer();
        mediaPlayer_down = new MediaPlayer();
        try {
            mediaPlayer_up.setDataSource(urlOne);
            mediaPlayer_down.setDataSource(urlTwo);
            mediaPlayer_up.prepare();
            mediaPlayer_down.prepare();
            mAudio_long_up = mediaPlayer_up.getDuration();
            mAudio_long_down = mediaPlayer_down.getDuration();

            start_time_value_up = 0.0;
            start_time_value_down = 0.0;
            end_time_value_up = (double) mAudio_long_up;
            end_time_value_down = (double) mAudio_long_down;
            mMusic_long_up = end_time_value_up;
            mMusic_long_down = end_time_value_down;
            // Playback starts here, which is why mIsPlay begins as true.
            mediaPlayer_up.start();                 // 开始播放
            mediaPlayer_down.start();                 // 开始播放
            run = new Runnable() {
                @Override
                public void run() {
                    seekUpdate();
                }
            };
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("音频文件无法打开");
            finish();
        }
    }

    /**
     * 更新SeekBar及播放起始时间、结束时间
     */
    private void setView() {
        if (MusicMixTag.equals("longest")) {
            if (mMusic_long_up >= mMusic_long_down) {
                playSeekBar.setMax(mMusic_long_up.intValue());
                playSeekBar.setProgress(0);
                playStartTime.setText(TimeUtils.formatSecondTime(0));
                playEndTime.setText(TimeUtils.formatSecondTime(mMusic_long_up.intValue()));
            } else {
                playSeekBar.setMax(mMusic_long_down.intValue());
                playSeekBar.setProgress(0);
                playStartTime.setText(TimeUtils.formatSecondTime(0));
                playEndTime.setText(TimeUtils.formatSecondTime(mMusic_long_down.intValue()));
            }
        }

    }

    /**
     * 将dp转换为px
     *
     * @param context
     * @param dpValue 需要转换的dp值
     * @return 返回转换的px值
     */
    public float dpToPx(final Context context, final int dpValue) {
        return dpValue * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * 更新界面
     */

    public void seekUpdate() {
        if (MusicMixTag.equalsIgnoreCase("shortest")) {
            //根据音频长短选择播放方式
            try {
                if (mMusic_long_up >= mMusic_long_down) {

                    if (mediaPlayer_up != null && mediaPlayer_up.isPlaying() && playSeekBar.getProgress() >= mMusic_long_up) {
                        mediaPlayer_up.pause();
                    }
                    // Example: with a maximum of 30000 ms, any progress of 29500 or more counts as
                    // the end. Both players pause, rewind to 0, and the icon switches to "play".
                    if (playSeekBar.getProgress() >= (playSeekBar.getMax() - 500)) {
                        if (mediaPlayer_up != null && mediaPlayer_up.isPlaying()) {
                            mediaPlayer_up.pause();
                            mediaPlayer_up.seekTo(start_time_value_up.intValue());
                        }
                        if (mediaPlayer_down != null && mediaPlayer_down.isPlaying()) {
                            mediaPlayer_down.pause();
                            mediaPlayer_down.seekTo(start_time_value_down.intValue());
                        }
                        musicPlay.setImageResource(R.mipmap.icon_bofan);     // 停止播放
                    }
                    // Reposts the poll when the reference player is null. The position read below
                    // then throws into the catch block, which skips the second setHandler.
                    if (mediaPlayer_down == null) {
                        setHandler();
                        Log.d("heaven_test", "mediaPlayer_down:" + "setHandler");
                    }

                    // Bar progress equals the player position minus the start offset. With an
                    // offset of 0, a position of 12000 ms sets the bar to 12000.
                    int mCurrent = (int) (mediaPlayer_down.getCurrentPosition() - start_time_value_down);
                    String playTime = TimeUtils.formatSecondTime((int) (mediaPlayer_down.getCurrentPosition() - start_time_value_down));

                    playSeekBar.setProgress(mCurrent);
                    playStartTime.setText(playTime);
                } else {
                    if (mediaPlayer_down != null && mediaPlayer_down.isPlaying() && playSeekBar.getProgress() >= mMusic_long_down) {
                        mediaPlayer_down.pause();
                    }
                    if (playSeekBar.getProgress() >= (playSeekBar.getMax() - 500)) {
                        if (mediaPlayer_up != null && mediaPlayer_up.isPlaying()) {
                            mediaPlayer_up.pause();
                            mediaPlayer_up.seekTo(start_time_value_up.intValue());
                        }
                        if (mediaPlayer_down != null && mediaPlayer_down.isPlaying()) {
                            mediaPlayer_down.pause();
                            mediaPlayer_down.seekTo(start_time_value_down.intValue());
                        }
                        musicPlay.setImageResource(R.mipmap.icon_bofan);     // 停止播放
                    }
                    if (mediaPlayer_up == null) {
                        setHandler();
                        Log.d("heaven_test", "shortest" + ":mediaPlayer_up----setHandler");
                    }
                    int mCurrent = (int) (mediaPlayer_up.getCurrentPosition() - start_time_value_up);

                    String playTime = TimeUtils.formatSecondTime((int) (mediaPlayer_up.getCurrentPosition() - start_time_value_up));

                    playSeekBar.setProgress(mCurrent);
                    playStartTime.setText(playTime);
                }
                // Keeps the chain going; only removeCallbacks(run) in the pause, mode-switch,
                // confirm and destroy paths breaks it.
                setHandler();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (mMusic_long_up >= mMusic_long_down) {
                    if (mediaPlayer_down != null && mediaPlayer_down.isPlaying() && playSeekBar.getProgress() >= mMusic_long_down) {
                        mediaPlayer_down.pause();
                    }
                    if (playSeekBar.getProgress() >= (playSeekBar.getMax() - 500)) {
                        if (mediaPlayer_up != null && mediaPlayer_up.isPlaying()) {
                            mediaPlayer_up.pause();
                            mediaPlayer_up.seekTo(start_time_value_up.intValue());
                        }
                        if (mediaPlayer_down != null && mediaPlayer_down.isPlaying()) {
                            mediaPlayer_down.pause();
                            mediaPlayer_down.seekTo(start_time_value_down.intValue());
                        }
                        musicPlay.setImageResource(R.mipmap.icon_bofan);     // 停止播放
                    }
                    if (mediaPlayer_up == null) {
                        setHandler();
                        Log.d("heaven_test", "mediaPlayer_up:" + "setHandler");
                    }

                    int mCurrent = (int) (mediaPlayer_up.getCurrentPosition() - start_time_value_up);
                    String playTime = TimeUtils.formatSecondTime((int) (mediaPlayer_up.getCurrentPosition() - start_time_value_up));

                    playSeekBar.setProgress(mCurrent);
                    playStartTime.setText(playTime);
                } else {
                    if (mediaPlayer_up != null && mediaPlayer_up.isPlaying() && playSeekBar.getProgress() >= mMusic_long_up) {
                        mediaPlayer_up.pause();
                    }
                    if (playSeekBar.getProgress() >= (playSeekBar.getMax() - 500)) {
                        if (mediaPlayer_up != null && mediaPlayer_up.isPlaying()) {
                            mediaPlayer_up.pause();
                            mediaPlayer_up.seekTo(start_time_value_up.intValue());
                        }
                        if (mediaPlayer_down != null && mediaPlayer_down.isPlaying()) {
                            mediaPlayer_down.pause();
                            mediaPlayer_down.seekTo(start_time_value_down.intValue());
                        }
                        musicPlay.setImageResource(R.mipmap.icon_bofan);     // 停止播放
                    }
                    if (mediaPlayer_down == null) {
                        setHandler();
                        Log.d("heaven_test", "mediaPlayer_down:" + "setHandler");
                    }
                    int mCurrent = (int) (mediaPlayer_down.getCurrentPosition() - start_time_value_down);

                    String playTime = TimeUtils.formatSecondTime((int) (mediaPlayer_down.getCurrentPosition() - start_time_value_down));

                    playSeekBar.setProgress(mCurrent);
                    playStartTime.setText(playTime);
                }
                setHandler();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setHandler() {
        mHandler.postDelayed(run, 100);
    }

    /**
     * A free-use count above 0 goes straight to the name dialog. At 0 or below, only a logged-in
     * member, or any user when UserInfo.getAudit() is true, gets the dialog; everyone else sees
     * the membership prompt.
     */
    private void isVip() {
        //免费次数用完时判断是否为VIP或可以免费使用
        if (PreferenceConfig.getDictionaryValue() <= 0) {
            if ((userInfo.isLogin() && userInfo.isVip())||UserInfo.getAudit()) {  //VIP或可以免费使用
                showCreateFileDialog();

            } else {     //非VIP
                //跳转会员充值界面
                showVip();
            }
        } else {   //免费次数充足
            showCreateFileDialog();
        }
    }

    private void showVip() {
        // Confirming the prompt opens VipActivity. The refreshed user info is picked up in
        // onResume.
        DialogManager.showVip(mContext, () -> readyGo(VipActivity.class));
    }

    /**
     * 创建并写入文件名
     */
    private void showCreateFileDialog() {
        DialogHelper.Builder builder = new DialogHelper.Builder().setTitleContent("请输入新的名称").setMessage("");
        AlertDialog updateDialog = DialogHelper.getInstance().createFolderDialog(mContext, builder, new DialogHelper.EditDialogCallback() {
            @Override
            public void onOkClick(AlertDialog alertDialog, String content) {
                createFolderAndUpdateUi(alertDialog, content);
            }

            @Override
            public void onCancelClick(AlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
        updateDialog.show();
        SizeUtil.setDialog(updateDialog);
    }


    /**
     * Rejects an empty name, or one that FileUtils.stringFilter would change. Example: "song"
     * becomes AppPath + "/song.mp3". If that file exists, a toast is shown and the dialog stays
     * open for another name.
     */
    private void createFolderAndUpdateUi(AlertDialog alertDialog, String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入音频文件名");
            return;
        }else if (!content.equals(FileUtils.stringFilter(content))) {
            ToastUtils.showShort("音频文件名不能使用特殊字符命名！");
            return;
        }
        String outPutPath = ConstantsFiles.AppPath+ File.separator + content + ".mp3";
        if (new File(outPutPath).exists()) {
            ToastUtils.showShort("该名称已经存在，请重新输入");
        } else {
            Log.d(TAG, "createFolderAndUpdateUi: 可以使用， 路径是：" + outPutPath);
            alertDialog.dismiss();
            //文件输出目录及文件名
            File file = new File(ConstantsFiles.AppPath);
            boolean isSuccess = true;

            if (!file.exists()) {
                // 先判断父目录是否存在
                Log.d(TAG, "createFolderAndUpdateUi: 父创建成功");
                // Creates the output directory only if it is missing. A failed creation stops the
                // save with a toast.
                isSuccess = com.blankj.utilcode.util.FileUtils.createOrExistsDir(file);
            }

            if (isSuccess){
                // Set before the mix starts; the subscriber's scan and both finish handlers read
                // its path.
                mSaveFile = new File(outPutPath);
                // Members, and everyone when the audit flag is set, mix at once without an ad;
                // other users watch a rewarded ad first.
                if ((userInfo.isLogin() && userInfo.isVip())||UserInfo.getAudit()) { //VIP
                    cutMusicMethod(outPutPath);
                } else {
                    showAd(outPutPath);
                }
            }else {
                ToastUtils.showShort("父目录创建失败~");
            }
        }
    }

    private MyRxFFmpegSubscriber subscriber;

    /**
     * Builds the command from millisecond values cut down to whole seconds. Example: an end of
     * 95800 ms becomes 95. In "shortest" mode the shorter track's URL, range and volume go first;
     * in "longest" mode the longer track's go first.
     */
    private void cutMusicMethod(String outPutPath) {

        Log.d(TAG, "createFolderAndUpdateUi: 进来了");
        String[] commandList;
        if (!MusicMixTag.equals("longest")) {    //短混音
            // The comparison is strict, so on equal lengths the "shortest" command puts the first
            // track first.
            if (mMusic_long_up.doubleValue() > mMusic_long_down.doubleValue()) {
                commandList = MixCmd.cutandmixAudio(
                        urlTwo,
                        (int) (start_time_value_down / 1000),
                        (int) (end_time_value_down / 1000),
                        urlOne,
                        (int) (start_time_value_up / 1000),
                        (int) (end_time_value_up / 1000),
                        outPutPath,
                        volume_T.doubleValue(), volume_O.doubleValue());
            } else {
                commandList = MixCmd.cutandmixAudio(
                        urlOne,
                        (int) (start_time_value_up / 1000),
                        (int) (end_time_value_up / 1000),
                        urlTwo,
                        (int) (start_time_value_down / 1000),
                        (int) (end_time_value_down / 1000),
                        outPutPath,
                        volume_O.doubleValue(), volume_T.doubleValue());
            }
        } else {        //长混音
            // The comparison is strict, so on equal lengths the "longest" command puts the second
            // track first.
            if (mMusic_long_up.doubleValue() > mMusic_long_down.doubleValue()) {
                if (IsLoop) {
                    commandList = MixCmd.cutandmixAudioForLongLoop(
                            urlOne,
                            (int) (start_time_value_up / 1000),
                            (int) (end_time_value_up / 1000),
                            urlTwo,
                            (int) (start_time_value_down / 1000),
                            (int) (end_time_value_down / 1000),
                            outPutPath,
                            volume_O.doubleValue(), volume_T.doubleValue());
                } else {
                    commandList = MixCmd.cutandmixAudioForLong(
                            urlOne,
                            (int) (start_time_value_up / 1000),
                            (int) (end_time_value_up / 1000),
                            urlTwo,
                            (int) (start_time_value_down / 1000),
                            (int) (end_time_value_down / 1000),
                            outPutPath,
                            volume_O.doubleValue(), volume_T.doubleValue());
                }
            } else {
                if (IsLoop) {
                    commandList = MixCmd.cutandmixAudioForLongLoop(
                            urlTwo,
                            (int) (start_time_value_down / 1000),
                            (int) (end_time_value_down / 1000),
                            urlOne,
                            (int) (start_time_value_up / 1000),
                            (int) (end_time_value_up / 1000),
                            outPutPath,
                            volume_T.doubleValue(), volume_O.doubleValue());
                } else {
                    commandList = MixCmd.cutandmixAudioForLong(
                            urlTwo,
                            (int) (start_time_value_down / 1000),
                            (int) (end_time_value_down / 1000),
                            urlOne,
                            (int) (start_time_value_up / 1000),
                            (int) (end_time_value_up / 1000),
                            outPutPath,
                            volume_T.doubleValue(), volume_O.doubleValue());
                }
            }
        }
        //执行混音命令
        ProgressDialog dialog = new ProgressDialog(mContext, "音频混音中，请稍后...");
        dialog.show();
        // The subscriber owns the progress dialog and dismisses it however the job ends.
        subscriber = new MyRxFFmpegSubscriber();
        subscriber.setProgressDialog(dialog);
        // Starts the command; progress and the result arrive through the subscriber callbacks.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandList).subscribe(subscriber);
    }

    private void showAd(String outPutPath) {

        // The mix runs after an ad error, after a network error, or after a skip that follows a
        // reward; each of these goes through startMusic and uses one free use. Completion alone
        // does nothing here.
        CommonAdvertLoadHelper.showRewardedVideoAdv(mContext, 1, new TTAdRewardVideoHelper.TTAdVideoListener() {
            @Override
            public void onRewardVerify() {
                isRewardVerify = true;
            }

            @Override
            public void onError() {
                startMusic(outPutPath);
                Lg.dh("广告--->onError");
            }

            @Override
            public void onSkip() {
                if (isRewardVerify) {
                    startMusic(outPutPath);
                } else {
                    // A skip before the reward callback only shows a toast; the output path is
                    // chosen, but no mix runs.
                    ToastUtils.showShort("未观看完视频，无法使用该功能~");
                }
            }

            @Override
            public void onNetworkError() {
                startMusic(outPutPath);
                Lg.dh("广告--->onNetworkError");

            }

            @Override
            public void onPlayComplete() {
            }
        });
    }

    /**
     * Uses up one free use before mixing. Example: a stored count of 3 becomes 2.
     */
    private void startMusic(String outPutPath) {
        int dictionaryValue = PreferenceConfig.getDictionaryValue() - 1;
        PreferenceConfig.setDictionaryValue(dictionaryValue);
        cutMusicMethod(outPutPath);
    }

    /**
     * 混音命令执行回调
     */
    public class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {

        ProgressDialog dialog;

        public void setProgressDialog(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onFinish() {//执行成功后的回调
            // The media scan finishes before the preview opens, so the new file is indexed. The
            // finish event then goes through mFinishHandler.
            new SingleMediaScanner(mContext, mSaveFile.getAbsolutePath(), () -> {
                ToastUtils.showShort("处理完成");
                if (dialog != null) {
                    dialog.dismiss();
                }
                Message message = Message.obtain();
                message.what = CUT_FINISH_EVENT;
                mFinishHandler.sendMessage(message);
            });
        }

        @Override
        public void onProgress(int progress, long progressTime) {//执行中的回调
            // Forwards each progress report to the dialog, if one was set.
            if (dialog != null)
                dialog.setProgress(progress);
        }

        @Override
        public void onCancel() {//执行取消的回调
            if (dialog != null) {
                dialog.dismiss();
            }
            ToastUtils.showShort("处理取消");
        }

        @Override
        public void onError(String message) {//执行错误后的回调
            if (dialog != null) {
                dialog.dismiss();
            }
            ToastUtils.showShort("处理出错：" + message);
        }
    }

    /**
     * A negative code, apart from the millisecond positions sent as message codes on myHandler.
     */
    private static final int CUT_FINISH_EVENT = -10;
    /**
     * Built without a Looper on the thread that constructs the activity. A finish message sent
     * from the scan callback is therefore handled there, where it opens the preview with the saved
     * file and closes this screen.
     */
    private Handler mFinishHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CUT_FINISH_EVENT:
                    Log.d(TAG, "handleMessage: 成功生成，路径是：" + mSaveFile.getAbsolutePath());
                    MusicPreviewActivity.startActivity(mContext, mSaveFile.getAbsolutePath());
                    //结束当前Activity
                    mContext.finish();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback; with a
            // plain Handler that method does nothing.
            return false;
        }
    });

    /**
     * Shares the finish case with mFinishHandler. Every other message code is a playback position
     * in milliseconds for seekBarone's cursor.
     */
    private Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CUT_FINISH_EVENT:
                    Log.d(TAG, "handleMessage: 成功生成，路径是：" + mSaveFile.getAbsolutePath());
                    MusicPreviewActivity.startActivity(mContext, mSaveFile.getAbsolutePath());
                    //结束当前Activity
                    mContext.finish();
                    break;
                default:
                    int what = msg.what;
                    try {
                        // Moves the cursor to the posted position. While mAudioPlayer keeps
                        // playing, the next position is posted 20 ms later. A NullPointerException
                        // from a cleared view or player is swallowed, which ends the chain.
                        seekBarone.updateCursor(what);
                        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
                            myHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 20);
                        }
                    } catch (NullPointerException ignored) {

                    }

                    break;
            }
            
            return false;
        }
    });
}
