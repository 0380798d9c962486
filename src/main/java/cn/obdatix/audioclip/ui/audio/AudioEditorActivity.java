/*
 * Shows an audio file's name, duration, size and modification date, and fills editable fields with
 * the tags read from the file. It then writes a new MP3 with the edited tags by running an FFmpeg
 * command. Confirming goes through isVip, a file-name dialog and createFolderAndUpdateUi, and then
 * runs cutMusicMethod either directly or after a rewarded ad. When the command finishes, the
 * subscriber triggers a media scan and posts a message to mHandler, which opens the preview
 * screen. mSaveFile must be set before the command runs, because the finish path reads it.
 */
package cn.obdatix.audioclip.ui.audio;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import apache.rio.kluas_update.utils.Lg;
import apache.rio.kluas_update.utils.SizeUtil;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseActivity;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.cmd.EditorCmd;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.custom.DialogManager;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.ui.mine.vip.VipActivity;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.FileUtils;
import cn.obdatix.audioclip.utils.SingleMediaScanner;
import cn.obdatix.audioclip.widget.DialogHelper;
import cn.obdatix.audioclip.widget.ProgressDialog;
import cn.obdatix.audioclip.widget.TimeUtils;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.thl.thl_advertlibrary.helper.TTAdRewardVideoHelper;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 音乐编辑
 **/
public class AudioEditorActivity extends BaseActivity {
    /**
     * The message code that the subscriber's onFinish posts and mHandler matches. Only its
     * agreement between the two places matters.
     */
    private static final int CUT_FINISH_EVENT = -10;
    /**
     * This is refreshed in onResume, which runs before the user can tap anything. isVip and
     * createFolderAndUpdateUi both read it.
     */
    private UserInfo userInfo;
    private ImageButton ibn_back;
    private Button btn_confirm;
    private TextView tv_title, tv_name, tv_time, tv_size, tv_date;
    private MaterialEditText et_title, et_img, et_album, et_artist, et_genre, et_years, et_composer, et_track, et_disc;
    private MediaMetadataRetriever mediaMetadataRetriever;
    /**
     * The input file path, passed in under the "type" extra.
     */
    private String mSourceAudioPath;
    /**
     * The output file. createFolderAndUpdateUi sets it before the command starts, and the finish
     * callback and mHandler read it.
     */
    private File mSaveFile;
    /**
     * Set when the ad reports that the reward was earned. onSkip reads it to decide whether the
     * edit may proceed.
     */
    private boolean isRewardVerify;

