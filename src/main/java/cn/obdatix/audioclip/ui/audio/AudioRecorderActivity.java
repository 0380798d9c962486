/*
 * Runs one voice-recording session. Tapping start requests microphone and storage permissions,
 * then moves the shared AudioRecorder between not-ready, recording and paused states, while a
 * one-second Timer advances an elapsed-seconds counter on the main thread. While paused, the play
 * button has the recorder write a millisecond-named temporary WAV and plays it through
 * AudioPlayer, with a second timer counting playback time. Confirming stops the recorder, and 500
 * ms later it scans the final WAV named from audioPath. The scan callback messages mHandler, which
 * opens a preview of that file. Reset and destroy reset the recorder and cancel the timers.
 */
package cn.obdatix.audioclip.ui.audio;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.julia.superpermission.PermissionMgr;
import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseActivity;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.utils.AudioPlayer;
import cn.obdatix.audioclip.utils.NumberUtil;
import cn.obdatix.audioclip.utils.SingleMediaScanner;
import cn.obdatix.audioclip.utils.recorder.AudioRecorder;
import cn.obdatix.audioclip.utils.recorder.DateUtils;
import cn.obdatix.audioclip.utils.recorder.FileUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.minotia.emptyproject.permsions.NewPermissions;
import com.minotia.emptyproject.permsions.TFInterface;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecorderActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ibn_back, ibn_start;
    private TextView tv_confirm, tv_time, tv_reset, tv_play, tv_remind;
    private ProgressBar voice_progress;
    /**
     * Created during construction on the main thread, so work posted here from the Timer threads
     * runs where views may be touched.
     */
    private Handler handler = new Handler();
    /**
     * Delays work that needs a file the recorder was just asked to write, both for the final save
     * and for the preview.
     */
    private Handler handlerFile = new Handler();
    private Timer timer, timerWav;
    private RxPermissions mRxPermissions;
    private String audioPath;
    /**
     * Becomes true only in the start and resume branches of startRecording. Pausing leaves the
     * recording timer running, so this flag is what stops seconds being counted while paused.
     */
    private boolean isStart = false;

    /**
     * The what value that mHandler acts on; other values are ignored.
     */
    private static final int CUT_FINISH_EVENT = -10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ibn_back = findViewById(R.id.ibn_bar_back);
        tv_confirm = findViewById(R.id.tv_bar_confirm);
        tv_time = findViewById(R.id.tv_recorder_time);
        tv_reset = findViewById(R.id.tv_recorder_reset);
        ibn_start = findViewById(R.id.ibn_recorder_start);
        tv_play = findViewById(R.id.tv_recorder_play);
        tv_remind = findViewById(R.id.tv_recorder_remind);
        voice_progress = findViewById(R.id.voice_progress);
    }

    @Override
    protected void initData() {
        // Base name of the final recording, taken from the current millis. For example, 123456
        // becomes FileUtil.AUDIO_WAV_BASEPATH + "123456.wav". Reset does not regenerate it, so a
        // re-recording reuses the name.
        audioPath = System.currentTimeMillis() + "";
        mRxPermissions = new RxPermissions(mContext);
        audioRecorder = AudioRecorder.getInstance();
        if (mAudioPlayer == null) {
            mAudioPlayer = new AudioPlayer();
        }
        tv_confirm.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the reset and play slots in the layout while they are
        // hidden.
        tv_reset.setVisibility(View.INVISIBLE);
        tv_play.setVisibility(View.INVISIBLE);
        tv_remind.setVisibility(View.GONE);
        tv_time.setText("00:00:00");
    }

    @Override
    protected void initListener() {
        ibn_back.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        ibn_start.setOnClickListener(this);
        tv_play.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibn_bar_back:
                finish();
                break;
            case R.id.ibn_recorder_start:
                //录音或暂停
                stopPlay();
                recorderDeal();
                break;
            case R.id.tv_bar_confirm:
                //确定保存录音
                stopPlay();
                recordFinish();
                break;
            case R.id.tv_recorder_reset:
                //重录
                stopPlay();
                isRecordAgain();
                break;
            case R.id.tv_recorder_play:
                //播放

                if (temporaryPath == null || TextUtils.isEmpty(temporaryPath)) {
                    recordPay();
                } else {
                    if (isPlaying) {
                        isPlaying = false;
                        mAudioPlayer.stop();
                        tv_play.setText("播放");
                        tv_remind.setText("停止播放");
                        voice_progress.setVisibility(View.GONE);
                    } else {
                        isPlaying = true;
                        // Zeroed before playTimer, so the first tick shows one second.
                        playSecondsElapsed = 0;
                        playTimer();
                        tv_play.setText("停止");
                        tv_remind.setText("正在播放");
                        voice_progress.setVisibility(View.VISIBLE);
                        mAudioPlayer.listPlay(temporaryPath);
                    }
                }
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
        try {
            // The temporary file is removed before the recorder is reset and both timers are
            // cancelled. Any exception here ends the remaining steps without being reported.
            deleteTemporaryFile();
            audioRecorder.rest();
            stopTimer();
            stopTimerWav();
        } catch (Exception e) {

        }
    }

    /**
     * 停止播放录音
     */
    private void stopPlay() {
        // Runs even when nothing is playing, so the next play tap regenerates the preview from the
        // recording as it is then.
        deleteTemporaryFile();
        if (isPlaying) {
            stopTimerWav();
            isPlaying = false;
            mAudioPlayer.stop();

            tv_play.setText("播放");
            tv_remind.setText("停止播放");
            voice_progress.setVisibility(View.GONE);
        }
    }

    /**
     * 删除临时文件
     */
    private void deleteTemporaryFile() {
        if (temporaryPath != null && !TextUtils.isEmpty(temporaryPath)) {
            File file = new File(temporaryPath);
            if (file.exists()) {
                file.delete();
            }
            // Cleared to an empty string; both the empty and null cases count as no file in the
            // checks above.
            temporaryPath = "";
        }
    }

    //开始录音
    private void recorderDeal() {
        // Permission requests are chained: PermissionMgr with a user-facing description, then
        // NewPermissions' storage check, then RxPermissions. startRecording runs only when all
        // three succeed.
        PermissionMgr.permission(Manifest.permission.RECORD_AUDIO, "STORAGE", Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .setDesc("存储权限：用于访问本机存储的音频、视频和文件。" + "\n" + "麦克风权限：用于本机进行音频录制。")
                .setActivity(AudioRecorderActivity.this)
                .callback(new PermissionMgr.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        new NewPermissions(AudioRecorderActivity.this).isAllSdPermissions(new TFInterface() {
                            @Override
                            public void tfChoose(Boolean kq) {
                                if (kq) {
                                    mRxPermissions.request(Manifest.permission.RECORD_AUDIO,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                                                    .READ_EXTERNAL_STORAGE)
                                            .subscribe(granted -> {
                                                // RxPermissions emits a single boolean that is true
                                                // only if every requested permission was granted.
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

                    @Override
                    public void onDenied() {
                        Toast.makeText(AudioRecorderActivity.this, "手动授权未成功", Toast.LENGTH_SHORT).show();
                    }
                }).request();
    }

    private void startRecording() {
        try {
            tv_remind.setVisibility(View.VISIBLE);
            // Works as a state machine on the recorder status. NO_READY creates the file and
            // starts recording, START pauses, and PAUSE resumes. Any other status only makes the
            // remind text visible.
            if (audioRecorder.getStatus() == AudioRecorder.Status
                    .STATUS_NO_READY) {
                //初始化状态
                isStart = true;
                ibn_start.setImageResource(R.mipmap.icon_zti);
                tv_remind.setText("正在录音");
                tv_confirm.setVisibility(View.GONE);
                tv_reset.setVisibility(View.GONE);
                tv_play.setVisibility(View.GONE);
                voice_progress.setVisibility(View.VISIBLE);
                recorderSecondsElapsed = 0;
                // Creates the output under the audioPath base name, so the save step can find it
                // as AUDIO_WAV_BASEPATH + audioPath + ".wav".
                audioRecorder.createDefaultAudio(audioPath);
                audioRecorder.startRecord((duration, curBufferSize, adj) -> {

                });
                // Fixed-rate ticks fire at 0, 1000 and 2000 ms, so the display counts 1, 2, 3
                // seconds from the moment recording starts.
                startTimer();
            } else if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                //录音状态
                isStart = false;
                // Confirm, reset and play become visible only in this paused branch, so they act
                // on a paused recording.
                audioRecorder.pauseRecord();
                tv_remind.setText("暂停录音");
                voice_progress.setVisibility(View.GONE);
                ibn_start.setImageResource(R.mipmap.icon_bbf);
                voice_progress.stopNestedScroll();
                tv_confirm.setVisibility(View.VISIBLE);
                tv_reset.setVisibility(View.VISIBLE);
                tv_play.setVisibility(View.VISIBLE);
            } else if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_PAUSE) {
                //暂停状态
                isStart = true;
                audioRecorder.startRecord((duration, curBufferSize, adj) -> {

                });
                tv_remind.setText("正在录音");
                ibn_start.setImageResource(R.mipmap.icon_zti);
                voice_progress.setVisibility(View.VISIBLE);
                tv_reset.setVisibility(View.GONE);
                tv_play.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure from the recorder is shown as a toast with the exception message.
            ToastUtils.showShort(e.getMessage());
        }
    }

    /**
     * 重录
     */
    private void isRecordAgain() {
        // Repeated taps within NumberUtil's double-click window are ignored.
        if (NumberUtil.isFastDoubleClick()) {
            return;
        }
        isStart = false;
        if (audioRecorder.getStatus() == AudioRecorder.Status
                .STATUS_START) {
            audioRecorder.pauseRecord();
        }
        deleteTemporaryFile();
        audioRecorder.rest();
        stopTimer();
        tv_confirm.setVisibility(View.GONE);
        tv_reset.setVisibility(View.INVISIBLE);
        tv_play.setVisibility(View.INVISIBLE);
        tv_remind.setVisibility(View.GONE);
    }

    /**
     * 完成录音
     */
    private void recordFinish() {
        if (NumberUtil.isFastDoubleClick()) {
            return;
        }
        isStart = false;
        if (audioRecorder.getStatus() == AudioRecorder.Status
                .STATUS_START) {
            audioRecorder.pauseRecord();
        }
        tv_confirm.setVisibility(View.GONE);
        tv_reset.setVisibility(View.INVISIBLE);
        tv_play.setVisibility(View.INVISIBLE);
        tv_remind.setVisibility(View.GONE);
        // The timer is stopped after stopRecord, which also resets the display to zero.
        audioRecorder.stopRecord();
        stopTimer();

        // After 500 ms the final file is logged and handed to the media scanner. The activity
        // finishes straight away; the preview is opened later, when the scan callback posts
        // CUT_FINISH_EVENT to mHandler.
        handlerFile.postDelayed(() -> {
            Log.d(TAG, "handleMessage: 成功生成，路径是：" + FileUtil.AUDIO_WAV_BASEPATH
                    + audioPath + ED_WAV);
            new SingleMediaScanner(mContext, FileUtil.AUDIO_WAV_BASEPATH
                    + audioPath + ED_WAV, () -> {
                Message message = Message.obtain();
                message.what = CUT_FINISH_EVENT;
                mHandler.sendMessage(message);
            });
            mContext.finish();
        }, 500);
    }

    /**
     * 开始录音计时
     */
    private void startTimer() {
        // Cancelling first keeps at most one recording timer alive.
        stopTimer();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                setTime();
            }
        }, 0, 1000);
    }

    /**
     * 结束录音计时
     */
    private void stopTimer() {
        tv_time.setText("00:00:00");
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private int recorderSecondsElapsed;
    private int playSecondsElapsed;

    private void setTime() {
        // TimerTask runs on the Timer's own thread. Posting to handler moves the increment and the
        // text update onto the main thread.
        handler.postDelayed(() -> {
            if (isStart) {
                recorderSecondsElapsed++;
                // Seconds are converted to milliseconds for DateUtils, for example 65 becomes
                // 65000.
                String timeFormat = DateUtils.generateTime(recorderSecondsElapsed * 1000);
                tv_time.setText(timeFormat);
            }
        }, 10);
    }

    private AudioPlayer mAudioPlayer;
    private boolean isPlaying = false;
    private AudioRecorder audioRecorder;
    /**
     * Extension appended to base names to form the WAV paths.
     */
    private String ED_WAV = ".wav";
    /**
     * Full path of the playback preview WAV; null or empty when none exists.
     */
    private String temporaryPath;

    /**
     * 录音后播放
     */
    private void recordPay() {
        if (NumberUtil.isFastDoubleClick()) {
            return;
        }
        // A fresh millisecond name for each preview, separate from audioPath's final file.
        String path = System.currentTimeMillis() + "";
        temporaryPath = FileUtil.AUDIO_WAV_BASEPATH + path + ED_WAV;
        // A preview is generated and played only when judgeFile returns false; otherwise only a
        // log line is written.
        boolean isExit = FileUtil.judgeFile(temporaryPath);
        if (!isExit) {
            audioRecorder.temporaryPayFile(path);
            handlerFile.postDelayed(() -> {
                // The delayed runnable can fire after the activity is gone, when its views and the
                // released player must not be used.
                if (isDestroyed()) {
                    return;
                }
                isPlaying = true;
                mAudioPlayer.listPlay(temporaryPath);
                playSecondsElapsed = 0;
                playTimer();
                tv_play.setText("停止");
                tv_remind.setText("正在播放");
                voice_progress.setVisibility(View.VISIBLE);
                // When playback ends, the playback timer is stopped and the play controls return
                // to their idle text.
                mAudioPlayer.setOnCompletionListener(mp -> {
                    stopTimerWav();
                    isPlaying = false;
                    tv_play.setText("播放");
                    tv_remind.setText("停止播放");
                    voice_progress.setVisibility(View.GONE);
                });
            }, 500);
        } else {
            Log.e("RecorderActivity", "已存在--" + temporaryPath);
        }
    }

    /**
     * 试听计时
     */
    private void playTimer() {
        // Same single-timer rule as startTimer, applied to playback.
        stopTimerWav();
        timerWav = new Timer();
        timerWav.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                setPlayTime();
            }
        }, 0, 1000);
    }

    /**
     * 试听计时停止
     */
    private void stopTimerWav() {
        // tv_time is shared with the recording timer, so stopping either timer zeroes the display.
        tv_time.setText("00:00:00");
        if (timerWav != null) {
            timerWav.cancel();
            timerWav.purge();
            timerWav = null;
        }
    }

    private void setPlayTime() {
        // Mirrors setTime, but counts only while isPlaying is true.
        handler.postDelayed(() -> {
            if (isPlaying) {
                playSecondsElapsed++;
                String timeFormat = DateUtils.generateTime(playSecondsElapsed * 1000);
                tv_time.setText(timeFormat);
            }
        }, 10);
    }


    //录音完成后打开预览

    private Handler mHandler = new Handler(message -> {
        if (message.what == CUT_FINISH_EVENT) {
            // Rebuilds the same path that was scanned in recordFinish, using a literal ".wav" in
            // place of ED_WAV.
            String mWavPath = FileUtil.AUDIO_WAV_BASEPATH
                    + audioPath + ".wav";
            MusicPreviewActivity.startActivity(mContext, mWavPath);
        }
        return false;
    });

}
