/*
 * Lets the user pick a minute and a second value, adds them into a length in seconds, and
 * generates a silent MP3 of that length with FFmpeg. Confirm first checks the remaining free-use
 * count stored in preferences and the user's VIP or audit status. It then either runs the command
 * directly or, for non-VIP users, after a rewarded video, which also lowers that count. Generation
 * goes through MergeCmd, RxFFmpegInvoke and an inner subscriber that drives a progress dialog. On
 * finish the file is media-scanned and a handler message opens the preview screen. The fields
 * currentLength and mSaveFile carry the chosen length and output file across these steps.
 */
package cn.obdatix.audioclip.ui.audio;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import apache.rio.kluas_update.utils.Lg;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseActivity;
import cn.obdatix.audioclip.cmd.MergeCmd;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.custom.DialogManager;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.ui.mine.vip.VipActivity;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.SingleMediaScanner;
import cn.obdatix.audioclip.widget.ProgressDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.thl.thl_advertlibrary.helper.TTAdRewardVideoHelper;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.lang.reflect.Field;

public class AudioBlankActivity extends BaseActivity {

    private ImageButton ibn_back;
    private TextView tv_title;
    private NumberPicker minutePicker;
    private NumberPicker secondPicker;
    private Button btn_confirm;

    /**
     * There are 60 labels, matching the picker range 0–59, so the label at each index shows that
     * index's value.
     */
    private String[] minute = {"0分", "1分", "2分", "3分", "4分", "5分", "6分", "7分",
            "8分", "9分", "10分", "11分", "12分", "13分", "14分", "15分",
            "16分", "17分", "18分", "19分", "20分", "21分", "22分", "23分",
            "24分", "25分", "26分", "27分", "28分", "29分", "30分", "31分",
            "32分", "33分", "34分", "35分", "36分", "37分", "38分", "39分",
            "40分", "41分", "42分", "43分", "44分", "45分", "46分", "47分",
            "48分", "49分", "50分", "51分", "52分", "53分", "54分", "55分",
            "56分", "57分", "58分", "59分"};
    private String[] second = {"0秒", "1秒", "2秒", "3秒", "4秒", "5秒", "6秒", "7秒",
            "8秒", "9秒", "10秒", "11秒", "12秒", "13秒", "14秒", "15秒",
            "16秒", "17秒", "18秒", "19秒", "20秒", "21秒", "22秒", "23秒",
            "24秒", "25秒", "26秒", "27秒", "28秒", "29秒", "30秒", "31秒",
            "32秒", "33秒", "34秒", "35秒", "36秒", "37秒", "38秒", "39秒",
            "40秒", "41秒", "42秒", "43秒", "44秒", "45秒", "46秒", "47秒",
            "48秒", "49秒", "50秒", "51秒", "52秒", "53秒", "54秒", "55秒",
            "56秒", "57秒", "58秒", "59秒"};
    private int min;
    private int seconds;
    /**
     * For example, 2 minutes and 5 seconds gives 125.
     */
    private int currentLength;//选择的总时长（秒）
    /**
     * Set in createFolderAndUpdateUi before any command runs, because both the subscriber's
     * onFinish and mHandler read its path.
     */
    private File mSaveFile;
    private static final int CUT_FINISH_EVENT = -10;
    /**
     * Refreshed in onResume so that isVip and createFolderAndUpdateUi see the current login and
     * VIP state, including after a return from VipActivity.
     */
    private UserInfo userInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The back button and title are looked up inside the lyt_blank view rather than the whole
        // window.
        View view = findViewById(R.id.lyt_blank);
        ibn_back = view.findViewById(R.id.ibn_navigation_back);
        tv_title = view.findViewById(R.id.tv_navigation_name);
        minutePicker = findViewById(R.id.minute);
        secondPicker = findViewById(R.id.seconds);
        btn_confirm = findViewById(R.id.btn_blank_confirm);
    }

    @Override
    protected void initData() {
        tv_title.setText("空白音频");
        min  = 0;
        seconds = 0;
        //分钟
        minutePicker.setDisplayedValues(minute);
        minutePicker.setMaxValue(59);//设置最大显示的数值
        minutePicker.setMinValue(0);//设置最小显示的数值
        minutePicker.setValue(0);//设置初始值
        // NumberPicker.setTextColor exists only from API 29, hence the version check.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q)
            minutePicker.setTextColor(Color.WHITE);
        // The third lambda argument is the new value, so min always holds the picker's current
        // index.
        minutePicker.setOnValueChangedListener((numberPicker, i, i1) -> min = i1);
        //秒
        secondPicker.setDisplayedValues(second);
        secondPicker.setMaxValue(59);//设置最大显示的数值
        secondPicker.setMinValue(0);//设置最小显示的数值
        secondPicker.setValue(0);//设置初始值
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q)
            secondPicker.setTextColor(Color.WHITE);
        secondPicker.setOnValueChangedListener((numberPicker, i, i1) -> seconds = i1);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling.
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        secondPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        setNumberPickerDividerColor(minutePicker);
        setNumberPickerDividerColor(secondPicker);
    }

    @Override
    protected void initListener() {
        btn_confirm.setOnClickListener(v -> {
            // For example, 1 minute and 30 seconds gives 90 and continues; 0 and 0 gives 0 and
            // only shows the toast.
            currentLength = (min*60) + seconds;
            if(currentLength>0){
                isVip();
            }else{
                ToastUtils.showShort("请选择时长！");
            }
        });

        ibn_back.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Set by the ad's reward callback and read in onSkip to decide whether skipping still grants
     * generation.
     */
    private boolean isRewardVerify;

    @Override
    public void onResume() {
        super.onResume();
        userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
    }

    /**
     * Uses reflection to find NumberPicker's private mSelectionDivider field and replace it with a
     * drawable in the translate color. The loop stops at the first match; if no field has that
     * name, the picker is left unchanged.
     */
    public void setNumberPickerDividerColor(NumberPicker numberPicker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            Log.e("blank",pf.getName());
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(this.getResources().getColor(R.color.translate));
                    pf.set(numberPicker, colorDrawable);
                } catch (IllegalArgumentException | Resources.NotFoundException | IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * A positive stored count lets generation proceed. At zero or below, only a logged-in VIP or
     * audit mode proceeds; otherwise the VIP dialog is shown.
     */
    private void isVip(){
        int dictionaryValue = PreferenceConfig.getDictionaryValue();
        if (dictionaryValue <= 0) {
            //没有剩余次数：会员或审核状态才能创建
            if ((userInfo.isLogin() && userInfo.isVip()) || UserInfo.getAudit()) {
                //创建文件夹，合成音频
                createFolderAndUpdateUi();
            } else {
                showVip();
            }
        } else {
            //还有剩余次数就可以创建
             createFolderAndUpdateUi() ;
        }
    }

    private void showVip() {
        // Confirming the dialog opens VipActivity; on return, onResume reloads userInfo.
        DialogManager.showVip(mContext, () -> readyGo(VipActivity.class));
    }

    private void createFolderAndUpdateUi() {
        String outPutFolder = ConstantsFiles.AppPath;
        // The name is built from the length, so 90 seconds yields "90秒_空白音频.mp3" under AppPath. An
        // existing file stops the flow with a toast instead of being overwritten.
        String fullname = outPutFolder + File.separator + currentLength+"秒_空白音频.mp3";
        File file = new File(fullname);
        if (file.exists()) {
            ToastUtils.showShort("该名称已经存在，请重新输入");
        } else {
            Log.d(TAG, "createFolderAndUpdateUi: 可以使用， 路径是：" + fullname);
            //先file创建一个文件夹
            boolean isParent = true;
            File file1 = new File(outPutFolder);
            if (!file1.exists()) {
                Log.d(TAG, "createFolderAndUpdateUi: 父创建成功");
                isParent = FileUtils.createOrExistsDir(file1);
            }
            if (isParent) {
                mSaveFile = new File(fullname);
                //调用音频合成工具
                if ((userInfo.isLogin() && userInfo.isVip()) || UserInfo.getAudit()) {
                    //合成，然后退出这个界面，进入预览界面播放
                    cutMusicMethod(fullname);
                } else {
                    showAd(fullname);
                }
            } else {
                ToastUtils.showShort("父目录创建失败~");
            }
        }
    }

    private MyRxFFmpegSubscriber myRxFFmpegSubscriber;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops FFmpeg callbacks from touching the dialog or starting navigation after
        // the activity is gone.
        if (myRxFFmpegSubscriber != null) {
            myRxFFmpegSubscriber.dispose();
        }
    }

    private void cutMusicMethod(String outPutPath) {
        Log.d(TAG, "createFolderAndUpdateUi: 进来了");
        String[] exceCommand = MergeCmd.audioToBLANK(currentLength, outPutPath);
        ProgressDialog progressDialog = new ProgressDialog(mContext, "空白音频生成中，请稍后...");
        progressDialog.show();
        // A new subscriber is made for each run and kept in the field so that onDestroy disposes
        // the latest one.
        myRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        myRxFFmpegSubscriber.setProgressDialog(progressDialog);
        RxFFmpegInvoke.getInstance().runCommandRxJava(exceCommand).subscribe(myRxFFmpegSubscriber);
    }

    private void showAd(String outPutPath) {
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
                // An ad load or play error still lets generation go ahead. A skip does so only if
                // the reward was already verified.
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
            public void onNetworkError() {
                startMusic(outPutPath);
                Lg.dh("广告--->onNetworkError");
            }
        });
    }

    private void startMusic(String outpath) {
        // The stored count is lowered by one before the command starts, for example from 3 to 2.
        PreferenceConfig.setDictionaryValue(PreferenceConfig.getDictionaryValue() - 1);
        cutMusicMethod(outpath);
    }

    public class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {

        ProgressDialog progressDialog;

        public void setProgressDialog(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        @Override
        public void onFinish() {
            // Scanning registers the new file with the media store. Only after the scan callback
            // is the dialog dismissed and navigation triggered.
            new SingleMediaScanner(mContext, mSaveFile.getAbsolutePath(), () -> {
                ToastUtils.showShort("处理完成");
                if (progressDialog != null)
                    progressDialog.dismiss();
                // Navigation is posted through mHandler, which was created with the activity on
                // the main thread's looper.
                Message message = Message.obtain();
                message.what = CUT_FINISH_EVENT;
                mHandler.sendMessage(message);
            });
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            if (progressDialog != null)
                progressDialog.setProgress(progress);
        }

        @Override
        public void onCancel() {
            if (progressDialog != null)
                progressDialog.dismiss();
            ToastUtils.showShort("处理取消");
        }

        @Override
        public void onError(String message) {
            if (progressDialog != null)
                progressDialog.dismiss();
            ToastUtils.showShort("处理出错：" + message);
        }
    }

    private Handler mHandler = new Handler(msg -> {
        // Messages with any other code are ignored; returning false leaves them to the handler's
        // default handling.
        if(msg.what == CUT_FINISH_EVENT){
            Log.d(TAG, "handleMessage: 成功生成，路径是："+mSaveFile.getAbsolutePath());
            //调转到预览页面，并且传参
            MusicPreviewActivity.startActivity(mContext, mSaveFile.getAbsolutePath());
            // Finishing here means pressing back from the preview does not return to this picker
            // screen.
            mContext.finish();
        }
        return false;
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank;
    }
}
