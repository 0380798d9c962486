/*
 * Shows one audio file, named by the path in the launching intent: its title, size and a date, a
 * SeekBar with elapsed and total time, and buttons to play or pause, delete, set as a ringtone and
 * share. initData reads the path, loads the file details, prepares an AudioPlayer and starts
 * playback. A Handler then polls the player every 20 ms while it plays, to move the SeekBar and
 * the time labels. Back and delete finish with different result codes. onDestroy stops and
 * releases the player and drops any pending polls.
 */
package cn.obdatix.audioclip.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseActivity;
import cn.obdatix.audioclip.bean.AudioInfo;
import cn.obdatix.audioclip.bean.eventbus.SaveMsg;
import cn.obdatix.audioclip.ring.AudioSetListener;
import cn.obdatix.audioclip.ring.RingtoneManagerEnhanced;
import cn.obdatix.audioclip.utils.AudioPlayer;
import cn.obdatix.audioclip.utils.FileDetails;
import cn.obdatix.audioclip.utils.FileUtils;
import cn.obdatix.audioclip.widget.SpanTimeAlertHelper;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class MusicPreviewActivity extends BaseActivity {

    private static final String TAG = "MusicPreviewActivity";

    @BindView(R.id.cut_music_name)
    TextView mCutMusicName;
    @BindView(R.id.cut_music_size)
    TextView mCutMusicSize;
    @BindView(R.id.cut_music_time)
    TextView mCutMusicTime;
    @BindView(R.id.music_play_progress)
    SeekBar mMusicPlayProgress;
    @BindView(R.id.music_start_time)
    TextView mMusicStartTime;
    @BindView(R.id.music_end_time)
    TextView mMusicEndTime;
    @BindView(R.id.music_delete_btn)
    ImageView mMusicDeleteBtn;
    @BindView(R.id.music_set_btn)
    ImageView mMusicSetBtn;
    @BindView(R.id.music_share_btn)
    ImageView mMusicShareBtn;
    @BindView(R.id.music_play_icon)
    ImageView mMusicPlayIcon;
    @BindView(R.id.music_play_text)
    TextView mMusicPlayText;
    @BindView(R.id.as_iv_bask)
    ImageView mIvBack;

    /**
     * Formats millisecond positions as minutes and seconds, so 75000 ms prints as 01:15.
     */
    private SimpleDateFormat time;
    /**
     * Details of the previewed file; it stays null when the path is empty or the file is missing,
     * and setData and setRing then do nothing.
     */
    private AudioInfo mAudioInfo;
    /**
     * Path read from the "file_path" extra; delete and share also use it.
     */
    private String mMusicFilePath;
    /**
     * Created only when the file exists; the play button, the Handler and onDestroy check it for
     * null before use.
     */
    private AudioPlayer mAudioPlayer;

    /**
     * Opens the preview for musicPath, stored under the "file_path" key that initData reads back.
     */
    public static void startActivity(Context context, String musicPath) {

        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, MusicPreviewActivity.class);
        bundle.putString("file_path", musicPath);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as startActivity, but for a result with request code 291; the caller gets 1000 after
     * back or 1001 after delete, each with a "result_type" extra.
     */
    public static void startAcForResult(AppCompatActivity context, String musicPath) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, MusicPreviewActivity.class);
        bundle.putString("file_path", musicPath);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 291);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        time = new SimpleDateFormat("mm:ss");//为了转换成分:秒的时间格式
        // UTC keeps the device's zone offset out, so a position is printed as elapsed time rather
        // than a shifted clock time.
        time.setTimeZone(TimeZone.getTimeZone("UTC"));
        mMusicFilePath = getIntent().getStringExtra("file_path");

        // An empty path or a missing file leaves both the player and the details null, so the
        // screen shows no data and nothing plays.
        if (!TextUtils.isEmpty(mMusicFilePath)) {
            File musicFile = new File(mMusicFilePath);

            if (musicFile.exists()) {
                mAudioInfo = FileDetails.getMucisInfo(mMusicFilePath);
                setData();

                mAudioPlayer = new AudioPlayer();
                mAudioPlayer.prepareSong(mMusicFilePath);

                // Sets the SeekBar range and the labels from the prepared player before playback;
                // the max is the duration in milliseconds, so progress units match
                // getCurrentPosition.
                mMusicPlayProgress.setProgress(mAudioPlayer.getCurrentPosition());
                mMusicPlayProgress.setMax(mAudioPlayer.getDuration());
                mMusicStartTime.setText(time.format(mAudioPlayer.getCurrentPosition()));
                mMusicEndTime.setText(time.format(mAudioPlayer.getDuration()));
                Log.d(TAG, "startPlayMusic: 1. " + mAudioPlayer.getCurrentPosition() + " || 2." + mAudioPlayer.getDuration());
                startPlayMusic();
            }
        }
    }

    /**
     * Fills the header from mAudioInfo; the size goes through Formatter.formatFileSize, and the id
     * is read as a millisecond timestamp and shown as a date.
     */
    private void setData() {
        if (mAudioInfo != null) {
            mCutMusicName.setText(mAudioInfo.getTitle());
            mCutMusicSize.setText("大小：" + Formatter.formatFileSize(mContext, mAudioInfo.getSize()));
            mCutMusicTime.setText("时间：" + new SimpleDateFormat("yyyy-MM-dd ").format(new Date(mAudioInfo.getId())));
        }
    }

    private void startPlayMusic() {//开始播放音频

        // Starts the poll at once; the message's what carries the position, but handleMessage
        // reads the player, not the message.
        mHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 0);//主要控制SeekBar的位置
        mAudioPlayer.start();
        // On completion, rewinds to 0 and resets the SeekBar, labels and icon to the play state;
        // the poll stops by itself because isPlaying is then false.
        mAudioPlayer.setOnCompletionListener(player -> {

            mAudioPlayer.seekTo(0);//让SeekBar返回到开始的位置
            mMusicPlayProgress.setProgress(mAudioPlayer.getCurrentPosition());
            mMusicStartTime.setText(time.format(mAudioPlayer.getCurrentPosition()));
            mMusicEndTime.setText(time.format(mAudioPlayer.getDuration()));
            mMusicPlayIcon.setImageResource(R.mipmap.audio_icon_play);
            mMusicPlayText.setText("播放");
        });
        mMusicPlayIcon.setImageResource(R.mipmap.audio_icon_stop);
        mMusicPlayText.setText("停止");
    }

    @Override
    protected void initListener() {
        // Back posts a SaveMsg on the default EventBus, then returns result 1000 with result_type
        // 0.
        mIvBack.setOnClickListener(v -> {
            EventBus.getDefault().post(new SaveMsg());
            Intent intent = new Intent();
            intent.putExtra("result_type", 0);
            setResult(1000, intent);
            mContext.finish();
        });

        // Delete removes the file and asks FileUtils to refresh it without delay, then returns
        // result 1001 with result_type 1; the player is released later, in onDestroy.
        mMusicDeleteBtn.setOnClickListener(v -> {
            FileUtils.deleteFile(mMusicFilePath);
            FileUtils.refreshFiles_noDelayTime(mContext, mMusicFilePath);
            Intent intent = new Intent();
            intent.putExtra("result_type", 1);
            setResult(1001, intent);
            mContext.finish();
        });

        // Toggles playback; pausing clears every queued Handler message so the poll stops, and
        // resuming posts a new one with no delay to restart it.
        mMusicPlayIcon.setOnClickListener(v -> {
            if (mAudioPlayer != null) {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                    mMusicPlayIcon.setImageResource(R.mipmap.audio_icon_play);
                    mMusicPlayText.setText("播放");
                    mHandler.removeCallbacksAndMessages(null);
                } else {
                    mAudioPlayer.start();
                    mMusicPlayIcon.setImageResource(R.mipmap.audio_icon_stop);
                    mMusicPlayText.setText("停止");
                    mHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 0);
                }

            }
        });

        mMusicSetBtn.setOnClickListener(v -> showSpanSetting());
        mMusicShareBtn.setOnClickListener(v -> share());
    }

    /**
     * Opens the span dialog; the index of the clicked item becomes the type passed to setRing.
     */
    private void showSpanSetting() {
        SpanTimeAlertHelper spanTimeAlertHelper = new SpanTimeAlertHelper();
        spanTimeAlertHelper.showSpanTimeAlert(mContext, (dialog, which) -> setRing(which));
    }


    /**
     * Sets the file, under its title, as the ringtone kind chosen by which; each callback outcome
     * maps to a short toast, and a missing mAudioInfo skips the call.
     */
    private void setRing(int which) {
        if (mAudioInfo == null) {
            return;
        }
        RingtoneManagerEnhanced.setRingtone(mContext, which, mMusicFilePath, mAudioInfo.getTitle(), true, new AudioSetListener() {
            @Override
            public void onSettingSuccess(int type, String key, String settingMsg) {
                ToastUtils.showShort("设置成功！");
            }

            @Override
            public void onSettingFailed(int type, String key, String settingMsg) {
                ToastUtils.showShort("设置失败！");
            }

            @Override
            public void onSettingsPermissionDenied(int type, String key, String settingMsg) {
                ToastUtils.showShort("未获取到设置铃声的权限！");
            }

            @Override
            public void onOtherError(int type, String key, String settingMsg, String otherError) {
                ToastUtils.showShort(otherError);
            }
        });
    }

    /**
     * Shares the file through a SEND chooser with any MIME type; any exception while building the
     * Uri or starting the chooser shows a toast instead.
     */
    private void share() {

        try {

            Intent intent = new Intent("android.intent.action.SEND");
            Uri imageUri;
            if (Build.VERSION.SDK_INT>=24){
                String authority = mContext.getPackageName();
                imageUri = FileProvider.getUriForFile(mContext.getApplicationContext(), authority + ".fileprovider",
                        new File(mMusicFilePath));
            }else {
                imageUri = Uri.fromFile(new File(mMusicFilePath));
            }

            intent.putExtra("android.intent.extra.STREAM", imageUri);
            intent.setType("*/*");
            startActivity(Intent.createChooser(intent, "分享到"));
        } catch (Exception e) {
            ToastUtils.showShort("该歌曲暂不支持分享!");
        }
    }

    /**
     * Progress poll: each message updates both time labels and the SeekBar from the player and, if
     * the position is still before the end, posts the next message 20 ms later. When the player is
     * not playing, nothing is posted and the loop ends.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {

                mMusicStartTime.setText(time.format(mAudioPlayer.getCurrentPosition()));//更新播放时间
                mMusicEndTime.setText(time.format(mAudioPlayer.getDuration()));

                mMusicPlayProgress.setProgress(mAudioPlayer.getCurrentPosition());
                // Installed from the poll on each tick. Dragging pauses playback, and letting go
                // seeks to the thumb, resumes, and restarts the poll, which pausing had stopped.
                mMusicPlayProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {//给seekBar设置一个进度改变的监听事件
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        mMusicStartTime.setText(time.format(progress));//根据seekbar的位置实时更新textView

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {//当手拖动seekbar时让其停止播放音乐

                        mAudioPlayer.pause();
                        mMusicPlayIcon.setImageResource(R.mipmap.audio_icon_play);
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {//手离开时根据seekbar的位置重新播放

                        mAudioPlayer.seekTo(seekBar.getProgress());
                        mAudioPlayer.start();
                        mMusicPlayIcon.setImageResource(R.mipmap.audio_icon_stop);
                        mMusicPlayText.setText("停止");
                        mHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 0);
                    }
                });
                if (mAudioPlayer.getCurrentPosition() < mAudioPlayer.getDuration()) {
                    mHandler.sendEmptyMessageDelayed(mAudioPlayer.getCurrentPosition(), 20);//每隔20毫秒发送一条msg
                }
            }
            // Returning false lets the Handler fall back to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_preview;
    }

    /**
     * Stops the player if it is playing, releases it, then removes pending polls so none reach the
     * released player. Skipping the removal when no player exists leaves nothing behind, since
     * polls are only posted once a player is created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mAudioPlayer != null) {
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.stop();
            }
            mAudioPlayer.release();
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
