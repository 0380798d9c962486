/*
 * Shows the home screen: a banner on top and a two-column grid of six audio format tiles. initData
 * first fills the banner from stored "banner" ads or a local image, then builds the tile adapter
 * once and attaches it. Tapping a tile requests storage read and write permission and, when it is
 * granted, opens MediaStoreActivity with that tile's file extension under the key "form". As a
 * BannerInnerPageCallBack it can also launch a mini program through the WXAPI SDK.
 */
package cn.obdatix.audioclip.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.julia.superpermission.PermissionMgr;
import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.adapter.HomeAdapter;
import cn.obdatix.audioclip.base.BaseFragment;
import cn.obdatix.audioclip.bean.HomeItem;
import cn.obdatix.audioclip.ui.music.MediaStoreActivity;
import cn.sqcat.h5lib.util.BannerInnerPageCallBack;

import com.selnovel.common.utils.DrawableUtil;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.BannerImageInfo;
import com.stx.xhb.xbanner.entity.LocalImageInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.thl.thl_advertlibrary.helper.BannerAdvertHelper;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements BannerInnerPageCallBack {

    /**
     * Filled by HomeFragment_ViewBinding from the inflated layout; null again after unbind.
     */
    @BindView(R.id.conversion_list)
    RecyclerView mRecyclerView;

    private HomeAdapter mAdapter;

    @BindView(R.id.home_banner)
    XBanner xBanner;

    private RxPermissions mRxPermissions;

    /**
     * Created with the fragment and reused for every showBannerAdvert call.
     */
    BannerAdvertHelper helper = new BannerAdvertHelper();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {
        mRxPermissions = new RxPermissions(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        setImmersionBar();
    }

    @Override
    protected void initData() {
        showBannerAdvert();
        prepareData();
        // Two tiles per row, so the six entries form three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // prepareData must run first, or mAdapter would still be null here.
        mRecyclerView.setAdapter(mAdapter);
        // The clicked index goes straight to recorderDeal, whose switch depends on the entry order
        // in prepareData.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            recorderDeal(i);
        });
    }

    private void prepareData() {
        // Builds the list only once, so a repeated initData reuses the existing adapter and
        // entries instead of replacing them.
        if (mAdapter == null) {
            List<HomeItem> list = new ArrayList<>();
            // Each entry passes its accent color twice: to the background drawable and as the last
            // HomeItem argument.
            list.add(new HomeItem(DrawableUtil.getStrokeSolidDrawable(20, 2, Color.parseColor("#2699F5"), Color.parseColor("#2f2f2f")),
                    R.mipmap.img_mp3,
                    "音频转PM3",
                    Color.parseColor("#2699F5")
            ));
            list.add(new HomeItem(DrawableUtil.getStrokeSolidDrawable(20, 2, Color.parseColor("#774FFF"), Color.parseColor("#2f2f2f")),
                    R.mipmap.img_aac,
                    "音频转AAC",
                    Color.parseColor("#774FFF")
            ));
            list.add(new HomeItem(DrawableUtil.getStrokeSolidDrawable(20, 2, Color.parseColor("#F829DF"), Color.parseColor("#2f2f2f")),
                    R.mipmap.img_m4a,
                    "音频转M4A",
                    Color.parseColor("#F829DF")
            ));
            list.add(new HomeItem(DrawableUtil.getStrokeSolidDrawable(20, 2, Color.parseColor("#FF8D3D"), Color.parseColor("#2f2f2f")),
                    R.mipmap.img_wav,
                    "音频转WAV",
                    Color.parseColor("#FF8D3D")
            ));
            list.add(new HomeItem(DrawableUtil.getStrokeSolidDrawable(20, 2, Color.parseColor("#3861F8"), Color.parseColor("#2f2f2f")),
                    R.mipmap.img_flac,
                    "音频转FLAC",
                    Color.parseColor("#3861F8")
            ));
            list.add(new HomeItem(DrawableUtil.getStrokeSolidDrawable(20, 2, Color.parseColor("#28BC5B"), Color.parseColor("#2f2f2f")),
                    R.mipmap.img_wma,
                    "音频转WMA",
                    Color.parseColor("#28BC5B")
            ));
            // Entry order 0 to 5 must match the extension cases in recorderDeal.
            mAdapter = new HomeAdapter(R.layout.home_rec_item, list);
        }
    }

    private void recorderDeal(int pos) {
        // Both storage permissions are requested together under the "STORAGE" group, with the
        // description text shown to the user.
        PermissionMgr.permission("STORAGE",
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .setDesc("存储权限：用于访问本机存储和下载的的音频文件。\n")
                .setActivity(getActivity()).callback(new PermissionMgr.SimpleCallback() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                // For example, tapping the third tile (pos = 2) stores ".m4a" under "form". A
                // position outside 0 to 5 leaves the bundle without "form" but still opens
                // MediaStoreActivity.
                switch (pos) {
                    case 0:
                        bundle.putString("form", ".mp3");
                        break;
                    case 1:
                        bundle.putString("form", ".aac");
                        break;
                    case 2:
                        bundle.putString("form", ".m4a");
                        break;
                    case 3:
                        bundle.putString("form", ".wav");
                        break;
                    case 4:
                        bundle.putString("form", ".flac");
                        break;
                    case 5:
                        bundle.putString("form", ".wma");
                        break;
                }
                readyGo(MediaStoreActivity.class, bundle);
            }

            @Override
            public void onDenied() {
                // On denial only a short toast is shown and no screen is opened.
                Toast.makeText(getActivity(), "手动授权未成功", Toast.LENGTH_SHORT).show();
            }
        }).request();
    }

    @Override
    public void goInnerPage(String s) {

    }

    /**
     * Keeps only the "banner" ads titled "banner1" and records each kept ad as shown. The local
     * image is used whenever no ad titled "banner1" is kept.
     */
    public void showBannerAdvert() {
        List<AdvertModel> advertModels = AdvertUtils.searchAdvertByLocation("banner");
        List imageInfoList = new ArrayList<>();
        if (advertModels != null && advertModels.size() > 0) {
            for (AdvertModel item : advertModels) {
                if (item.getAdvert_title().equals("banner1")) {
                    BannerImageInfo imageInfo = new BannerImageInfo(item);
                    imageInfoList.add(imageInfo);
                    //保存记录,记录显示的广告
                    AdvertUtils.showAdvertRecord(getActivity(), item);
                }
            }
        }
        // Falls back to a single local image, so the banner is never handed an empty list.
        if (imageInfoList.isEmpty()) {
            LocalImageInfo localImageInfo = new LocalImageInfo(R.mipmap.format_img_banner);
            imageInfoList.add(localImageInfo);
        }
        // The cast requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException.
        helper.showBanner((AppCompatActivity) getActivity(), xBanner, imageInfoList);
    }

    @Override
    public void toSmallProgram(Context context, String appId, String orginId, String path) {
        // A new API object is created for each call, keyed by the given appId.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请安装手机微信", Toast.LENGTH_LONG).show();
            // Returns without sending a request when the app is not installed.
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The mini program is addressed by its origin id, not by appId.
        req.userName = orginId; // 填小程序原始id
        req.path = path;   // 拉起微信小程序的路径
        // Always targets the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 拉起正式版的小程序
        api.sendReq(req);
    }
}
