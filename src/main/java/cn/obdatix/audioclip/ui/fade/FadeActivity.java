/*
 * Lets the user choose whole-second fade-in and fade-out lengths for one audio file and writes a
 * faded copy with FFmpeg. The source path arrives as the "type" extra; initData loads the file's
 * info, and setData derives the duration, the cap on the fades and their defaults, which the four
 * +/- buttons then keep in range. Confirm passes a gate (a stored counter, or login plus VIP, or
 * the audit flag) before a name dialog. The chosen name becomes an .mp3 under the app directory,
 * and processing starts either at once or after a rewarded video. The FFmpeg subscriber updates a
 * progress dialog, media-scans the result and posts CUT_FINISH_EVENT so the handler opens the
 * preview and closes this screen; on cancel or error it deletes the output file.
 */
package cn.obdatix.audioclip.ui.fade;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import apache.rio.kluas_update.utils.Lg;
import apache.rio.kluas_update.utils.SizeUtil;

import butterknife.BindView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseActivity;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.cmd.FadeCmd;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.custom.DialogManager;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.ui.mine.vip.VipActivity;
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
import java.io.FileInputStream;
import java.io.IOException;

public class FadeActivity extends BaseActivity {

    /**
     * Message code the subscriber posts once the output has been scanned; the handler acts on no
     * other value.
     */
    private static final int CUT_FINISH_EVENT = -10;
    private String mSourceAudioPath;
    private Audio mAudioInfo;
    /**
     * Fade-in and fade-out lengths in whole seconds, starting at 0 and set by setData and the +/-
     * buttons.
     */
    private int danruLenght;
    private int danchuLenght;
    /**
     * Total duration in whole seconds, truncated from the metadata milliseconds; it also fixes
     * where the fade-out begins.
     */
    private int timeLength;
    private File mSaveFile;
    private UserInfo userInfo;
    /**
     * Half the duration; both fades are capped by it when it is below 9, otherwise by 9.
     */
    private int maxAddFadeLenght;
    /**
     * Set by the reward callback; onSkip lets processing go ahead only when it is true.
     */
    private boolean isRewardVerify;
    @BindView(R.id.as_iv_bask)
    ImageView mIvBack;
    @BindView(R.id.tv_rate_name)
    TextView tvMusicName;
    @BindView(R.id.tv_music_time)
    TextView tvTime;
    @BindView(R.id.ibn_fade_inLess)
    ImageButton ibnInLess;
    @BindView(R.id.tv_fade_in)
    TextView tvIn;
    @BindView(R.id.ibn_fade_inAdd)
    ImageButton ibnInAdd;
    @BindView(R.id.ibn_fade_outLess)
    ImageButton ibnOutLess;
    @BindView(R.id.tv_fade_out)
    TextView tvOut;
    @BindView(R.id.ibn_fade_outAdd)
    ImageButton ibnOutAdd;
    @BindView(R.id.tv_fade_confirm)
    TextView tvConfirm;

