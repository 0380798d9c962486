/*
 * Lists the audio files found in one folder and sends a tapped file to the tool named by the form
 * extra. That tool is an editing screen (cut, speed, editor, fade), a join or mix pick, a result
 * for the record-over-accompaniment screen, or an FFmpeg extraction or format conversion. Tapping
 * a row toggles preview playback through a single AudioPlayer, and mCacheAudio marks the row shown
 * as playing. Extraction and conversion first ask for an output name. They then run at once for
 * VIP or audit users, or after a rewarded ad for others, through MyRxFFmpegSubscriber. When FFmpeg
 * finishes, the file is media-scanned, and a CUT_FINISH_EVENT sent through mHandler opens the
 * preview screen and closes this one.
 */
package cn.obdatix.audioclip.ui.music;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_update.utils.Lg;
import apache.rio.kluas_update.utils.SizeUtil;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.adapter.MediaItemAdapter;
import cn.obdatix.audioclip.base.BaseActivity;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.bean.eventbus.MediaMsg;
import cn.obdatix.audioclip.cmd.MergeCmd;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.custom.DialogManager;
import cn.obdatix.audioclip.ui.activity.Audio_Speed_Acitivity;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.ui.audio.AudioCutActivity;
import cn.obdatix.audioclip.ui.audio.AudioEditorActivity;
import cn.obdatix.audioclip.ui.audio.AudioRecorderMixActivity;
import cn.obdatix.audioclip.ui.fade.FadeActivity;
import cn.obdatix.audioclip.ui.mine.vip.VipActivity;
import cn.obdatix.audioclip.utils.AudioPlayer;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.FileUtils;
import cn.obdatix.audioclip.utils.SingleMediaScanner;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message code that the subscriber's onFinish sends through mHandler once the output file has
     * been scanned; the handler ignores any other code.
     */
    private static final int CUT_FINISH_EVENT = -10;
    private ImageButton ibn_back;
    private TextView tv_title, tv_empty;
    private RecyclerView mRecyclerView;
    private MediaItemAdapter mAdapter;
    private Vibrator vibrator;
    private AudioPlayer mAudioPlayer;
    /**
     * Row last tapped for preview. Its playing flag drives that row's state in the adapter, and it
     * is the row switched off when another row is chosen.
     */
    private Audio mCacheAudio;
    private List<Audio> mAudioList;
    /**
     * URL of the audio whose action button was last tapped. It is the FFmpeg input and the path
     * handed to the editing screens.
     */
    private String mSourceAudioPath;
    /**
     * Tool chosen by the launching screen. Besides the named cases, it is appended as the output
     * suffix for format conversion.
     */
    private String form;
    /**
     * Output of the running extraction or conversion. It is set before FFmpeg starts because
     * onFinish reads it to scan and preview the result.
     */
    private File mSaveFile;
    private String path;
    private int audioNumber = 0;
    private MyRxFFmpegSubscriber myRxFFmpegSubscriber;
    /**
     * Built without a Looper argument, so it is bound to the thread that creates the activity.
     * Opening the preview from here keeps the screen switch on that thread.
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
        return R.layout.activity_music_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        View viewTitleBar = findViewById(R.id.lyt_music);
        ibn_back = viewTitleBar.findViewById(R.id.ibn_navigation_back);
        tv_title = viewTitleBar.findViewById(R.id.tv_navigation_name);
        mRecyclerView = findViewById(R.id.rv_music_list);
        tv_empty = findViewById(R.id.tv_empty);
        vibrator = (Vibrator) mContext.getSystemService(VIBRATOR_SERVICE);

    }

    /**
     * The list is built only when the title, path and form extras are all present. Otherwise
     * mAdapter stays null and the recycler gets no adapter.
     */
    @Override
    protected void initData() {
        Bundle bundle = mContext.getIntent().getExtras();
        if (bundle != null && bundle.getString("title") != null && bundle.getString("path") != null && bundle.getString("form") != null) {
            form = bundle.getString("form");
            tv_title.setText(bundle.getString("title"));
            path = bundle.getString("path");
            // Starts as the count of already chosen audios that the launching fragment had at
            // click time, and grows with each pick made on this screen.
            audioNumber = bundle.getInt("audioNumber");
            prepareData();
        }
        if (mAdapter!=null){
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    protected void initListener() {
        ibn_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibn_navigation_back) {
            finish();
        }
    }

    //获取用户信息
    private UserInfo userInfo;

    @Override
    public void onResume() {
        super.onResume();
        userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
    }

    /**
     * Reloads mAudioList from the folder in path and switches between the list and the empty text.
     * A read failure is swallowed, which leaves the list empty, so the empty text shows. Listeners
     * are attached only when the adapter is first created. They read mAudioList, which is cleared
     * and refilled in place, so a later call reuses them.
     */
    private void prepareData() {
        if (mAudioList == null) {
            mAudioList = new ArrayList<>();
        }
        if (mAudioPlayer == null) {
            mAudioPlayer = new AudioPlayer();
        }
        mAudioList.clear();
        try {
            mAudioList.addAll(FileUtils.getAudioInfoPath(this, path));
        } catch (Exception e) {

        }
        if (mAudioList != null && mAudioList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
            if (mAdapter == null) {
                mAdapter = new MediaItemAdapter(R.layout.item_media_one, mAudioList);
                // Action button handler. It stops any running preview first, so playback does not
                // carry on into the next screen or FFmpeg job, and then acts on form.
                mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    Audio audio = mAudioList.get(position);
                    mSourceAudioPath = audio.getUrl();
                    if (view.getId() == R.id.item_checked_btn) {
                        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
                            mAudioPlayer.stop();
                            if (mCacheAudio != null) {
                                mCacheAudio.setPlaying(false);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        switch (form) {
                            // If the stored counter is positive, anyone reaches the name dialog.
                            // With none left, only VIP or audit users do, and others get the VIP
                            // prompt. Non-VIP users who pass here still go through the ad in
                            // createFolderAndUpdateUi.
                            case "extract":
                                //音乐提取
                                if (PreferenceConfig.getDictionaryValue() > 0) {
                                    showExtractFileDialog();
                                } else {
                                    if ((userInfo.isLogin() && userInfo.isVip()) || UserInfo.getAudit()) {
                                        showExtractFileDialog();
                                    } else {
                                        showVip();
                                    }
                                }
                                break;
                            case "cut":
                                //音乐剪切
                                AudioCutActivity.startActivity(mContext, mSourceAudioPath);
                                break;
                            case "speed":
                                //变速
                                Audio_Speed_Acitivity.startActivity(mContext, mSourceAudioPath);
                                break;
                            case "editor":
                                //音乐编辑
                                AudioEditorActivity.startActivity(mContext, mSourceAudioPath);
                                break;
                            case "fade":
                                //淡入淡出
                                FadeActivity.startActivity(mContext, mSourceAudioPath);
                                break;
                            // Join and mix picks shake the row and vibrate for 500 ms before the
                            // limit check, so a refused pick gives the same feedback as an
                            // accepted one.
                            case "LANSHU_UNI":
                            case "LANSHU_MIX":
                                go(view);
                                vibrator.vibrate(500);
                                if (form.equals("LANSHU_UNI")) {
                                    // audioNumber counts picks already made. Joining accepts a
                                    // pick while it is 0, 1 or 2, so the fourth is refused at 3.
                                    // Mixing refuses at 2, which allows two picks. Accepted picks
                                    // are posted on EventBus as a MediaMsg and then counted.
                                    if (audioNumber > 2) {
                                        ToastUtils.showShort("一次最多拼接3个音频！");
                                        return;
                                    }
                                } else {
                                    if (audioNumber > 1) {
                                        ToastUtils.showShort("一次最多混合两个音频！");
                                        return;
                                    }
                                }
                                EventBus.getDefault().post(new MediaMsg(audio, true));
                                audioNumber++;
                                break;
                            case "LANSHU_BIANLU":
                                //返回所选音频给录音混合页面
                                Intent intent = new Intent(mContext, AudioRecorderMixActivity.class);
                                // Result code 123 is the code that MusicListFragment forwards to
                                // its own caller.
                                intent.putExtra("audioPath", mSourceAudioPath);
                                mContext.setResult(123, intent);
                                mContext.finish();
                                break;
                            // Any other form is a target format. The row is refused if its display
                            // name already contains form anywhere. The same counter, VIP and audit
                            // gate as extraction applies.
                            default:
                                //音频格式转换
                                if (audio.getDisplayName().contains(form)) {
                                    ToastUtils.showShort("格式相同,不需要转换！");
                                    return;
                                }
                                if (PreferenceConfig.getDictionaryValue() > 0) {
                                    showCreateFileDialog();
                                } else {
                                    if ((userInfo.isLogin() && userInfo.isVip()) || UserInfo.getAudit()) {
                                        showCreateFileDialog();
                                    } else {
                                        showVip();
                                    }
                                }
                                break;
                        }
                    }

                });
                // Row tap toggles preview. A different row takes over playing from mCacheAudio,
                // and the same row flips its own flag. For example: tap A and A plays; tap B and A
                // goes off while B plays; tap B again and B goes off and playback stops.
                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (mCacheAudio == null) {
                        mCacheAudio = mAudioList.get(position);
                        mCacheAudio.setPlaying(true);
                    } else {
                        Audio audio = mAudioList.get(position);
                        if (mCacheAudio != audio) {
                            mCacheAudio.setPlaying(false);
                            mCacheAudio = audio;
                            mCacheAudio.setPlaying(true);
                        } else if (mCacheAudio.isPlaying()) {
                            mCacheAudio.setPlaying(false);
                        } else {
                            mCacheAudio.setPlaying(true);
                        }
                    }
                    // The whole list is refreshed because two rows may change state on one tap.
                    mAdapter.notifyDataSetChanged();
                    //开始播放音乐
                    if (mCacheAudio.isPlaying()) {
                        mAudioPlayer.listPlay(mAudioList.get(position).getUrl());

                    } else {
                        mAudioPlayer.stop();
                    }

                    // Set again on every tap. When the track ends, the flag of the row tapped last
                    // is cleared so that row goes back to idle.
                    mAudioPlayer.setOnCompletionListener(mp -> {
                        mAudioList.get(position).setPlaying(false);
                        mAdapter.notifyDataSetChanged();
                    });
                });
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Plays the shake animation resource on the tapped child view.
     */
    public void go(View v) {
        Animation shake;
        shake= AnimationUtils.loadAnimation(mContext, R.anim.shake);//加载动画资源文件
        v.startAnimation(shake); //给组件播放动画效果
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases preview playback and disposes the FFmpeg subscription, so a running
        // job stops delivering callbacks to this screen.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer.release();
        }
        if (myRxFFmpegSubscriber != null) {
            myRxFFmpegSubscriber.dispose();
        }
    }

    /**
     * Set when the rewarded ad reports its reward; onSkip lets the job run only when it is set.
     */
    private boolean isRewardVerify;

    /**
     * Shows the VIP prompt; its confirm action opens VipActivity.
     */
    private void showVip() {
        DialogManager.showVip(mContext, () -> {
            readyGo(VipActivity.class);
        });
    }

    /**
     * Asks for the output name of a format conversion. OK passes the typed text to
     * createFolderAndUpdateUi, which decides whether to dismiss the dialog.
     */
    private void showCreateFileDialog() {
        DialogHelper.Builder builder = new DialogHelper.Builder()
                .setTitleContent("请输入新的名称")
                .setMessage("");
        AlertDialog dialog = DialogHelper.getInstance().createFolderDialog(mContext, builder, new DialogHelper.EditDialogCallback() {
            @Override
            public void onOkClick(AlertDialog dialogE, String context) {
                createFolderAndUpdateUi(dialogE, context);
            }

            @Override
            public void onCancelClick(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
        SizeUtil.setDialog(dialog);
    }

    /**
     * Same flow as showCreateFileDialog but with the extraction dialog. The output suffix is
     * forced to .mp3 later.
     */
    private void showExtractFileDialog() {
        DialogHelper.Builder builder = new DialogHelper.Builder()
                .setTitleContent("音频提取")
                .setMessage("");
        AlertDialog dialog = DialogHelper.getInstance().createExtractDialog(mContext, builder, new DialogHelper.EditDialogCallback() {
            @Override
            public void onOkClick(AlertDialog dialogE, String context) {
                createFolderAndUpdateUi(dialogE, context);
            }

            @Override
            public void onCancelClick(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
        SizeUtil.setDialog(dialog);
    }

    /**
     * Validates the typed name, builds the output path, makes sure the app folder exists, and then
     * starts the job. VIP or audit users start it directly; others go through a rewarded ad. Each
     * rejection returns with a toast and leaves the dialog open for another try.
     */
    private void createFolderAndUpdateUi(AlertDialog dialogE, String context) {
        if (TextUtils.isEmpty(context)) {
            ToastUtils.showShort("请输入音频文件名");
            return;
        }
        // A name is refused when stringFilter would change it, that is, when it holds characters
        // the filter removes.
        if (!context.equals(FileUtils.stringFilter(context))) {
            ToastUtils.showShort("音频文件名不能使用特殊字符命名！");
            return;
        }
        String outPutPath;
        // Extraction always writes .mp3, while conversion appends form as it is. A name of song
        // gives AppPath/song.mp3, or AppPath/song followed by form.
        if (form.equals("extract")){
            outPutPath = ConstantsFiles.AppPath + File.separator + context + ".mp3";
        }else {
            outPutPath = ConstantsFiles.AppPath + File.separator + context + form;
        }
        File file = new File(outPutPath);
        if (file.exists()) {
            ToastUtils.showShort("该名称已经存在，请重新输入");
            return;
        }
        Log.d(TAG, "createFolderAndUpdateUi: 可以使用， 路径是：" + outPutPath);

        // Dismissed only after every name check has passed.
        dialogE.dismiss();

        boolean rootFILe = true;
        //没有就创建
        File parentFile = new File(ConstantsFiles.AppPath);
        // Creates the app folder if it is missing. If creation fails, the method ends with a toast
        // and no job runs.
        if (!parentFile.exists()) {
            Log.d(TAG, "createFolderAndUpdateUi: 父创建成功");
            rootFILe = com.blankj.utilcode.util.FileUtils.createOrExistsDir(parentFile);
        }

        if (rootFILe) {
            mSaveFile = new File(outPutPath);
            if ((userInfo.isLogin() && userInfo.isVip()) || UserInfo.getAudit()) {
                cutMusicMethod(outPutPath);
            } else {
                showAd(outPutPath);
            }
        } else {
            ToastUtils.showShort("父目录创建失败~");
        }
    }

    /**
     * Builds the FFmpeg arguments for extraction or conversion from mSourceAudioPath to
     * outPutPath. It then shows a progress dialog and subscribes MyRxFFmpegSubscriber, which
     * drives that dialog. The subscriber is kept in a field so onDestroy can dispose it.
     */
    private void cutMusicMethod(String outPutPath) {
        Log.d(TAG, "createFolderAndUpdateUi: 进来了");
        String[] mData;
        ProgressDialog dialog;
        if (form.equals("extract")){
            mData = MergeCmd.audioToXC(mSourceAudioPath,outPutPath);
            dialog = new ProgressDialog(mContext, "音频提取中，请稍后...");
        }else {
            mData = MergeCmd.audioToMp3(mSourceAudioPath, outPutPath);
            dialog = new ProgressDialog(mContext, "音频转换中，请稍后...");
        }
        dialog.show();
        myRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        myRxFFmpegSubscriber.setProgressDialog(dialog);
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(mData)
                .subscribe(myRxFFmpegSubscriber);
    }

    private void showAd(String outPutPath) {
        // The ad callbacks decide whether the job runs. Ad errors and network errors let it
        // through, a skip needs the reward flag, and onPlayComplete does nothing.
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
                    ToastUtils.showShort("未观看完视频，无法使用该功能~");
                }
            }

            @Override
            public void onPlayComplete() {
            }

            @Override
            public void onNetworkError() {
                startMusic(outPutPath);
                Lg.dh("广告--->onNetworkError");
            }
        });
    }

    private void startMusic(String outPutPath) {
        // Each run started from the ad path lowers the stored counter by one before the job
        // starts.
        PreferenceConfig.setDictionaryValue(PreferenceConfig.getDictionaryValue() - 1);
        cutMusicMethod(outPutPath);
    }

    /**
     * Passes FFmpeg progress to the dialog given by setProgressDialog and reports how the run
     * ended. Only a finished run leads on to the preview screen.
     */
    public class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {
        ProgressDialog dialog;

        public void setProgressDialog(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onFinish() {
            // The new file is registered with the media scanner first. The toast, dialog dismissal
            // and preview message follow in the scanner's callback.
            new SingleMediaScanner(mContext, mSaveFile.getAbsolutePath(), () -> {
                ToastUtils.showShort("处理完成");
                if (dialog != null) {
                    dialog.dismiss();
                }
                Message msg = Message.obtain();
                msg.what = CUT_FINISH_EVENT;
                mHandler.sendMessage(msg);
            });

        }

        @Override
        public void onProgress(int progress, long progressTime) {
            if (dialog != null)
                dialog.setProgress(progress);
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
