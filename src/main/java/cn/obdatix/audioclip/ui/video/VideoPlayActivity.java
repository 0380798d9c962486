/*
 * Plays one video chosen on the list screen and, on request, extracts its audio to an mp3 file
 * with FFmpeg through RxFFmpeg. initView reads the VideoInfo from the intent extras and initData
 * starts playback. The extract button stops playback, makes sure the output folder exists, and
 * runs the command while a progress dialog shows its progress. When the command finishes, the new
 * file goes through a media scanner, and a handler message then opens MusicPreviewActivity with
 * the file path and closes this screen.
 */
package cn.obdatix.audioclip.ui.video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseActivity;
import cn.obdatix.audioclip.bean.VideoInfo;
import cn.obdatix.audioclip.cmd.ExtractCmd;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.widget.ProgressDialog;
import cn.obdatix.audioclip.utils.SingleMediaScanner;
import cn.sqcat.h5lib.util.Lg;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;

/**
 * 描述：视频播放
 */
public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.ibn_navigation_back)
    ImageButton ibn_back;
    @BindView(R.id.tv_navigation_name)
    TextView tv_title;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.btn_extract)
    Button btnConfirm;
    private static final int CUT_FINISH_EVENT = -10;
    private VideoInfo videoInfo;
    private File mSaveFile;

    /**
     * A Handler built without a Looper uses the thread that creates the activity, the main thread,
     * so the screen switch runs there whatever thread the scanner callback uses.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == CUT_FINISH_EVENT) {
                Lg.dh("handleMessage: 成功生成，路径是：" + mSaveFile.getAbsolutePath());
                MusicPreviewActivity.startActivity(mContext, mSaveFile.getAbsolutePath());
                mContext.finish();
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Playback and extraction both read videoInfo, so this screen expects to be opened with a
        // "video" extra, as VideoListActivity does.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            getBundleExtras(bundle);
        }
    }

    @Override
    protected void initData() {
        tv_title.setText("音频提取");
        playVideo();
    }

    @Override
    protected void initListener() {
        ibn_back.setOnClickListener(view -> {
            finish();
        });
        btnConfirm.setOnClickListener(view -> {
            createFolderAndUpdateUi();
        });
    }

    protected void getBundleExtras(Bundle bundle) {
        videoInfo = (VideoInfo) bundle.getSerializable("video");
    }

    private void playVideo() {
        // The MediaController adds play, pause and seek controls to the VideoView.
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        videoView.setVideoPath(videoInfo.getPath());
        videoView.requestFocus();
        videoView.start();
    }

    private void createFolderAndUpdateUi() {
        // Playback is stopped before extraction starts, and nothing on this screen restarts it.
        videoView.stopPlayback();
        // The file name is a fixed prefix, the current milliseconds and .mp3, so for a clock value
        // of 12345 the result is AppPath/提取音频12345.mp3; runs in different milliseconds never share
        // a name.
        String savePath = ConstantsFiles.AppPath + File.separator + "提取音频" + System.currentTimeMillis() + ".mp3";
        File mFile = new File(ConstantsFiles.AppPath);
        boolean result = true;
        // The folder is created only when it is missing, so result stays true when the folder
        // already exists.
        if (!mFile.exists()) {
            Lg.dh("createFolderAndUpdateUi: 父创建成功");
            result = FileUtils.createOrExistsDir(mFile);
        }
        if (result) {
            // mSaveFile is set before the command runs because onFinish and the handler both read
            // its path.
            mSaveFile = new File(savePath);
            cutMusicMethod(savePath);
        } else {
            ToastUtils.showShort("父目录创建失败~");
        }
    }

    /**
     * Kept so onDestroy can dispose it; each extraction replaces it, so only the latest run is
     * disposed.
     */
    private MyRxFFmpegSubscriber declarationSubscriber;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops callbacks into this activity once it is destroyed; the field is still
        // null if no extraction was started.
        if (declarationSubscriber != null) {
            declarationSubscriber.dispose();
        }
    }

    private void cutMusicMethod(String savePath) {
        Lg.dh("createFolderAndUpdateUi: 进来了");
        // ExtractCmd builds the FFmpeg argument array from the video's path and the output path.
        final String[] commands = ExtractCmd.extractAudio(videoInfo.getPath(), savePath);
        ProgressDialog progressDialog = new ProgressDialog(mContext, "生成中...");
        progressDialog.show();
        declarationSubscriber = new MyRxFFmpegSubscriber();
        declarationSubscriber.setProgressDialog(progressDialog);
        // The subscriber gets progress, finish, cancel and error callbacks. The dialog is
        // dismissed in onFinish, onCancel and onError.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(declarationSubscriber);
    }

    /**
     * An inner, non-static class, so it can reach the activity's mSaveFile, mHandler and mContext.
     */
    public class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {

        ProgressDialog dialog;

        public void setProgressDialog(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onFinish() {
            //刷新相册
            new SingleMediaScanner(VideoPlayActivity.this.mContext, mSaveFile.getAbsolutePath(), () -> {
                ToastUtils.showShort("处理完成");
                if (dialog != null) {
                    dialog.dismiss();
                }
                Message message = Message.obtain();
                message.what = CUT_FINISH_EVENT;
                // Posting through the handler keeps the screen switch on the main thread.
                mHandler.sendMessage(message);
            });
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            if (dialog != null) {
                // The progress value goes to the dialog unchanged, in whatever range RxFFmpeg
                // reports.
                dialog.setProgress(progress);
            }
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort("处理取消");
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void onError(String message) {
            ToastUtils.showShort("处理出错：" + message);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