    /**
     * The audio path travels under the key "type", which initData reads back.
     */
    public static void startActivity(Context mActivity, String url) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mActivity, FadeActivity.class);
        bundle.putString("type", url);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_fade;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        mSourceAudioPath = getIntent().getStringExtra("type");
        mAudioInfo = FileUtils.getAudioInfo(mSourceAudioPath, 1);
        setData();
    }

    @Override
    protected void initListener() {
        mIvBack.setOnClickListener(v -> mContext.finish());
        ibnInLess.setOnClickListener(v -> {
            // The guard already ensures a positive value, so the subtraction always runs here; at
            // zero only the toast is shown.
            if (danruLenght > 0) {
                danruLenght = danruLenght > 0 ? danruLenght - 1 : 0;//如果淡入时长小于0，则为0，且不能再减
                tvIn.setText(danruLenght + "");

            } else {
                Toast.makeText(mContext, "淡入时长已经最小啦",Toast.LENGTH_SHORT).show();
            }

        });
        ibnInAdd.setOnClickListener(v -> {
            // Example: a 10-second clip gives a cap of 5, so taps go 3 to 4 to 5 and the toast
            // appears on reaching 5; later taps keep 5 and repeat the toast.
            if (maxAddFadeLenght < 9) {//最大淡入为9秒，如果可调节的最大时长小于9秒，则：
                danruLenght = danruLenght < maxAddFadeLenght ? danruLenght + 1 : maxAddFadeLenght;
                if (danruLenght == maxAddFadeLenght) {
                    Toast.makeText(mContext, "淡入时长已经最大啦",Toast.LENGTH_SHORT).show();
                }
            } else {//否则就看danruLenght是否小于9，如果超过则为9
                danruLenght = danruLenght < 9 ? danruLenght + 1 : 9;
                if (danruLenght == 9) {
                    Toast.makeText(mContext, "淡入时长已经最大啦",Toast.LENGTH_SHORT).show();
                }
            }
            tvIn.setText(danruLenght + "");
        });
        // Same floor of zero as the fade-in minus button.
        ibnOutLess.setOnClickListener(v -> {
            if (danchuLenght > 0) {
                danchuLenght = danchuLenght > 0 ? danchuLenght - 1 : 0;//如果淡出时长小于0，则为0，且不能再减
                tvOut.setText(danchuLenght + "");

            } else {
                Toast.makeText(mContext, "淡出时长已经最小啦",Toast.LENGTH_SHORT).show();
            }
        });
        // Same capping as the fade-in plus button, applied to the fade-out length.
        ibnOutAdd.setOnClickListener(v -> {
            if (maxAddFadeLenght < 9) {//最大淡出为9秒，如果可调节的最大时长小于9秒，则：
                danchuLenght = danchuLenght < maxAddFadeLenght ? danchuLenght + 1 : maxAddFadeLenght;
                if (danchuLenght == maxAddFadeLenght) {
                    Toast.makeText(mContext, "淡出时长已经最大啦",Toast.LENGTH_SHORT).show();
                }
            } else {//否则就看danchuLenght是否小于9，如果超过则为9
                danchuLenght = danchuLenght < 9 ? danchuLenght + 1 : 9;
                if (danchuLenght == 9) {
                    Toast.makeText(mContext, "淡出时长已经最大啦",Toast.LENGTH_SHORT).show();
                }
            }
            tvOut.setText(danchuLenght + "");
        });
        tvConfirm.setOnClickListener(v -> {
            // One nonzero length is enough to continue.
            if (danruLenght == 0 && danchuLenght == 0) {
                ToastUtils.showShort("请选择淡入淡出的时间");
            } else {
                isVip();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so that coming back from the VIP screen sees the new login and
        // VIP state; isVip and createFolderAndUpdateUi read this field.
        userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
    }

    /**
     * If the audio info is null, nothing is set, both fades stay 0 and confirm only shows its
     * prompt. Example: 7500 ms gives timeLength 7, cap 3 and defaults of 1; 8000 ms gives cap 4
     * and defaults of 3. If the stream fails or the duration does not parse, the values stay as
     * they were, and the retriever is released in finally either way.
     */
    private void setData() {
        if (mAudioInfo != null) {
            tvMusicName.setText(mAudioInfo.getDisplayName());
            tvTime.setText(mAudioInfo.getDuration());
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try (FileInputStream inputStream = new FileInputStream(new File(mAudioInfo.getUrl()).getAbsolutePath())) {
                retriever.setDataSource(inputStream.getFD());
                String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                timeLength = Integer.parseInt(length) / 1000;
                maxAddFadeLenght = timeLength / 2;//可调节的最大淡入淡出时长为音频总时长的一半
                if (maxAddFadeLenght > 3) {
                    danruLenght = 3;
                    danchuLenght = 3;
                } else {
                    danruLenght = 1;
                    danchuLenght = 1;
                }
                tvIn.setText(danruLenght + "");
                tvOut.setText(danchuLenght + "");
            } catch (IOException | NumberFormatException e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void isVip() {
        // A positive stored counter opens the name dialog with no VIP check; otherwise VIP with
        // login, or the audit flag, is needed, and anyone else gets the VIP prompt.
        if (PreferenceConfig.getDictionaryValue() <= 0) {
            if ((userInfo.isLogin() && userInfo.isVip()) || UserInfo.getAudit()) {
                showCreateFileDialog();
            } else {
                showVip();
            }
        } else {
            showCreateFileDialog();
        }
    }

    private void showVip() {
        // Confirming the prompt opens VipActivity.
        DialogManager.showVip(mContext, () -> readyGo(VipActivity.class));
    }

    /**
     * The dialog is left open on rejected names, so the user can correct the name and retry.
     */
    private void showCreateFileDialog() {
        DialogHelper.Builder builder = new DialogHelper.Builder()
                .setTitleContent("请输入新的名称")
                .setMessage("");
        AlertDialog mDialog = DialogHelper.getInstance().createFolderDialog(mContext, builder, new DialogHelper.EditDialogCallback() {
            @Override
            public void onOkClick(AlertDialog pAlertDialog, String pValue) {
                createFolderAndUpdateUi(pAlertDialog, pValue);
            }

            @Override
            public void onCancelClick(AlertDialog pAlertDialog) {
                pAlertDialog.dismiss();
            }
        });
        mDialog.show();
        SizeUtil.setDialog(mDialog);
    }

    /**
     * 校验文件名并创建输出文件，然后开始处理
     *
     * @param pAlertDialog 弹出框
     * @param fileName     文件名
     */
    private void createFolderAndUpdateUi(AlertDialog pAlertDialog, String fileName) {
        // Checks run in order: empty name, characters removed by stringFilter, an existing file of
        // that name; only then is the dialog dismissed and the directory and empty target file
        // created.
        if (!TextUtils.isEmpty(fileName)) {
            if (!fileName.equals(FileUtils.stringFilter(fileName))) {
                ToastUtils.showShort("文件名不能使用特殊字符命名！");
                return;
            } else {
                // Example: the name "song" gives AppPath/song.mp3.
                String path = ConstantsFiles.AppPath + File.separator + fileName + ".mp3";
                File newFile = new File(path);
                if (newFile.exists()) {
                    ToastUtils.showShort("该名称已经存在，请重新输入");
                } else {
                    Log.d(TAG, "createFolderAndUpdateUi: 可以使用， 路径是：" + path);
                    pAlertDialog.dismiss();
                    File mFilePath = new File(ConstantsFiles.AppPath);
                    boolean isMake = true;
                    if (!mFilePath.exists()) {
                        Log.d(TAG, "createFolderAndUpdateUi: 父创建成功");
                        isMake = com.blankj.utilcode.util.FileUtils.createOrExistsDir(mFilePath);
                    }
                    if (isMake) {
                        Log.d(TAG, "createFolderAndUpdateUi: 子创建成功");
                        boolean isSave = com.blankj.utilcode.util.FileUtils.createOrExistsFile(new File(path));
                        if (isSave) {
                            // Stored before either branch so that the subscriber can scan or
                            // delete this file later.
                            mSaveFile = new File(path);
                            // VIP or audit users go straight to FFmpeg; everyone else goes through
                            // the rewarded video first.
                            if ((userInfo.isLogin() && userInfo.isVip()) || UserInfo.getAudit()) {
                                cutMusicMethod(path);
                            } else {
                                showAd(path);
                            }
                        } else {
                            ToastUtils.showShort("目标存储文件创建失败~");
                        }
                    } else {
                        ToastUtils.showShort("父目录创建失败~");
                    }
                }
            }
        } else {
            ToastUtils.showShort("文件名不能为空");
        }
    }

    /**
     * Held so that onDestroy can dispose a running job.
     */
    private MyRxFFmpegSubscriber mMyRxFFmpegSubscriber;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMyRxFFmpegSubscriber != null) {
            mMyRxFFmpegSubscriber.dispose();
        }
    }

    /**
     * 执行淡入淡出处理
     *
     * @param outputPath 输出文件路径
     */
    private void cutMusicMethod(String outputPath) {
        Log.d(TAG, "createFolderAndUpdateUi: 进来了");
        // The fade-out starts at timeLength minus its length; example: a 20-second clip with a
        // 3-second fade-out starts fading at 17 s.
        String[] command = FadeCmd.FadeAudioCmd(mSourceAudioPath, danruLenght, danchuLenght, timeLength - danchuLenght, outputPath);
        // The dialog is handed to the subscriber, which updates and dismisses it.
        ProgressDialog dialog = new ProgressDialog(mContext, "");
        dialog.show();
        mMyRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        mMyRxFFmpegSubscriber.setProgressDialog(dialog);
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command)
                .subscribe(mMyRxFFmpegSubscriber);
    }

    private void showAd(String outPutPath) {
        // Ad error and network error both still run processing; a skip runs it only if
        // onRewardVerify has already fired, and otherwise deletes the empty output file created
        // before the ad.
        CommonAdvertLoadHelper.showRewardedVideoAdv(mContext, 1, new TTAdRewardVideoHelper.TTAdVideoListener() {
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
                    new File(outPutPath).delete();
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

            @Override
            public void onRewardVerify() {
                isRewardVerify = true;
            }
        });
    }

    private void startMusic(String outputPath) {
        // Each ad-path run lowers the stored counter by one before processing starts.
        int num = PreferenceConfig.getDictionaryValue();
        PreferenceConfig.setDictionaryValue(num - 1);
        cutMusicMethod(outputPath);
    }

    /**
     * Bound to the looper of the thread that built the activity, so the preview navigation runs
     * there whatever thread the scan callback uses.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CUT_FINISH_EVENT:
                    Log.d(TAG, "handleMessage: 成功生成，路径是：" + mSaveFile.getAbsolutePath());
                    MusicPreviewActivity.startActivity(mContext, mSaveFile.getAbsolutePath());
                    mContext.finish();
                    break;
            }
            return false;
        }
    });

    /**
     * Inner class so that its callbacks can reach mSaveFile, mContext and mHandler.
     */
    public class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {

        ProgressDialog dialog;

        public void setProgressDialog(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onFinish() {
            // Scans the new file first; the toast, the dismissal and the finish event all wait for
            // the scan callback.
            new SingleMediaScanner(mContext, mSaveFile.getAbsolutePath(), new SingleMediaScanner.ScanListener() {
                @Override
                public void onScanFinish() {
                    ToastUtils.showShort("处理完成");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Message message = Message.obtain();
                    message.what = CUT_FINISH_EVENT;
                    mHandler.sendMessage(message);
                }
            });

        }

        @Override
        public void onProgress(int progress, long progressTime) {
            if (dialog != null) {
                dialog.setProgress(progress);
            }
        }

        /**
         * Cancel removes the partial output, so the name can be used again.
         */
        @Override
        public void onCancel() {
            ToastUtils.showShort("处理取消");
            if (dialog != null) {
                dialog.dismiss();
            }
            if (mSaveFile != null) {
                mSaveFile.delete();
            }
        }

        /**
         * Same cleanup as cancel, with the FFmpeg message added to the toast.
         */
        @Override
        public void onError(String message) {
            ToastUtils.showShort("处理出错：" + message);
            if (dialog != null) {
                dialog.dismiss();
            }
            if (mSaveFile != null) {
                mSaveFile.delete();
            }
        }

    }
}
