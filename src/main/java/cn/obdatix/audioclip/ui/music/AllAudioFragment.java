/*
 * Lists audio files found by a name search of external storage, previews them on tap, and sends a
 * chosen file to the next step according to the "form" extra read from the host activity's intent.
 * The search streams files from an IO thread into mAudioList, which the adapter shares by
 * reference, and the adapter is refreshed once the stream ends. The check button on a row either
 * posts a MediaMsg selection, returns the path as an activity result, opens an editor activity, or
 * converts or extracts the file with FFmpeg into ConstantsFiles.AppPath. Conversion is gated by a
 * stored count, VIP status and a rewarded video ad. When it finishes, a media scan runs, then
 * mHandler opens the preview and closes the host activity.
 */
package cn.obdatix.audioclip.ui.music;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import cn.obdatix.audioclip.utils.AndroidScheduler;
import cn.obdatix.audioclip.utils.AudioPlayer;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.FileUtils;
import cn.obdatix.audioclip.utils.RxUtil;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AllAudioFragment extends BaseFragment {
    private AudioPlayer mAudioPlayer;
    private List<Audio> mAudioList;
    private static final String TAG = AllAudioFragment.class.getSimpleName();
    private MediaItemAdapter mAdapter;
    private String mSourceAudioPath;
    /**
     * Row last tapped for preview playback; its playing flag drives the row icon, and the
     * check-button handler clears it when it stops playback.
     */
    private Audio mCacheAudio;
    /**
     * Output of the current conversion, set just before FFmpeg starts and read by the finish
     * callback and by mHandler to scan and preview it.
     */
    private File mSaveFile;
    private UserInfo userInfo;
    /**
     * Message code sent after the output's media scan completes; mHandler acts on no other value.
     */
    private static final int CUT_FINISH_EVENT = -10;

    @BindView(R.id.media_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.tv_audio_search)
    TextView tvSearch;
    @BindView(R.id.lt_search_pro)
    LinearLayout ltSearch;
    @BindView(R.id.tv_load_dialog)
    TextView tv_load;
    @BindView(R.id.media_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    //这个接收传递过来的音频格式
    private String form;
    private Vibrator vibrator;
    /**
     * Updated only from MediaNumberMsg events; the merge and mix cases compare it with their
     * limits before posting another selection.
     */
    private int audioNumber=0;//选中的音频数量
    /**
     * Set when the ad reports its reward; onSkip reads it to decide whether processing may start.
     */
    private boolean isRewardVerify;
    /**
     * Current storage scan, kept so a new search or onDestroy can cancel it.
     */
    private Subscription mSearchSubscription;
    /**
     * Created without an explicit Looper, so it runs on the thread that constructs the fragment;
     * the preview is started from this handler's queue rather than directly inside the scan
     * callback.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == CUT_FINISH_EVENT) {//转换、提取完成
                Log.d(TAG, "handleMessage: 成功生成，路径是：" + mSaveFile.getAbsolutePath());
                MusicPreviewActivity.startActivity(mContext, mSaveFile.getAbsolutePath());
                // Closes the host activity so the picker leaves the back stack once the preview
                // opens.
                mContext.finish();
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio_all;
    }

    @Override
    protected void initView(View view) {
        // 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check comes first because EventBus throws when the same subscriber
            // registers twice.
            EventBus.getDefault().register(this);
        }
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMediaNumber(MediaNumberMsg msg) {
        // The count is kept by whoever posts MediaNumberMsg; this fragment only mirrors it, on the
        // main thread.
        audioNumber = msg.getNumber();
    }

    @Override
    protected void initData() {
        //拿到form值 区分要操作的音频文件格式
        Bundle bundle = mContext.getIntent().getExtras();
        // When the extra is missing, form stays null.
        if (bundle != null && bundle.getString("form") != null) {
            form = bundle.getString("form");
        }
        {
            // Starts on the empty placeholder; showAudio only sets up an empty list, and rows
            // appear after a search.
            tvEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            showAudio();
        }
    }

    @Override
    protected void initListener() {
        tvSearch.setOnClickListener(view -> {
            // The query is trimmed, so input made only of spaces counts as empty and the scan does
            // not start.
            String content = mSearchEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入音频文件名");
                return;
            }
            hideSoftKeyboard(tvSearch);
            ltSearch.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            // Clears old results so the scan appends only this query's matches; the adapter is not
            // notified until onCompleted.
            mAudioList.clear();
            flatMap(content);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
    }

    private void flatMap(String p) {
        // Cancels a scan still in flight so two scans never append into mAudioList at the same
        // time.
        if (mSearchSubscription != null) {
            mSearchSubscription.unsubscribe();
        }
        // Starts at the external storage root and walks whatever files RxUtil.listFilesName emits
        // for the query.
        mSearchSubscription = Observable.just(new File(Environment.getExternalStorageDirectory().getAbsolutePath()))
                .flatMap(file -> RxUtil.listFilesName(file, p))
                .flatMap(new Func1<File, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(File file) {
                        Log.e("RxUtil", file.getName() + "---");
                        // When getAudioInfo returns an Audio, both it and the File are emitted,
                        // otherwise only the File, so every file updates the progress text but
                        // only readable audio is listed.
                        Audio audio = FileUtils.getAudioInfo(file.getAbsolutePath(), 0);
                        if (audio != null) {
                            return Observable.<Object>just(audio, file);
                        }
                        return Observable.<Object>just(file);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        ltSearch.setVisibility(View.GONE);
                        // Switches between list and placeholder by result count, then refreshes
                        // the adapter once for the whole batch.
                        if (mAudioList.size() > 0) {
                            tvEmpty.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            tvEmpty.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();
                        ToastUtils.showShort("扫描完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("AllAudioFragment", String.valueOf(e.getMessage()));
                        // An error ends the search the same way completion does, so matches found
                        // before the failure are still shown.
                        onCompleted();
                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof Audio) {
                            mAudioList.add((Audio) o);
                        } else {
                            // Files reach the overload below only through this explicit call; it
                            // is not a Subscriber callback.
                            onNext((File) o);
                        }
                    }

                    public void onNext(File file) {
                        // Shows the parent directory of the file being probed as scan progress.
                        tv_load.setText("正在搜索中..." + file.getParentFile());
                    }
                });
    }

    private void showAudio() {
        prepareData();
        // prepareData always creates the adapter, so this branch sets the layout manager and
        // adapter on the first call.
        if (mAdapter != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onDestroy() {
        // Tears down in order: the running FFmpeg job, the storage scan, the preview player, then
        // the EventBus registration made in initView.
        super.onDestroy();
        if (subscriber != null) {
            subscriber.dispose();
        }
        if (mSearchSubscription != null) {
            mSearchSubscription.unsubscribe();
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer.release();
        }
        EventBus.getDefault().unregister(this);
    }

    private void prepareData() {
        // The list and player are created lazily, and the adapter and its listeners only once, so
        // repeated calls reuse them and only empty the shared list.
        if (mAudioList == null) {
            mAudioList = new ArrayList<>();
        }
        if (mAudioPlayer == null) {
            mAudioPlayer = new AudioPlayer();
        }
        //状态清除
        mAudioList.clear();

        if (mAdapter == null) {
            mAdapter = new MediaItemAdapter(R.layout.item_media_one, mAudioList);
            // Child clicks act only on the check button; mSourceAudioPath is set first because
            // every branch and the later conversion read it.
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                Audio a = mAudioList.get(position);
                mSourceAudioPath = a.getUrl();
                if (view.getId() == R.id.item_checked_btn) {
                    //在点击同格式 音频按钮先切断其他音频播放
                    if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {//管理item状态
                        // Stops preview playback before leaving or converting, and clears the
                        // playing row's flag so its icon resets.
                        mAudioPlayer.stop();
                        mCacheAudio.setPlaying(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    switch (form) {
                        case "LANSHU_UNI"://拼接
                            go(view);
                            vibrator.vibrate(500);
                            // Vibration and shake run before the limit check, even when the pick
                            // is refused; with audioNumber 3 the toast shows and nothing is
                            // posted, with 2 the third pick is posted.
                            if (audioNumber > 2) {
                                ToastUtils.showShort("一次最多拼接3个音频！");
                                return;
                            }
                            EventBus.getDefault().post(new MediaMsg(a, true));
                            break;
                        case "LANSHU_MIX"://混合
                            go(view);
                            vibrator.vibrate(500);
                            // Same pattern with a limit of two: audioNumber 2 is refused, 1 posts
                            // the second pick.
                            if (audioNumber > 1) {
                                ToastUtils.showShort("一次最多混合两个音频！");
                                return;
                            }
                            EventBus.getDefault().post(new MediaMsg(a, true));
                            break;
                        case "LANSHU_BIANLU"://变声
                            Intent intent = new Intent(mContext, AudioRecorderMixActivity.class);
                            intent.putExtra("audioPath", mSourceAudioPath);
                            // Returns the path to the caller with result code 123 instead of
                            // starting a new activity.
                            mContext.setResult(123, intent);
                            mContext.finish();
                            break;
                        //变速
                        case "speed":
                            Audio_Speed_Acitivity.startActivity(mContext, mSourceAudioPath);
                            break;
                        //淡入淡出
                        case "fade":
                            FadeActivity.startActivity(mContext, mSourceAudioPath);
                            break;
                        //音频编辑
                        case "editor":
                            AudioEditorActivity.startActivity(mContext, mSourceAudioPath);
                            break;
                        //音频裁剪
                        case "cut":
                            AudioCutActivity.startActivity(mContext, mSourceAudioPath);
                            break;
                        case "extract"://提取
                            // With the stored count at zero or below, only a logged-in VIP or
                            // audit mode may continue; any other user gets the VIP prompt. Above
                            // zero the dialog opens for everyone, and the charge is decided later
                            // in createFolderAndUpdateUi.
                            if (PreferenceConfig.getDictionaryValue() <= 0) {//可用次数不足
                                if (userInfo.isLogin()&&userInfo.isVip()||UserInfo.getAudit()) {
                                    showExtractFileDialog();
                                }else {
                                    showVip();
                                }
                                return;
                            }
                            showExtractFileDialog();
                            break;
                        //这是其他格式转mp3或者mp4到mp3
                        default:
                            //文件名已包含目标格式时不需要转换
                            String currName = a.getDisplayName();
                            // form is matched as a substring of the display name; if form were
                            // ".mp3", then "song.mp3" would match and no conversion would run.
                            if (currName.contains(form)) {
                                ToastUtils.showShort("格式相同,不需要转换！");
                            } else {
                                if (PreferenceConfig.getDictionaryValue() <= 0) {//可用次数不足
                                    if (userInfo.isLogin()&&userInfo.isVip()||UserInfo.getAudit()) {
                                        showCreateFileDialog();
                                    }else {
                                        showVip();
                                    }
                                    return;
                                }
                                showCreateFileDialog();
                            }
                            break;
                    }
                }
            });
            // A tap toggles preview playback. A first tap or a different row makes that row the
            // playing one; a repeat tap on the same row flips its flag.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                //管理同一条音频多次点击的播放状态
                //拿到当前的音频
                Audio currAudio = mAudioList.get(position);
                if (mCacheAudio == null) {//第一次进来赋值为currAudio
                    mCacheAudio = currAudio;
                    //把这个状态传递给他正在播放
                    currAudio.setPlaying(true);
                } else {
                    if (mCacheAudio != currAudio) {//第二次条件进入，当不是同一条音频的时候
                        //先把上一条音频停止掉
                        mCacheAudio.setPlaying(false);
                        //后在重新赋值，这里把新点击的音频传递给他显示正在播放
                        mCacheAudio = currAudio;
                        currAudio.setPlaying(true);
                    } else {
                        if (mCacheAudio.isPlaying()) {
                            //同一条音频正在播放时切换为停止
                            mCacheAudio.setPlaying(false);
                        } else {
                            //同一条音频未播放时切换为播放
                            mCacheAudio.setPlaying(true);
                        }
                    }
                }
                // Refreshes icons before starting or stopping, so the adapter reflects the flag
                // the player now follows.
                mAdapter.notifyDataSetChanged();
                if (mCacheAudio.isPlaying()) {//播放
                    mAudioPlayer.listPlay(mAudioList.get(position).getUrl());
                } else {//停止播放
                    mAudioPlayer.stop();
                }
                //播放完当前音频停止播放显示图标
                Audio tapped = mAudioList.get(position);
                // The completion listener is replaced on every tap and captures the tapped row, so
                // natural end of playback clears only that row's flag.
                mAudioPlayer.setOnCompletionListener(player -> {
                    tapped.setPlaying(false);
                    mAdapter.notifyDataSetChanged();
                });
            });
        }
    }

    public void go(View view) {
        Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);//加载动画资源文件
        view.startAnimation(shake); //给组件播放动画效果
    }

    private void showVip(){
        // Confirming the VIP dialog opens VipActivity.
        DialogManager.showVip(mContext,()->{readyGo(VipActivity.class);});
    }

    private void showCreateFileDialog() {
        // OK hands the typed name to createFolderAndUpdateUi, which dismisses the dialog only
        // after validation passes.
        DialogHelper.Builder builder = new DialogHelper.Builder().setTitleContent("请输入新的名称").
                setMessage("");//弹出提示框
        AlertDialog dialog = DialogHelper.getInstance()
                .createFolderDialog(mContext, builder, new DialogHelper.EditDialogCallback() {
                    @Override
                    public void onOkClick(final AlertDialog dialog, String content) {
                        createFolderAndUpdateUi(dialog, content);
                    }

                    @Override
                    public void onCancelClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
        SizeUtil.setDialog(dialog);
    }

    private void showExtractFileDialog() {
        // Same flow as showCreateFileDialog, but through the extraction dialog; the form value is
        // what makes createFolderAndUpdateUi choose extraction.
        DialogHelper.Builder builder = new DialogHelper.Builder().setTitleContent("音频提取").
                setMessage("");
        AlertDialog dialog = DialogHelper.getInstance()
                .createExtractDialog(mContext, builder, new DialogHelper.EditDialogCallback() {
                    @Override
                    public void onOkClick(final AlertDialog dialog, String content) {
                        createFolderAndUpdateUi(dialog, content);
                    }

                    @Override
                    public void onCancelClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
        SizeUtil.setDialog(dialog);
    }

    private void createFolderAndUpdateUi(AlertDialog dialog, String content) {
        // Each early return leaves the dialog open so the user can type again.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入音频文件名");
            return;
        }
        // The name is refused if FileUtils.stringFilter changes it in any way.
        if (!content.equals(FileUtils.stringFilter(content))) {
            ToastUtils.showShort("音频文件名不能使用特殊字符命名！");
            return;
        }
        String audioPath;
        // Extraction always writes .mp3; otherwise form is appended as the extension, so name
        // "song" with form ".wav" gives AppPath/song.wav.
        if (form.equals("extract")) {//提取的
            audioPath = ConstantsFiles.AppPath + File.separator + content + ".mp3";
        } else {
            audioPath = ConstantsFiles.AppPath + File.separator + content + form;
        }
        File file1 = new File(audioPath);
        // An existing file of that name is refused rather than overwritten.
        if (file1.exists()) {
            ToastUtils.showShort("该名称已经存在，请重新输入");
            return;
        }
        Log.d(TAG, "createFolderAndUpdateUi: 可以使用， 路径是：" + audioPath);
        dialog.dismiss();
        // 生成文件
        boolean res;
        // 打开本地之前创建父目录
        File parent = new File(ConstantsFiles.AppPath);
        // Makes sure AppPath exists before FFmpeg writes into it.
        if (parent.exists()) {
            res = true;
        } else {
            Log.d(TAG, "createFolderAndUpdateUi: 父创建成功");
            res = com.blankj.utilcode.util.FileUtils.createOrExistsDir(parent);
        }
        if (res) {
            mSaveFile = new File(audioPath);
            // Logged-in VIP users and audit mode skip the ad and are not charged a use; everyone
            // else goes through showAd.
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
     * Held so onDestroy can dispose a conversion still running.
     */
    private MyRxFFmpegSubscriber subscriber;

    private void cutMusicMethod(String audioNewName) {
        Log.d(TAG, "createFolderAndUpdateUi: 进来了");
        String[] commands;
        ProgressDialog dialog;
        // The command and dialog text are chosen by form; the input is mSourceAudioPath from the
        // last check-button click.
        if (form.equals("extract")) {
            commands = MergeCmd.audioToXC(mSourceAudioPath, audioNewName);
            dialog = new ProgressDialog(mContext, "音频提取中，请稍后...");
        } else {
            commands = MergeCmd.audioToMp3(mSourceAudioPath, audioNewName);
            dialog = new ProgressDialog(mContext, "音频转换中，请稍后...");
        }
        dialog.show();
        subscriber = new MyRxFFmpegSubscriber();
        subscriber.setProgressDialog(dialog);
        // Progress and end-state callbacks arrive in MyRxFFmpegSubscriber, which owns the progress
        // dialog from here on.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(subscriber);
    }

    public static void hideSoftKeyboard(View view) {
        // Uses the view's window token, so the view must be attached for the keyboard to close.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Drives the progress dialog from FFmpeg callbacks; every end state dismisses it, and only
     * onFinish goes on to the preview.
     */
    public class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {
        ProgressDialog dialog;

        public void setProgressDialog(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onFinish() {
            // Scans the output into the media store; the dialog is dismissed and the preview
            // message sent only once the scan reports back.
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
            if (dialog != null) {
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

    /**
     * 播放激励视频广告，出错、断网或看完后处理音频
     */
    private void showAd(String audioPath) {
        // Error and network-error still process the audio, a skip proceeds only if the reward was
        // verified, and playback completion alone does nothing.
        CommonAdvertLoadHelper.showRewardedVideoAdv(mContext, 1, new TTAdRewardVideoHelper.TTAdVideoListener() {
            @Override
            public void onPlayComplete() {
            }

            @Override
            public void onRewardVerify() {
                isRewardVerify = true;
            }

            @Override
            public void onError() {
                startMusic(audioPath);
                Lg.dh("广告--->onError");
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
            public void onNetworkError() {
                startMusic(audioPath);
                Lg.dh("广告--->onNetworkError");
            }
        });
    }

    /**
     * 开始操作音频
     */
    private void startMusic(String audioPath) {
        // The count is spent before processing starts, so a count of 1 becomes 0 and the next
        // conversion then needs VIP or audit mode.
        PreferenceConfig.setDictionaryValue(PreferenceConfig.getDictionaryValue() - 1);
        cutMusicMethod(audioPath);
    }




}