    /**
     * 跳转页面
     **/
    public static void startActivity(Context mContext, String path) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, AudioEditorActivity.class);
        // The key "type" must match the one initData reads back.
        bundle.putString("type", path);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The navigation-bar views are looked up inside the included lyt_audio_editor layout, and
        // the remaining views are looked up from the whole window.
        View layout = findViewById(R.id.lyt_audio_editor);
        ibn_back = layout.findViewById(R.id.ibn_navigation_back);
        tv_title = layout.findViewById(R.id.tv_navigation_name);
        tv_name = findViewById(R.id.tv_audio_editor_name);
        tv_time = findViewById(R.id.tv_audio_editor_time);
        tv_size = findViewById(R.id.tv_audio_editor_size);
        tv_date = findViewById(R.id.tv_audio_editor_date);
        et_title = findViewById(R.id.et_audio_editor_title);
        et_img = findViewById(R.id.et_audio_editor_Img);
        et_album = findViewById(R.id.et_audio_editor_album);
        et_artist = findViewById(R.id.et_audio_editor_artist);
        et_genre = findViewById(R.id.et_audio_editor_genre);
        et_years = findViewById(R.id.et_audio_editor_years);
        et_composer = findViewById(R.id.et_audio_editor_composer);
        et_track = findViewById(R.id.et_audio_editor_trackNumber);
        et_disc = findViewById(R.id.et_audio_editor_discNumber);
        btn_confirm = findViewById(R.id.btn_audio_editor_confirm);
    }

    @Override
    protected void initData() {
        setImmersionBar();
        mSourceAudioPath = getIntent().getStringExtra("type");

        // The first lookup supplies the name, duration and size. A second lookup on this audio's
        // URL supplies the modification time below.
        Audio audio = FileUtils.getAudioInfo(mSourceAudioPath, 1);
        tv_title.setText("音乐标签");
        tv_name.setText(audio.getDisplayName());
        tv_time.setText(audio.getDuration());
        tv_size.setText(Formatter.formatFileSize(mContext, audio.getSize()));

        //最近修改时间
        Audio audio1 = FileUtils.getAudioInfo(audio.getUrl(), 1);
        tv_date.setText(TimeUtils.getDateToRecord(audio1.getLastModified()));

        // The retriever lives only inside this method. showInit must run before the finally block
        // releases it.
        mediaMetadataRetriever = new MediaMetadataRetriever();
        // Try-with-resources keeps the descriptor open until the tags have been read, then closes
        // it.
        try (FileInputStream fis = new FileInputStream(new File(mSourceAudioPath).getAbsolutePath())) {
            // On failure showInit is skipped, so the tag fields stay empty but confirming
            // still works.
            mediaMetadataRetriever.setDataSource(fis.getFD());
            showInit();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Release is in finally so the native retriever is freed on both success and
                // failure.
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initListener() {
        ibn_back.setOnClickListener(view -> finish());

        et_img.setOnClickListener(view -> {
            //跳转系统相册
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            // Request code 456 is matched again in onActivityResult.
            startActivityForResult(intent, 456);
        });

        btn_confirm.setOnClickListener(view -> {
            // Every confirm goes through the access check before the name dialog can appear.
            isVip();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on each resume means that coming back from VipActivity picks up a changed
        // membership status.
        userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
    }

    @Override
    protected void setImmersionBar() {
        UltimateBar.Companion.with(mContext)
                .statusDark(false)
                .statusDrawable2(null)
                .applyNavigation(false)
                .navigationDark(false)
                .navigationDrawable2(null)
                .create()
                .immersionBar();
    }


    /**
     * 获取音乐标签信息显示
     **/
    private void showInit() {
        // extractMetadata returns null for a tag the file lacks, and setText(null) leaves that
        // field empty.
        et_title.setText(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
        //专辑名称
        et_album.setText(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
        //表演者名字
        et_artist.setText(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
        //音乐 类型 ：古风,流行,轻音乐等
        et_genre.setText(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE));
        //年代 ：2010，2000等
        et_years.setText(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR));
        //作者名称
        et_composer.setText(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_COMPOSER));

        //曲目编号 ：1/5、3/5等（1、3代表第几首）
        et_track.setText(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER));
        //音频编号 ：1/1、2/3等（1、2代表第几张唱片）
        et_disc.setText(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick for request 456 is handled, so a cancelled pick leaves the cover
        // field unchanged.
        if (resultCode == RESULT_OK && 456 == requestCode) {
            if (data != null) {
                Uri uri = data.getData();
                String path = FileUtils.getPathFromUri(this, uri);
                // The text of this field becomes the cover path that cutMusicMethod passes to the
                // command.
                et_img.setText(path);
                Log.e("---", "===========图片地址:" + uri);
            }
        }
    }

    /**
     * 判断权限
     */
    private void isVip() {
        // This counter holds remaining free uses. Any value above zero skips the membership check.
        // For example, with a value of 1, a non-member sees the dialog, watches the ad, and
        // startMusic lowers the count to 0, so the next confirm checks membership.
        if (PreferenceConfig.getDictionaryValue() > 0) {
            showCreateFileDialog();
        } else {
            //vip会员直接创建文件，非vip弹窗开通
            if (userInfo.isLogin() && userInfo.isVip() || UserInfo.getAudit()) {
                showCreateFileDialog();
                return;
            }
            showVip();
        }
    }

    /**
     * 弹窗提示开通vip
     */
    private void showVip() {
        DialogManager.showVip(mContext, () -> {
            readyGo(VipActivity.class);
        });
    }

    /**
     * 创建新的文件名称
     */
    private void showCreateFileDialog() {
        //输入新的文件名
        DialogHelper.Builder builder = new DialogHelper.Builder()
                .setTitleContent("请输入新的名称")
                .setMessage("");

        AlertDialog dialog = DialogHelper.getInstance().createFolderDialog(mContext, builder, new DialogHelper.EditDialogCallback() {
            @Override
            public void onOkClick(AlertDialog dialog, String etInput) {
                // The dialog is not closed here. createFolderAndUpdateUi only dismisses it once
                // the name passes every check, so a rejected name can be retyped.
                createFolderAndUpdateUi(dialog, etInput);
            }

            @Override
            public void onCancelClick(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
        SizeUtil.setDialog(dialog);
    }

    private void createFolderAndUpdateUi(AlertDialog dialog, String etInput) {
        // The checks run in order: an empty name, then a name that stringFilter changes at all,
        // then a name whose file already exists.
        if (TextUtils.isEmpty(etInput)) {
            ToastUtils.showShort("请输入音频文件名");
        } else if (!etInput.equals(FileUtils.stringFilter(etInput))) {
            ToastUtils.showShort("音频文件名不能使用特殊字符命名！");
        } else {
            // For example, the input "song" becomes AppPath/song.mp3.
            String endPath = ConstantsFiles.AppPath + File.separator + etInput + ".mp3";
            if (new File(endPath).exists()) {
                ToastUtils.showShort("该名称已经存在，请重新输入");
                return;
            }
            Log.d(TAG, "createFolderAndUpdateUi: 可以使用， 路径是：" + endPath);

            //关闭输入弹窗
            dialog.dismiss();

            // This stays true when the folder already exists. Otherwise it takes the result of
            // trying to create the folder.
            boolean isParent = true;
            File parentFile = new File(ConstantsFiles.AppPath);
            if (!parentFile.exists()) {
                Log.d(TAG, "createFolderAndUpdateUi: 父创建成功");
                isParent = com.blankj.utilcode.util.FileUtils.createOrExistsDir(parentFile);
            }
            if (isParent) {//父目录存在，则设置输出文件
                // Assigned before either branch starts the command, because the finish path reads
                // it.
                mSaveFile = new File(endPath);
                //如果用户是VIP去直接执行命令
                if (userInfo.isLogin() && userInfo.isVip() || UserInfo.getAudit()) {
                    cutMusicMethod(endPath);
                } else {
                    showAd(endPath);
                }
            } else {
                ToastUtils.showShort("父目录创建失败~");
            }
        }
    }

    /**
     * 剪切音乐方法
     **/
    private MyRxFFmpegSubscriber subscriber;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscriber is null until an edit has started. Disposing it stops a running command's
        // results from reaching this activity after it is gone.
        if (subscriber != null) {
            subscriber.dispose();
        }
    }

    private void cutMusicMethod(String endPath1) {
        Log.d(TAG, "createFolderAndUpdateUi: 进来了");
        //未选封面时 EditorCmd 用默认封面 AppPath/editor_top.png，不存在则先写入
        if (et_img.getText().toString().trim().isEmpty() && !new File(ConstantsFiles.AppPath, "editor_top.png").exists()) {
            ResourceUtils.copyFileFromRaw(R.mipmap.logo, ConstantsFiles.AppPath + "/editor_top.png");
        }
        //拼接编辑命令
        String[] cmds = EditorCmd.EditorAudioCmd(mSourceAudioPath, et_img.getText().toString().trim(), et_title.getText().toString().trim(),
                et_artist.getText().toString().trim(), et_album.getText().toString().trim(), et_genre.getText().toString().trim(), et_composer.getText().toString().trim(),
                et_years.getText().toString().trim(), et_track.getText().toString().trim(), et_disc.getText().toString().trim(), endPath1);

        //运行命令
        ProgressDialog dialog = new ProgressDialog(mContext, "音频编辑中，请稍后...");
        // The dialog is shown before subscribing and handed to the subscriber, which updates it
        // with progress and closes it.
        dialog.show();
        // Kept in the field so onDestroy can dispose it. Each run replaces the previous
        // subscriber.
        subscriber = new MyRxFFmpegSubscriber();
        subscriber.setProgressDialog(dialog);
        // onFinish, onCancel and onError all dismiss the progress dialog.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmds)
                .subscribe(subscriber);
    }

    /*
     * 显示广告
     **/
    private void showAd(String outPutPath) {
        // Whether startMusic runs depends on which ad callback fires.
        CommonAdvertLoadHelper.showRewardedVideoAdv(mContext, 1, new TTAdRewardVideoHelper.TTAdVideoListener() {
            @Override
            public void onRewardVerify() {
                //用户完成视频观看
                isRewardVerify = true;
            }

            @Override
            public void onPlayComplete() {

            }

            @Override
            public void onError() {
                // An ad error still runs the edit and still lowers the free-use counter.
                startMusic(outPutPath);
                Lg.dh("广告--->onError");
            }

            @Override
            public void onSkip() {
                // Skipping is accepted only if onRewardVerify fired earlier.
                if (isRewardVerify) {
                    startMusic(outPutPath);
                } else {
                    ToastUtils.showShort("未观看完视频，无法使用该功能~");
                }
            }

            @Override
            public void onNetworkError() {
                // A network failure is treated like an ad error, so the edit still runs.
                startMusic(outPutPath);
                Lg.dh("广告--->onNetworkError");
            }
        });
    }

    /**
     * 广告结束后执行编辑
     **/
    private void startMusic(String outputPath) {
        //减少剪切一次
        PreferenceConfig.setDictionaryValue(PreferenceConfig.getDictionaryValue() - 1);

        cutMusicMethod(outputPath);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_editor;
    }

    /**
     * 命令执行回调
     **/
    public class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {
        /**
         * Set through setProgressDialog before subscribing. It is null-checked in every callback.
         */
        ProgressDialog dialog;

        public void setProgressDialog(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onFinish() {
            //刷新媒体库
            new SingleMediaScanner(mContext, mSaveFile.getAbsolutePath(), () -> {
                ToastUtils.showShort("处理完成");

                if (dialog != null) {
                    dialog.dismiss();
                }

                //跳转界面
                Message msg = Message.obtain();
                msg.what = CUT_FINISH_EVENT;
                // Navigation is routed through mHandler so it runs on the thread that created it
                // rather than in the scan callback.
                mHandler.sendMessage(msg);
            });
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            if (dialog != null) {
                // progress is passed to the dialog exactly as the library reports it.
                dialog.setProgress(progress);
            }
        }

        @Override
        public void onCancel() {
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

    /**
     * The handler is created while the activity is being constructed, which happens on the main
     * thread, so its messages are handled there.
     */
    private Handler mHandler = new Handler(msg -> {
        if (msg.what == CUT_FINISH_EVENT) {
            Log.d(TAG, "handleMessage: 成功生成，路径是：" + mSaveFile.getAbsolutePath());
            //跳转到播放页面
            MusicPreviewActivity.startActivity(mContext, mSaveFile.getAbsolutePath());
            // Finishing here means pressing back from the preview does not return to this editor.
            mContext.finish();
        }
        // Returning false lets Handler.handleMessage also run, and the base Handler does nothing
        // there.
        return false;
    });

}
