/*
 * Holds the source-folder buttons of the audio picker. Each button opens MusicListActivity with
 * the form read from the host activity's intent, the current pick count, a title and a folder path
 * from ConstantsFiles. The pick count arrives through MediaNumberMsg events on EventBus, so the
 * list screen can apply the join and mix limits including earlier picks. A result with code 123
 * from the list screen is passed on to the host's caller, and the host closes.
 */
package cn.obdatix.audioclip.ui.music;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseFragment;
import cn.obdatix.audioclip.bean.eventbus.MediaNumberMsg;
import cn.obdatix.audioclip.utils.ConstantsFiles;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicListFragment extends BaseFragment {
    private static final String TAG = "MusicListFragment";
    private String form;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music_list;
    }

    @Override
    protected void initView(View view) {
        // Guarded because EventBus throws when the same subscriber is registered twice; the
        // matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = mContext.getIntent().getExtras();

        if (bundle != null && bundle.getString("form") != null) {
            form = bundle.getString("form");
        }

    }
    /**
     * Last count of chosen audios reported by MediaNumberMsg; it stays 0 until the first message
     * arrives.
     */
    private int audioNumber=0;
    /**
     * Delivered on the main thread, the same thread as button clicks, so a click sends the latest
     * count received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMediaNumber(MediaNumberMsg msg) {
        audioNumber=msg.getNumber();
    }

    @Override
    protected void initListener() {
    }


    /**
     * Started for a result, so that a pick made for the record-over-accompaniment screen (result
     * code 123) is handed on to the screen that opened this picker.
     */
    @Override
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        startActivityForResult(new Intent(mContext, clazz).putExtras(bundle), 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 123 is forwarded, with the data intent holding audioPath from the list screen.
        // Other results are ignored and the host stays open.
        if (resultCode == 123) {
            mContext.setResult(123, data);
            mContext.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView so that EventBus no longer delivers to this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({
            R.id.tv_music_ly,R.id.tv_music_wy,R.id.tv_music_mg,R.id.tv_music_qq,R.id.tv_music_kw,R.id.tv_music_kg,R.id.tv_music_weChatReceive,R.id.tv_music_qqReceive
    })
    void onViewClicked(View view) {
        // Every button sends the same form and count; only the title and folder path depend on the
        // button clicked.
        Bundle bundle = new Bundle();
        bundle.putString("form", form);
        bundle.putInt("audioNumber", audioNumber);
        switch (view.getId()){
            case R.id.tv_music_ly:
                bundle.putString("title","录音文件");
                bundle.putString("path", ConstantsFiles.Recorder_Music_Path);
                readyGo(MusicListActivity.class,bundle);
                break;
            case R.id.tv_music_wy:
                bundle.putString("title","网易云下载的音乐");
                bundle.putString("path", ConstantsFiles.WYY_Music_Path);
                readyGo(MusicListActivity.class,bundle);
                break;
            case R.id.tv_music_mg:
                bundle.putString("title","咪咕下载的音乐");
                bundle.putString("path", ConstantsFiles.MG_Music_Path);
                readyGo(MusicListActivity.class,bundle);
                break;
            case R.id.tv_music_qq:
                bundle.putString("title","QQ音乐下载的音乐");
                bundle.putString("path", ConstantsFiles.QQ_Music_Path);
                readyGo(MusicListActivity.class,bundle);
                break;
            case R.id.tv_music_kw:
                bundle.putString("title","酷我下载的音乐");
                bundle.putString("path", ConstantsFiles.KW_Music_Path);
                readyGo(MusicListActivity.class,bundle);
                break;
            case R.id.tv_music_kg:
                bundle.putString("title","酷狗下载的音乐");
                bundle.putString("path", ConstantsFiles.KG_Music_Path);
                readyGo(MusicListActivity.class,bundle);
                break;
            case R.id.tv_music_weChatReceive:
                bundle.putString("title","微信接收的文件");
                bundle.putString("path", ConstantsFiles.WeCath_Path);
                readyGo(MusicListActivity.class,bundle);
                break;
            case R.id.tv_music_qqReceive:
                bundle.putString("title","QQ接收的文件");
                bundle.putString("path", ConstantsFiles.QQ_Path);
                readyGo(MusicListActivity.class,bundle);
                break;
        }
    }
}
