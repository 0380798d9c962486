/*
 * Fragment that lists the audio files under ConstantsFiles.AppPath, sorted by time in either
 * order, with share, rename and delete in a per-item menu. mAudioList is the shared list behind
 * the adapter. Each reload clears it and refills it from FileUtils in the order the ascending flag
 * picks, then updates the count and the empty view. Reloads come from the sort control, from any
 * MessageEvent while the fragment is started, and from CUT_FINISH_EVENT messages that delete and
 * rename send through mHandler after a media scan. menuAudio holds the item whose menu was opened,
 * so the menu actions know which file to act on.
 */
package cn.obdatix.audioclip.ui.mine.portfolio;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.adapter.PortfolioItemAdapter;
import cn.obdatix.audioclip.base.BaseFragment;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.custom.DialogManager;
import cn.obdatix.audioclip.event.MessageEvent;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.FileUtils;
import cn.obdatix.audioclip.utils.SingleMediaScanner;

import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PortfolioActivity extends BaseFragment implements View.OnClickListener {
    /**
     * The Message.what code that mHandler treats as a request to reload the list; the handler acts
     * on no other code.
     */
    private static final int CUT_FINISH_EVENT = -10;
    private RecyclerView mRecyclerView;
    private TextView tv_empty;
    private LinearLayout ltSort;
    private TextView tvTime;
    private ImageView ivSort;
    private PortfolioItemAdapter mAdapter;
    private List<Audio> mAudioList;


    private ImageButton ibn_back;
    private TextView tv_title;
    private TextView music_size;
    private Audio mCacheAudio;
    /**
     * Set when an item's edit menu opens and read by share, rename and delete after the dialog
     * returns.
     */
    Audio menuAudio;
    /**
     * false, the default, pairs with the 时间降序 label and getAudioInfoPath; true pairs with 时间升序 and
     * getAudioInfoPathAsc. The sort click flips it, and every reload path reads it.
     */
    private boolean ascending;
    /**
     * Handler(Callback) binds to the Looper of the thread that creates the fragment, so the reload
     * runs there and not on whatever thread the scan callbacks use. Returning false lets
     * Handler.handleMessage run afterwards as well.
     */
    private Handler mHandler= new Handler(msg ->{

        if (msg.what == CUT_FINISH_EVENT) {          //刷新列表
            mAudioList.clear();
            // When ascending is set, the ascending list is shown, matching the "时间升序" label.
            if (ascending) {
                // If the ascending load throws, the exception is swallowed and the list stays
                // empty, so showView shows the empty view and a count of 0.
                try {
                    mAudioList.addAll(FileUtils.getAudioInfoPathAsc(mContext, ConstantsFiles.AppPath));
                } catch (Exception e) {

                }
            } else {
                mAudioList.addAll(FileUtils.getAudioInfoPath(mContext, ConstantsFiles.AppPath));
            }
            mAdapter.notifyDataSetChanged();
            showView();

        }
        return false;
    });

    @Override
    public void onClick(View v) {
        // Flips ascending, sets the matching label and icon, and reloads in the new order.
        // Example: from false, one tap sets true, shows 时间升序 and loads getAudioInfoPathAsc; a
        // second tap goes back.
        switch (v.getId()) {
            case R.id.lt_sort:
                mAudioList.clear();
                if (ascending) {
                    ascending = false;
                    tvTime.setText("时间降序");
                    ivSort.setImageResource(R.mipmap.icon_dsj);
                    try {
                        mAudioList.addAll(FileUtils.getAudioInfoPath(mContext, ConstantsFiles.AppPath));
                    } catch (Exception e) {

                    }

                } else {
                    ascending = true;
                    tvTime.setText("时间升序");
                    ivSort.setImageResource(R.mipmap.icon_sa);
                    mAudioList.addAll(FileUtils.getAudioInfoPathAsc(mContext, ConstantsFiles.AppPath));

                }
                // The adapter exists only once prepareData has found at least one file, so it may
                // still be null here.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                showView();

                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so MessageEvents posted while the fragment
        // is stopped do not reach it. The pair must stay balanced, since EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any MessageEvent reloads through initData, in the order the sort control shows.
        initData();
    }


    private void showView() {
        // Keeps the count text and the list/empty visibility in step with mAudioList after a
        // reload.
        if (mAudioList.size() > 0) {
            music_size.setText("" + mAudioList.size() );

            mRecyclerView.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
        } else {
            music_size.setText("0");
            mRecyclerView.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_portfolio;
    }

    @Override
    protected void initView(View root) {

        // The back button, title and count are looked up inside the lyt_portfolio header; the
        // list, empty view and sort controls are looked up from the root.
        View lyt_portfolio = root.findViewById(R.id.lyt_portfolio);



        ibn_back = lyt_portfolio.findViewById(R.id.ibn_navigation_back);

        tv_title = lyt_portfolio.findViewById(R.id.tv_navigation_name);
        music_size = lyt_portfolio.findViewById(R.id.music_size);

        mRecyclerView = root.findViewById(R.id.rv_portfolio);
        tv_empty = root.findViewById(R.id.tv_empty);

        ltSort = root.findViewById(R.id.lt_sort);
        tvTime = root.findViewById(R.id.tv_time);
        ivSort = root.findViewById(R.id.iv_sort);

    }

    @Override
    protected void initData() {
        // With no files, the RecyclerView gets no adapter until a later initData finds some,
        // because prepareData creates the adapter only then.
        prepareData();
        if (mAdapter != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
        }
        music_size.setText("" + mAudioList.size());

    }

    @Override
    protected void initListener() {
        ltSort.setOnClickListener(this);
    }

    private void prepareData() {

        // The same list object is cleared and refilled, not replaced, and the adapter is built
        // from it.
        if (mAudioList == null) {
            mAudioList = new ArrayList<>();
        }
        mAudioList.clear();
        // Any exception from the load leaves the list empty, which leads to the empty-view branch
        // below.
        try {
            mAudioList.addAll(ascending ? FileUtils.getAudioInfoPathAsc(getContext(), ConstantsFiles.AppPath)
                    : FileUtils.getAudioInfoPath(getContext(), ConstantsFiles.AppPath));
        }catch (Exception e) {

        }



        if (mAudioList.size() > 0) {

            mRecyclerView.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
            // The adapter and its listeners are created once, on the first load that finds files;
            // later loads only refill mAudioList.
            if (mAdapter == null)  {
                mAdapter = new PortfolioItemAdapter(R.layout.item_portfolio, mAudioList);
                mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    // The tapped item is saved before the menu opens, because the menu actions
                    // read menuAudio rather than a position.
                    menuAudio = mAudioList.get(position);
                    if (view.getId() == R.id.more_edit) {
                        DialogManager.showEditDialog(getActivity(), new DialogManager.OnConfirmEditListener() {
                            @Override
                            public void confirm(int position) {
                                // Here position is the menu choice, not the list index: 0 shares,
                                // 1 renames, 2 dismisses the snackbar, 3 deletes, and any other
                                // value does nothing.
                                switch (position) {
                                    case 0:
                                        share(menuAudio);
                                        break;
                                    case 1:
                                        showCreateFileDialog();

                                        break;

                                    case 2:
                                        SnackbarUtils.dismiss();
                                        break;
                                    case 3:
                                        deleteFile();
                                        break;
                                    default:
                                        break;
                                }
                            }

                        });
                    }
                });

                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Audio audio = mAudioList.get(position);
                    MusicPreviewActivity.startActivity(mContext, audio.getUrl());
                });
            }


        } else {
            mRecyclerView.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }

    }


    final void deleteFile(){
        // Runs only after the user confirms the delete dialog. If delete() returns false, a toast
        // is shown and nothing is rescanned. On success the path is rescanned, and the scan's
        // callback asks mHandler to reload the list.
        DialogManager.showDeleteDialog(mContext, () -> {
            try {
                String url = menuAudio.getUrl();
                File file = new File(url);
                if (!file.delete()) {
                    Toast.makeText(mContext, "删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }

                new SingleMediaScanner(mContext,
                        url, () -> {
                    ToastUtils.showShort("删除成功");
                            Message msg = Message.obtain();
                            msg.what = CUT_FINISH_EVENT;
                            mHandler.sendMessage(msg);

                });
            } catch (Exception e) {

                // Any exception also ends in the failure toast, for example a null menuAudio or a
                // null url passed to new File.
                Toast.makeText(mContext, "删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }


    final void showCreateFileDialog() {
        DialogManager.showRename(mContext, menuAudio, new DialogManager.OnDialogChangeListener() {
            @Override
            public void confirm(String newName, String url) {
                // The new name is scanned first. Only in that callback is the old file deleted and
                // its path rescanned.
                new SingleMediaScanner(mContext, newName, () -> {                       //换成新文件名
                    String oldName = menuAudio.getUrl();
                    final File oldFile = new File(oldName);
                    // The result of delete() is not checked; the rescan of oldName runs either
                    // way.
                    oldFile.delete();
                    new SingleMediaScanner(mContext, oldName, () -> {

                        // The reload is requested twice: once right after the success toast below,
                        // and again when the old path's rescan finishes.
                        Message msg = Message.obtain();
                        msg.what = CUT_FINISH_EVENT;
                        mHandler.sendMessage(msg);

                    });

                    ToastUtils.showShort("文件名修改成功");
                    Message msg = Message.obtain();
                    msg.what = CUT_FINISH_EVENT;
                    mHandler.sendMessage(msg);

                });
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * 分享
     */
    final void share(Audio audio) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            Uri contentUri;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                String authority = mContext.getPackageName() + ".fileprovider";
                contentUri = FileProvider.getUriForFile(mContext.getApplicationContext(), authority, new File(audio.getUrl()));
            } else {
                contentUri = Uri.fromFile(new File(audio.getUrl()));
            }
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            intent.setType("*/*");
            startActivity(Intent.createChooser(intent, "分享到"));
        } catch (Exception e) {
            ToastUtils.showShort("该歌曲暂不支持分享!");

        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
