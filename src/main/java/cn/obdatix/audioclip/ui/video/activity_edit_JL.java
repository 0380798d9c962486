/*
 * A fragment that lists the drafts returned by the media application's draft list in a
 * RecyclerView and shows how many there are. Each onResume reads the list on an IO thread and
 * hands it to the adapter on the main thread, with RxLife tying the subscription to this
 * fragment's lifecycle. showView switches between the list and the empty view and sets the count.
 * It runs directly after each load request and again through the data observer registered in
 * initView.
 */
package cn.obdatix.audioclip.ui.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.adapter.DraftAdapter;
import cn.obdatix.audioclip.base.BaseFragment;

import com.selnovel.common.api.RxObserver;
import com.selnovel.common.utils.RecyclerViewUtil;
import com.huawei.hms.videoeditor.ui.api.DraftInfo;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class activity_edit_JL extends BaseFragment implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private TextView tv_title;
    private TextView iv_back;
    private LinearLayout tv_empty;
    private TextView music_size;
    private DraftAdapter adapter;
    private LinearLayout ltSort;

    @Override
    public void onResume() {
        super.onResume();
        // 加载Draft数据
        refreshDraftInfo();

    }

    private void refreshDraftInfo() {
        // Observable.create defers getDraftList until subscription, so the read runs on the io
        // scheduler chosen by io_main rather than on the main thread.
        Observable.create(new ObservableOnSubscribe<List<DraftInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DraftInfo>> emitter) throws Exception {
                emitter.onNext(MediaApplication.getInstance().getDraftList());
                emitter.onComplete();
            }
        }).compose(io_main())
                .as(RxLife.as(this))
                .subscribe(new RxObserver<List<DraftInfo>>(getActivity(),false) {
                    @Override
                    public void onSuccess(List<DraftInfo> draftInfos) {
                        adapter.setNewData(draftInfos);
                    }
                });
        // This runs right after subscribing, before the io result arrives, so it reflects the
        // adapter's previous data; the views are updated again when the adapter reports a change.
        showView();
    }


    /**
     * subscribeOn moves the upstream work to the io scheduler, and observeOn delivers results on
     * the main thread, so subscribers can touch views.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        tv_empty = view.findViewById(R.id.tv_empty);
        music_size = view.findViewById(R.id.music_size);

        adapter = new DraftAdapter();
        RecyclerViewUtil.initRecyclerView(mRecyclerView,adapter);
        // Tells the RecyclerView that data changes do not alter its own size.
        mRecyclerView.setHasFixedSize(true);

        // Only whole-data change notifications reach onChanged; range inserts or removes call
        // other observer methods, which this observer leaves empty.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if ( adapter.getData().size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);
                }else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(View.GONE);
                }
                showView();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_jl;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void showView() {

        if (adapter.getData().size() > 0) {
            // The count is shown as text, so three drafts show "3".
            music_size.setText(adapter.getData().size() + "");
            mRecyclerView.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
        } else {
            music_size.setText("0");
            mRecyclerView.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
    }
}
