/*
 * Records the microphone while a chosen accompaniment track plays, and lets the user pause,
 * preview, redo and finish the take. The user first picks a track through MediaStoreActivity
 * (request code 123). The start button then runs a permission chain into startRecording, which
 * moves the shared AudioRecorder through not-ready, started and paused while the one AudioPlayer
 * plays or pauses the track alongside. Two Timers tick once a second and post to the main-thread
 * Handler to update tv_time. Confirming passes through a counter, VIP or rewarded-ad gate before
 * recordFinish stops the recorder and opens MusicPreviewActivity on the resulting wav.
 */
package cn.obdatix.audioclip.ui.audio;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import apache.rio.kluas_update.utils.Lg;

import cn.julia.superpermission.PermissionMgr;
import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseActivity;
import cn.obdatix.audioclip.bean.AudioInfo;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.custom.DialogManager;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.ui.mine.vip.VipActivity;
import cn.obdatix.audioclip.ui.music.MediaStoreActivity;
import cn.obdatix.audioclip.utils.AudioPlayer;
import cn.obdatix.audioclip.utils.FileDetails;
import cn.obdatix.audioclip.utils.NumberUtil;
import cn.obdatix.audioclip.utils.recorder.AudioRecorder;
import cn.obdatix.audioclip.utils.recorder.DateUtils;
import cn.obdatix.audioclip.utils.recorder.FileUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.minotia.emptyproject.permsions.NewPermissions;
import com.minotia.emptyproject.permsions.TFInterface;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.thl.thl_advertlibrary.helper.TTAdRewardVideoHelper;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecorderMixActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton ibn_back, ibn_start;
    private TextView tv_confirm, tv_reset, tv_play, tv_choose, tv_remind, tv_time, tv_audioName;
    /**
     * Recording clock; its ticks count only while isStart is true, so paused time is not added.
     */
    private Timer timer;
    /**
     * Playback clock for the preview file, kept apart from the recording clock so each can be
     * stopped on its own.
     */
    private Timer timerWav;
    private int recorderSecondsElapsed;
    /**
     * audioPath is only a file base name, later combined with FileUtil.AUDIO_WAV_BASEPATH and
     * ".wav"; temporaryPath is the full preview path and is "" or null when no preview exists.
     */
    private String audioPath,temporaryPath;
    private RxPermissions mRxPermissions;
    private AudioRecorder audioRecorder;
    private AudioPlayer mAudioPlayer;
    /**
     * Created on the main thread, so Timer-thread ticks posted here can touch views.
     */
    private Handler handler = new Handler();
    private Handler handlerFile = new Handler();
    /**
     * True only while the recorder is actively capturing, not while paused; it gates the recording
     * clock and blocks changing the accompaniment.
     */
    private boolean isStart = false;
    private AudioInfo mAudioInfo;
    /**
     * Empty until a track is picked; the start button refuses to record while it is empty.
     */
    private String accompanyPath;
    private int playSecondsElapsed;
    /**
     * True means the next resume must restart the accompaniment with listPlay, because the player
     * was pointed at another source; false means resuming the paused player is enough.
     */
    private boolean accompanyPlaying = false;
    /**
     * True while the preview wav is playing; the play button toggles on it.
     */
    private boolean isPlaying = false;
    /**
     * Refreshed in onResume so a VIP bought in VipActivity is seen on return.
     */
    private UserInfo userInfo;
    private boolean isRewardVerify;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ibn_back = findViewById(R.id.ibn_bar_back);
        tv_confirm = findViewById(R.id.tv_bar_confirm);
        tv_choose = findViewById(R.id.tv_recorder_mix_choose);
        tv_audioName = findViewById(R.id.tv_recorder_mix_audioName);
        tv_time = findViewById(R.id.tv_recorder_mix_time);
        tv_reset = findViewById(R.id.tv_recorder_mix_reset);
        ibn_start = findViewById(R.id.ibn_recorder_mix_start);
        tv_play = findViewById(R.id.tv_recorder_mix_play);
        tv_remind = findViewById(R.id.tv_recorder_mix_remind);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recorder_mix;
    }

    @Override
    protected void initData() {
        // Fixed for the life of the screen, so a redo passes the same name to createDefaultAudio
        // again.
        audioPath = "录音" + System.currentTimeMillis();
        mRxPermissions = new RxPermissions(mContext);
        audioRecorder = AudioRecorder.getInstance();
        if (mAudioPlayer == null) {
            mAudioPlayer = new AudioPlayer();
        }
        tv_confirm.setVisibility(View.GONE);
        tv_reset.setVisibility(View.INVISIBLE);
        tv_play.setVisibility(View.INVISIBLE);
        tv_remind.setVisibility(View.GONE);
        tv_time.setText("00:00:00");
        // Starts as "" rather than null so the isEmpty check in onClick cannot throw.
        accompanyPath = "";

    }

    @Override
    protected void initListener() {
        ibn_back.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        ibn_start.setOnClickListener(this);
        tv_play.setOnClickListener(this);
        tv_choose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibn_bar_back:
                finish();
                break;
            case R.id.ibn_recorder_mix_start:
                if (accompanyPath.isEmpty()) {
                    ToastUtils.showShort("请先选择伴奏");
                    return;
                }
                // Any preview file is deleted before recording more, since it would no longer
                // match the take.
                stopPlay();
                recorderDeal();
                break;
            case R.id.tv_bar_confirm:
                stopPlay();
                isVip();
                break;
            case R.id.tv_recorder_mix_choose:
                // The accompaniment cannot change mid-capture; pausing first is required.
                if (isStart) {
                    ToastUtils.showShort("录音中请先暂停");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("form", "LANSHU_BIANLU");
                startActivityForResult(MediaStoreActivity.class, bundle, 123);
                break;
            case R.id.tv_recorder_mix_play:
                // The preview uses the same AudioPlayer as the accompaniment, so the track must be
                // restarted from the beginning on the next resume.
                accompanyPlaying = true;
                // With an existing preview file the button only toggles playback of it; otherwise
                // recordPay builds a new file and plays it. Stopping keeps temporaryPath, so
                // pressing again replays the same file without rebuilding.
                if (temporaryPath != null && !TextUtils.isEmpty(temporaryPath)) {
                    if (isPlaying) {
                        stopTimerWav();
                        isPlaying = false;
                        mAudioPlayer.stop();
                        tv_play.setText("播放");
                    } else {
                        isPlaying = true;
                        playSecondsElapsed = 0;
                        playTimer();
                        tv_play.setText("停止");
                        mAudioPlayer.listPlay(temporaryPath);
                    }
                } else {
                    recordPay();

                }
                break;
            case R.id.tv_recorder_mix_reset:
                stopPlay();
                isRecordAgain();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer.release();
        }
        // Cleanup failures are swallowed so leaving the screen never throws from here.
        try {
            deleteTemporaryFile();
            audioRecorder.rest();
            stopTimer();
            stopTimerWav();
        } catch (Exception e) {

        }
    }

    /**
     * Activity 跳转
     */
    private void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null result are checked, not resultCode.
        if (requestCode == 123 && data != null) {
            accompanyPath = data.getStringExtra("audioPath");
            mAudioInfo = FileDetails.getMucisInfo(accompanyPath);
            tv_audioName.setText(mAudioInfo.getTitle());
            // A new track must start from its beginning when recording next starts or resumes.
            accompanyPlaying = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
    }

    private void isVip() {
        // While the stored counter is above zero, each confirm costs one rewarded ad and
        // startMusic lowers the counter by one; at zero or below, only a logged-in VIP or the
        // audit flag passes. For example, a counter of 2 gives two ad-gated finishes, 2 to 1 and 1
        // to 0, and the third confirm goes to the VIP check.
        if (PreferenceConfig.getDictionaryValue() <= 0) {
            if ((userInfo.isLogin() && userInfo.isVip()) || UserInfo.getAudit()) {
                recordFinish();
            } else {
               showVip();
            }
        } else {
            showAd();
        }
    }

    private void showVip() {
        DialogManager.showVip(mContext, () -> {
            readyGo(VipActivity.class);
        });
    }

    /**
     * 停止播放音频并且删除文件
     */
    private void stopPlay() {
        // The file is deleted even when nothing is playing, so every caller starts without a stale
        // preview.
        deleteTemporaryFile();
        if (isPlaying) {
            stopTimerWav();
            isPlaying = false;
            mAudioPlayer.stop();
            tv_play.setText("播放");
        }
    }

    /**
     * 删除临时录音
     */
    private void deleteTemporaryFile() {
        if (temporaryPath != null && !TextUtils.isEmpty(temporaryPath)) {
            File file = new File(temporaryPath);
            if (file.exists()) {
                file.delete();
            }
            // Clearing the path sends the next play press to recordPay, which builds a fresh
            // preview.
            temporaryPath = "";
        }
    }

    private void recorderDeal() {
            // PermissionMgr shows its explanation dialog first. On grant, the NewPermissions
            // storage check runs twice, nested, and only when both report true does RxPermissions
            // request the three runtime permissions before startRecording runs. A false result
            // from either check does nothing further.
            PermissionMgr.permission(
                    Manifest.permission.RECORD_AUDIO,
                    "STORAGE",
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            )
                    .setDesc("存储权限：用于访问本机存储的音频、视频和文件。\n麦克风权限：用于本机进行音频录制。")
                    .setActivity(this)
                    .callback(new PermissionMgr.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            new NewPermissions(AudioRecorderMixActivity.this).isAllSdPermissions(new TFInterface() {
                                @Override
                                public void tfChoose(Boolean isTf) {
                                    if (isTf) {
                                        new NewPermissions(AudioRecorderMixActivity.this).isAllSdPermissions(new TFInterface() {
                                            @Override
                                            public void tfChoose(Boolean isTf) {
                                                if (isTf) {
                                                    mRxPermissions
                                                            .request(
                                                                    Manifest.permission.RECORD_AUDIO,
                                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                                            )
                                                            .subscribe(granted -> {
                                                                if (granted) {
                                                                    startRecording();
                                                                } else {
                                                                    ToastUtils.showShort("获取权限失败,请前往权限设置界面开启权限");
                                                                }
                                                            });
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }

                        @Override
                        public void onDenied() {
                            Toast.makeText(AudioRecorderMixActivity.this, "手动授权未成功", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .request();
    }

    private void startRecording() {
        try {
            tv_remind.setVisibility(View.VISIBLE);
            // Each press advances the recorder by its status: not ready starts a new take, started
            // pauses, paused resumes. Any other status leaves everything as it is.
            if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                //开始录制
                isStart = true;
                ibn_start.setImageResource(R.mipmap.record_btn_stop);
                tv_remind.setText("录制中");
                tv_confirm.setVisibility(View.GONE);
                tv_reset.setVisibility(View.GONE);
                tv_play.setVisibility(View.GONE);
                recorderSecondsElapsed = 0;
                // Only the base name is passed; recordFinish later builds the full wav path from
                // it.
                audioRecorder.createDefaultAudio(audioPath);
                audioRecorder.startRecord((voiceVolume, volumeDB, time) -> {
                });
                // The accompaniment is started from its beginning at the same moment as capture so
                // the two line up.
                mAudioPlayer.listPlay(accompanyPath);
                accompanyPlaying = false;
                startTimer();
            } else if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                //暂停录制
                isStart = false;
                audioRecorder.pauseRecord();
                tv_remind.setText("暂停");
                ibn_start.setImageResource(R.mipmap.record_btn_start);
                tv_confirm.setVisibility(View.VISIBLE);
                tv_reset.setVisibility(View.VISIBLE);
                tv_play.setVisibility(View.VISIBLE);
                // The accompaniment is paused together with the recorder so resuming keeps them
                // aligned.
                mAudioPlayer.pause();
            } else if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_PAUSE) {
                //继续录制
                isStart = true;
                audioRecorder.startRecord((voiceVolume, volumeDB, time) -> {
                });
                tv_remind.setText("录制中");
                ibn_start.setImageResource(R.mipmap.record_btn_stop);
                tv_reset.setVisibility(View.GONE);
                tv_play.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                // If the player was repointed by a preview or a new pick, the track restarts from
                // the beginning; otherwise playback resumes where it paused.
                if (accompanyPlaying) {
                    mAudioPlayer.listPlay(accompanyPath);
                    accompanyPlaying = false;
                } else {
                    mAudioPlayer.start();
                }

            }
        } catch (Exception e) {
            // Any recorder or player failure in this method becomes a toast instead of a crash.
            ToastUtils.showShort(e.getMessage());
        }
    }

    /**
     * 重新录制
     */
    private void isRecordAgain() {
        // Rapid repeat taps are dropped so the reset runs once.
        if (NumberUtil.isFastDoubleClick()) {
            return;
        }
        isStart = false;
        // A running capture is paused before rest is called on the recorder.
        if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
            audioRecorder.pauseRecord();
        }
        deleteTemporaryFile();
        audioRecorder.rest();
        stopTimer();//将计时器清空
        // Buttons return to their initial state, so only start and choose remain usable.
        tv_confirm.setVisibility(View.GONE);
        tv_reset.setVisibility(View.INVISIBLE);
        tv_play.setVisibility(View.INVISIBLE);
        tv_remind.setVisibility(View.GONE);
    }

    private void recordFinish() {
        // Debounced so a double tap cannot stop the recorder and open the preview twice.
        if (NumberUtil.isFastDoubleClick()) {
            return;
        }
        isStart = false;
        if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {//如果是录制状态，先暂停录制
            audioRecorder.pauseRecord();
        }
        tv_confirm.setVisibility(View.GONE);
        tv_reset.setVisibility(View.INVISIBLE);
        tv_play.setVisibility(View.INVISIBLE);
        tv_remind.setVisibility(View.GONE);
        // Stopped after any running capture has been paused and the controls hidden.
        audioRecorder.stopRecord();
        stopTimer();
        // The preview screen opens 500 ms after stopRecord, with the wav path built from
        // AUDIO_WAV_BASEPATH, audioPath and ".wav", and this screen then closes.
        handlerFile.postDelayed(() -> {
            Log.d(TAG, "handleMessage: 成功生成，路径是：" + FileUtil.AUDIO_WAV_BASEPATH + audioPath + ".wav");
            MusicPreviewActivity.startActivity(mContext, FileUtil.AUDIO_WAV_BASEPATH + audioPath + ".wav");
            mContext.finish();
        }, 500);
    }

    /**
     * 开始计时器
     */
    private void startTimer() {
        // Any earlier timer is cancelled first so only one clock ever ticks.
        stopTimer();
        timer = new Timer();
        // A zero delay makes the first tick fire at once, so display shows one second right after
        // starting.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                setTime();
            }
        }, 0, 1000);
    }

    /**
     * 停止计时器
     */
    private void stopTimer() {
        // The display is cleared even when no timer exists, but recorderSecondsElapsed keeps its
        // value.
        tv_time.setText("00:00:00");
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * 赋值时间
     */
    private void setTime() {
        // The Timer thread cannot touch views, so the update is posted to the main thread. On the
        // 75th counted tick, 75 * 1000 = 75000 ms is passed to DateUtils.generateTime.
        handler.postDelayed(() -> {
            if (isStart) {
                recorderSecondsElapsed++;
                String time = DateUtils.generateTime(recorderSecondsElapsed * 1000);
                tv_time.setText(time);
            }
        }, 10);
    }

    /**
     * 生成临时WAV文件并播放
     */
    private void recordPay() {
        if (NumberUtil.isFastDoubleClick()) {
            return;
        }
        // One timestamp names both the file requested from temporaryPayFile and the path later
        // played, so the two must match.
        String currentTimeMillis = System.currentTimeMillis() + "";
        temporaryPath = FileUtil.AUDIO_WAV_BASEPATH + currentTimeMillis + ".wav";
        // A new preview is built only when no file exists at that path; otherwise the existing
        // path is logged and nothing plays.
        if (!FileUtil.judgeFile(temporaryPath)) {
            audioRecorder.temporaryPayFile(currentTimeMillis);
            // Playback waits 500 ms after temporaryPayFile and is skipped if the screen was
            // destroyed meanwhile.
            handlerFile.postDelayed(() -> {
                if (isDestroyed()) {
                    return;
                }
                isPlaying = true;
                mAudioPlayer.listPlay(temporaryPath);
                playSecondsElapsed = 0;
                playTimer();
                tv_play.setText("停止");
                // When playback ends, the clock stops and the button text returns to play, so the
                // next press replays the existing file.
                mAudioPlayer.setOnCompletionListener(mp -> {
                    stopTimerWav();
                    isPlaying = false;
                    tv_play.setText("播放");
                });
            }, 500);
        } else {
            Log.e("RecorderActivity", "已存在--" + temporaryPath);
        }
    }

    private void playTimer() {
        // Cancels any earlier playback clock before starting a new one.
        stopTimerWav();
        timerWav = new Timer();
        timerWav.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                setPlayTime();
            }
        }, 0, 1000);
    }
    private void stopTimerWav() {
        // Clearing the display here also blanks the recording time shown before the preview
        // started.
        tv_time.setText("00:00:00");
        if (timerWav != null) {
            timerWav.cancel();
            timerWav.purge();
            timerWav = null;
        }
    }

    private void setPlayTime() {
        // Like setTime, this counts only while isPlaying is true and posts the update to the main
        // thread.
        handler.postDelayed(() -> {
            if (isPlaying) {
                playSecondsElapsed ++;
                String time = DateUtils.generateTime(playSecondsElapsed * 1000);
                tv_time.setText(time);
            }
        }, 10);
    }

    private void showAd() {
        // Finishing is unlocked by a full view or by ad failures. onRewardVerify sets the flag; a
        // skip proceeds only after that flag is set. Load and network errors proceed anyway, and
        // completion alone does nothing.
        CommonAdvertLoadHelper.showRewardedVideoAdv(mContext, 1, new TTAdRewardVideoHelper.TTAdVideoListener() {
            @Override
            public void onRewardVerify() {
                isRewardVerify = true;
            }

            @Override
            public void onError() {
                startMusic();
                Lg.dh("广告--->onError");
            }

            @Override
            public void onSkip() {
                if (isRewardVerify) {
                    startMusic();
                } else {
                    ToastUtils.showShort("未观看完视频，无法使用该功能~");
                }
            }

            @Override
            public void onNetworkError() {
                startMusic();
                Lg.dh("广告--->onNetworkError");
            }

            @Override
            public void onPlayComplete() {

            }
        });
    }

    private void startMusic() {
        // Despite its name, this spends one unit of the counter and then finishes the recording.
        PreferenceConfig.setDictionaryValue(PreferenceConfig.getDictionaryValue() - 1);
        recordFinish();
    }
}
