/*
 * Map fragment that shows an AMap TextureMapView, applies shared settings from MapSettingUtils and
 * centers the camera on the user's first location fix. initView creates the view and map, and
 * onActivityCreated and the resume, pause, save and destroy callbacks forward the fragment
 * lifecycle to the map view. initUIData registers the camera and location listeners, which
 * onDestroyView removes again. It also remembers the camera target after each move and opens the
 * offline map screen.
 */
package com.selnovel.common.map;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.selnovel.common.R;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.map.utils.MapSettingUtils;
import com.selnovel.common.utils.MLogger;
import com.jess.arms.di.component.AppComponent;

/**
 * 地图fragment
 */
public class BaseMapFragment extends MBaseFragment {
    private TextureMapView mapView;
    private AMapOptions options;
    private AMap aMap;
    /**
     * Camera target after the last finished camera move; null until the first move ends.
     */
    private LatLng centerLatLng;
    private AMap.OnCameraChangeListener onCameraChangeListener;
    private AMap.OnMyLocationChangeListener onMyLocationChangeListener;

    public BaseMapFragment() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_mapview_container, container, false);
        mapView = root.findViewById(R.id.textureMapView);
        // aMap is taken here and used by every later setup step, so this view must be created
        // before initUIData runs.
        aMap = mapView.getMap();
        initAMapOptions();
        initUiSettings(aMap.getUiSettings());
        initMyLocationStyle();
        return root;
    }

    private void initMyLocationStyle() {
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = MapSettingUtils.getMyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
    }

    private void initUiSettings(UiSettings uiSettings) {
        MapSettingUtils.initUiSettings(uiSettings);
    }

    private void initAMapOptions() {
        options = MapSettingUtils.getInitAMapOptions();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map view gets its onCreate here, after initView has created it, together with the
        // saved state.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {
        // Only the end of a camera move is used, to store the new center.
        onCameraChangeListener = new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                centerLatLng = cameraPosition.target;
                MLogger.d("当前地图中心点位置 %s,  cameraPosition:%s", centerLatLng.toString(), cameraPosition.toString());

            }
        };

        onMyLocationChangeListener = new AMap.OnMyLocationChangeListener() {
            // Kept per listener instance, so only the first fix after initUIData moves the camera;
            // later fixes are only logged.
            private boolean isFirst = true;

            @Override
            public void onMyLocationChange(Location location) {
                MLogger.d("我当前的位置发生改变：" + location.toString());
                if (isFirst) {
                    // 首次定位 移动到定位位置
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    MapSettingUtils.moveCenterPosition(aMap, latLng);
                    isFirst = false;
                }

            }
        };


        // The listeners are kept in fields so onDestroyView can remove the same instances.
        aMap.addOnCameraChangeListener(onCameraChangeListener);
        aMap.addOnMyLocationChangeListener(onMyLocationChangeListener);
        aMap.showIndoorMap(true);
        MapSettingUtils.setMapType(aMap, AMap.MAP_TYPE_NORMAL);
        // 启动离线地图下载页面
        MapSettingUtils.startOfflineMapActivity(getContext());
    }

    @Override
    protected void initListener(View rootView) {

    }


    @Override
    protected void initWidgets(View rootView) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view is destroyed together with the fragment view, and the listeners are removed
        // from the map.
        mapView.onDestroy();
        aMap.removeOnCameraChangeListener(onCameraChangeListener);
        aMap.removeOnMyLocationChangeListener(onMyLocationChangeListener);
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
