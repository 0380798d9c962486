/*
 * Lists the audio files found on the device, lets the user tap a row to preview it, and routes the
 * chosen file according to the "form" extra of the host activity's intent. Join and mix modes send
 * the pick over EventBus to another page. Edit modes open a matching activity with the file path.
 * Extract and format conversion ask for an output name, gate access by a stored credit count,
 * membership or a reward video ad, and then run an FFmpeg command. The adapter is built over
 * mAudioList, which save events and the search box clear and refill in place. A finished
 * conversion is media-scanned, and a Handler message then opens the preview and closes the host
 * activity.
 */
package cn.obdatix.audioclip.ui.music;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_update.utils.Lg;
import apache.rio.kluas_update.utils.SizeUtil;

import butterknife.BindView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.adapter.MediaItemAdapter;
import cn.obdatix.audioclip.base.BaseFragment;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.bean.eventbus.MediaMsg;
import cn.obdatix.audioclip.bean.eventbus.MediaNumberMsg;
import cn.obdatix.audioclip.bean.eventbus.SaveMsg;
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
import com.thl.thl_advertlibrary.helper.InterBannerAdvertHelper;
import com.thl.thl_advertlibrary.helper.TTAdRewardVideoHelper;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaListFragment extends BaseFragment {

    private static final String TAG = "MediaListFragment";
    @BindView(R.id.media_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.media_search_edit)
    EditText mSearchEdit;
    private List<Audio> mAudioList;
    private MediaItemAdapter mAdapter;
    /**
     * The item last tapped for preview. Its playing flag decides both the row state and whether
     * the player runs. Items are compared by reference when the next tap arrives.
     */
    private Audio mCacheAudio;
    private AudioPlayer mAudioPlayer;
    /**
     * URL of the item whose action button was pressed last. It is the input file for the FFmpeg
     * commands built in cutMusicMethod.
     */
    private String mSourceAudioPath;
    /**
     * Output file of the current extraction or conversion. It is set before the command runs and
     * read later by the finish callback and the Handler.
     */
    private File mSaveFile;
    /**
     * The only message code the Handler acts on. It is posted once the finished output has been
     * media-scanned.
     */
    private static final int CUT_FINISH_EVENT = -10;
    /**
     * Mode key taken from the host intent's extras. It picks the branch in the action-button
     * handler and supplies the output suffix for conversions.
     */
    private String form;
    /**
     * Number of audios the join or mix page already holds, as reported by MediaNumberMsg. It is
     * checked against each mode's limit before a pick is posted.
     */
    private int audioNumber = 0;
    private Vibrator vibrator;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    private UserInfo userInfo;
    /**
     * Set by the reward ad's verify callback. onSkip reads it to decide whether the feature may
     * run.
     */
    private boolean isRewardVerify;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            // The Handler runs on the looper of the thread that created the fragment. mContext is
            // the host activity, so finishing it closes the picker once the preview has opened.
            if (message.what == CUT_FINISH_EVENT) {
                Log.d(TAG, "handleMessage: 成功生成，路径是：" + mSaveFile.getAbsolutePath());
                MusicPreviewActivity.startActivity(mContext, mSaveFile.getAbsolutePath());
                mContext.finish();
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media_one;
    }

    @Override
    protected void initView(View view) {
        // EventBus rejects a second register of the same subscriber, so this check lets repeated
        // view setup pass. onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {  //增加判断，确保只初始化一次，否则会初始化两次
            EventBus.getDefault().register(this);
        }
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMediaNumber(MediaNumberMsg mediaNumberMsg) {
        // For example, a value of 3 blocks further picks in join mode, and a value of 2 blocks
        // them in mix mode.
        audioNumber = mediaNumberMsg.getNumber();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSaveEvent(SaveMsg msg) {
        // The event can arrive before prepareData has created the list.
        if (mAudioList == null) {
            mAudioList = new ArrayList<>();
        }

        /**
         * 当保存之后，这边就获取文件更新一下。
         */
        mAudioList.clear();
        // If the scan throws, the list stays cleared and the adapter shows no rows.
        try {
            mAudioList.addAll(FileUtils.getAudioInfoPath(getActivity(), ""));
        } catch (Exception e) {
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    protected void initData() {

        // The mode comes from the launch intent of the host activity, not from fragment arguments.
        Bundle bundle = mContext.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("form") != null) {
                form = bundle.getString("form");
            }
        }

        // prepareData builds the adapter on its first call, so the adapter is normally in place by
        // the time the check below runs.
        prepareData();
        if (mAdapter != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
        }
        showBannerAdvert();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so that the membership checks in the click handlers and after
        // naming see the current login and VIP state.
        userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
    }

    /**
     * Shows a banner only when an ad configuration exists for the fixed location key. With no
     * configuration, the container is hidden and nothing is loaded.
     */
    public void showBannerAdvert() {
        AdvertModel advertModel = AdvertUtils.searchFirstAdvertByLocation("neirong1");
        if (advertModel == null) {
            rl_content.setVisibility(View.GONE);
            return;
        }
        rl_content.setVisibility(View.VISIBLE);

        InterBannerAdvertHelper advertHelper = new InterBannerAdvertHelper(mContext, advertModel);
        advertHelper.setListener(new InterBannerAdvertHelper.OnIntercrionAdvertListener() {
            @Override
            public void initSuccess(View adView) {
                try {
                    // If placing the ad fails, the error is printed and the container stays
                    // visible but empty.
                    advertHelper.showAdvert(rl_content, adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void advertDismiss() {

            }

            @Override
            public void advertClick() {

            }
        });
        // Starts loading the ad. The view is placed later in initSuccess.
        advertHelper.initAdvert(rl_content);
    }

    /**
     * Creates the list and player lazily and reloads the list with an empty name filter. Listeners
     * are attached only when the adapter is first built, so later calls just refresh the shared
     * list.
     */
    private void prepareData() {
        if (mAudioList == null) {
            mAudioList = new ArrayList<>();
        }

        if (mAudioPlayer == null) {
            mAudioPlayer = new AudioPlayer();
        }
        mAudioList.clear();
        mAudioList.addAll(FileUtils.getAudioInfoPath(getActivity(), ""));

        if (mAdapter == null) {
            mAdapter = new MediaItemAdapter(R.layout.item_media_one, mAudioList);
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                Audio audio = mAudioList.get(position);
                mSourceAudioPath = audio.getUrl();
                if (view.getId() == R.id.item_checked_btn) {
                    //先暂停播放，再跳回拼接页面。
                    if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                        mCacheAudio.setPlaying(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Join mode shakes the button and vibrates for 500 ms. It posts the pick only
                    // while the other page holds at most 2 items: with 2 the pick is posted, with
                    // 3 a toast is shown instead.
                    if (form.equals("LANSHU_UNI")) {//蓝鼠拼接页面
                        go(view);
                        vibrator.vibrate(500);
                        if (audioNumber > 2) {
                            ToastUtils.showShort("一次最多拼接3个音频！");
                        } else {
                            EventBus.getDefault().post(new MediaMsg(audio, true));
                        }
                        return;
                    }
                    // Mix mode follows the same pattern with a limit of two. A count of 1 still
                    // posts, while 2 or more shows a toast.
                    if (form.equals("LANSHU_MIX")) {//蓝鼠混音页面
                        go(view);
                        vibrator.vibrate(500);
                        if (audioNumber > 1) {
                            ToastUtils.showShort("一次最多混合两个音频！");
                        } else {
                            EventBus.getDefault().post(new MediaMsg(audio, true));
                        }
                        return;
                    }
                    //分割、裁剪、剪切等功能
                    switch (form) {
                        case "cut":  //跳转到音频裁剪页面中来
                            AudioCutActivity.startActivity(mContext, mSourceAudioPath);
                            break;
                        case "speed"://变速页面
                            Audio_Speed_Acitivity.startActivity(mContext, mSourceAudioPath);
                            break;
                        case "fade"://淡入淡出页面
                            FadeActivity.startActivity(mContext, mSourceAudioPath);
                            break;
                        case "editor"://音效编辑页面
                            AudioEditorActivity.startActivity(mContext, mSourceAudioPath);
                            break;
                        // Returns the chosen path to the caller under the key "audioPath" with
                        // result code 123, then closes the picker.
                        case "LANSHU_BIANLU"://录制变声
                            Intent intent = new Intent(mContext, AudioRecorderMixActivity.class);
                            intent.putExtra("audioPath", mSourceAudioPath);
                            mContext.setResult(123, intent);
                            mContext.finish();
                            break;
                        // Extraction is allowed with a positive stored credit count, with login
                        // plus VIP, or when the audit flag is set. Otherwise the VIP prompt is
                        // shown.
                        case "extract"://音频提取
                            //验证是否有权限
                            if (PreferenceConfig.getDictionaryValue() > 0) {
                                showExtractFileDialog();
                            } else if (userInfo.isLogin() && userInfo.isVip() || UserInfo.getAudit()) {
                                showExtractFileDialog();
                            } else {
                                showVip();
                            }
                            break;
                        // For any other key, form is treated as the target format text. If the
                        // display name already contains it, nothing is converted. Every inner
                        // branch opens the naming dialog, so the real access gate for conversion
                        // is applied later in createFolderAndUpdateUi.
                        default:  //音频转换页面
                            if (audio.getDisplayName().contains(form)) {
                                ToastUtils.showShort("格式相同,不需要转换！");
                            } else {
                                if (PreferenceConfig.getDictionaryValue() > 0) {
                                    showCreateFileDialog();
                                } else if (userInfo.isLogin() && userInfo.isVip() || UserInfo.getAudit()) {
                                    showCreateFileDialog();
                                } else {
                                    showCreateFileDialog();
                                }
                            }
                            break;
                    }
                }

            });
            // Tapping a new row stops the old item's flag and starts the new one. Tapping the same
            // row again toggles its flag.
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
                    } else {
                        if (mCacheAudio.isPlaying()) {
                            mCacheAudio.setPlaying(false);
                        } else {
                            mCacheAudio.setPlaying(true);
                        }
                    }
                }

                mAdapter.notifyDataSetChanged();

                // The player follows the flag that was just set. listPlay is given the URL of the
                // tapped row.
                if (mCacheAudio.isPlaying()) {
                    mAudioPlayer.listPlay(mAudioList.get(position).getUrl());
                } else {
                    mAudioPlayer.stop();
                }

                // Replaced on each tap. When playback ends, the item of this tap is marked as not
                // playing, even if a search has changed the list since.
                Audio tapped = mAudioList.get(position);
                mAudioPlayer.setOnCompletionListener(mediaPlayer -> {
                    tapped.setPlaying(false);
                    mAdapter.notifyDataSetChanged();
                });

            });

        }
    }

    /**
     * Plays the shake animation resource on the pressed button as feedback for a pick.
     */
    public void go(View v) {//开始动画
        Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);//加载动画资源文件
        v.startAnimation(shake); //给组件播放动画效果
    }

    @Override
    protected void initListener() {
        // Each edit refills the shared list with the files that match the typed name. Row
        // positions in the click handlers then index into this filtered list.
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(TAG, "afterTextChanged: " + editable.toString());
                mAudioList.clear();
                mAudioList.addAll(FileUtils.getAudioInfoName(mContext, editable.toString()));
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops FFmpeg callbacks from reaching dialogs and the Handler after the
        // fragment is gone.
        if (mRxFFmpegSubscriber != null) {
            mRxFFmpegSubscriber.dispose();
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer.release();
        }
        // Pairs with the guarded register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示会员提示
     */
    private void showVip() {
        // The confirm action of the VIP dialog opens the membership screen.
        DialogManager.showVip(mContext, () -> {
            readyGo(VipActivity.class);
        });
    }

    private void showCreateFileDialog() {
        DialogHelper.Builder builder = new DialogHelper.Builder()
                .setTitleContent("请输入新的名称")
                .setMessage("");
        // OK hands the typed name to createFolderAndUpdateUi. That method dismisses the dialog
        // only after every check passes, so an invalid name leaves the dialog open for another
        // try.
        AlertDialog dialog = DialogHelper.getInstance().createFolderDialog(mContext, builder, new DialogHelper.EditDialogCallback() {
            @Override
            public void onOkClick(AlertDialog alertDialog, String msg) {
                createFolderAndUpdateUi(alertDialog, msg);
            }

            @Override
            public void onCancelClick(AlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
        dialog.show();
        SizeUtil.setDialog(dialog);
    }

    /**
     * 显示音频提取对话框
     */
    private void showExtractFileDialog() {
        DialogHelper.Builder builder = new DialogHelper.Builder()
                .setTitleContent("音频提取")
                .setMessage("");
        // Uses the same callback flow as the conversion dialog. The output type is decided by form
        // inside createFolderAndUpdateUi.
        AlertDialog dialog = DialogHelper.getInstance().createExtractDialog(mContext, builder, new DialogHelper.EditDialogCallback() {
            @Override
            public void onOkClick(AlertDialog alertDialog, String msg) {
                createFolderAndUpdateUi(alertDialog, msg);
            }

            @Override
            public void onCancelClick(AlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
        dialog.show();
        SizeUtil.setDialog(dialog);
    }

    /**
     * Checks the name, builds the output path and makes sure the app folder exists. It then runs
     * the command right away for VIP or audit users, or after a reward ad for everyone else.
     */
    private void createFolderAndUpdateUi(AlertDialog dialog, String name) {

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入音频文件名");
            return;
        }
        // If stringFilter changes the name, the name contains filtered characters and is rejected.
        if (!name.equals(FileUtils.stringFilter(name))) {
            ToastUtils.showShort("音频文件名不能使用特殊字符命名！");
            return;
        }
        //用户修改的地址名称
        String audioPath;
        // Extraction always writes .mp3. Conversion appends form as it stands, so form supplies
        // the extension text.
        if (form.equals("extract")) {
            audioPath = ConstantsFiles.AppPath + File.separator + name + ".mp3";
        } else {
            audioPath = ConstantsFiles.AppPath + File.separator + name + form;
        }
        File file = new File(audioPath);
        // An existing file is never overwritten. The user must choose another name.
        if (file.exists()) {
            ToastUtils.showShort("该名称已经存在，请重新输入");
            return;
        }
        Log.d(TAG, "createFolderAndUpdateUi: 可以使用， 路径是：" + audioPath);
        dialog.dismiss();

        // 创建父目录
        File parentFile = new File(ConstantsFiles.AppPath);
        // Stays true when the folder already exists. Otherwise it takes the result of
        // createOrExistsDir.
        boolean falg = true;
        if (!parentFile.exists()) {
            Log.d(TAG, "createFolderAndUpdateUi: 父创建成功");
            falg = com.blankj.utilcode.util.FileUtils.createOrExistsDir(parentFile);
        }
        if (falg) {
            // Must be set before the command starts, because onFinish and the Handler read it.
            mSaveFile = new File(audioPath);
            //判断登录了没
            if (userInfo.isLogin() && userInfo.isVip() || UserInfo.getAudit()) {
                cutMusicMethod(audioPath);
            } else {
                showAd(audioPath);
            }

        } else {
            ToastUtils.showShort("父目录创建失败~");
        }
    }

    /**
     * Kept so that onDestroy can dispose it. Each run replaces it with a new subscriber.
     */
    private MyRxFFmpegSubscriber mRxFFmpegSubscriber;

    /**
     * Builds the extract or convert command from mSourceAudioPath to the output path. It shows a
     * progress dialog and subscribes a fresh subscriber that owns that dialog.
     */
    private void cutMusicMethod(String audioPath) {
        Log.d(TAG, "createFolderAndUpdateUi: 进来了");
        String[] commands;
        ProgressDialog progressDialog;
        if (form.equals("extract")) {
            commands = MergeCmd.audioToXC(mSourceAudioPath, audioPath);
            progressDialog = new ProgressDialog(mContext, "音频提取中，请稍后...");
        } else {
            commands = MergeCmd.audioToMp3(mSourceAudioPath, audioPath);
            progressDialog = new ProgressDialog(mContext, "音频转换中，请稍后...");
        }
        progressDialog.show();
        mRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        mRxFFmpegSubscriber.setProgressDialog(progressDialog);
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(mRxFFmpegSubscriber);
    }

    /**
     * 显示广告
     */
    private void showAd(String audioPath) {
        // The feature runs only if the reward was verified before the skip callback, or if the ad
        // fails to load or play. Ad errors never block the user.
        CommonAdvertLoadHelper.showRewardedVideoAdv(mContext, 1,
                new TTAdRewardVideoHelper.TTAdVideoListener() {
                    @Override
                    public void onRewardVerify() {
                        isRewardVerify = true;
                    }

                    @Override
                    public void onSkip() {

                        if (isRewardVerify) {
                            startMusic(audioPath);
                        } else {
                            ToastUtils.showShort("未观看完视频，无法使用该功能~");
                        }
                    }

                    @Override
                    public void onPlayComplete() {

                    }

                    @Override
                    public void onError() {
                        Lg.dh("广告--->onError");
                        startMusic(audioPath);

                    }

                    @Override
                    public void onNetworkError() {
                        Lg.dh("广告--->onNetworkError");
                        startMusic(audioPath);

                    }
                });

    }

    /**
     * Uses up one stored credit before running. For example, a count of 1 drops to 0, and the next
     * extraction check then falls through to the membership test.
     */
    private void startMusic(String audioPath) {
        //记录编辑次数
        PreferenceConfig.setDictionaryValue(PreferenceConfig.getDictionaryValue() - 1);
        cutMusicMethod(audioPath);
    }

    /**
     * Passes FFmpeg callbacks to its progress dialog. As an inner class it reads mSaveFile and
     * mHandler from the fragment.
     */
    public class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {
        ProgressDialog dialog;

        public void setProgressDialog(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onFinish() {

            // The new file is scanned into the media store before the preview opens. The callback
            // then dismisses the dialog and posts the finish message.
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
                // FFmpeg progress values are passed straight to the dialog.
                dialog.setProgress(progress);
            }
        }

        /**
         * Cancel and error both end with the dialog dismissed and the user still on this page.
         */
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
