/*
 * Static helpers that apply fixed defaults, or a single display or camera change, to an AMap map;
 * none of them keeps state. The settings and options helpers turn on the scale bar, zoom controls,
 * compass and gestures with the logo at bottom left. The style helper builds a marker style for
 * the user's position, and each remaining method forwards one call to the given AMap, moving the
 * camera either at once or with animation.
 */
package com.selnovel.common.map.utils;

import android.content.Context;
import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.offlinemap.OfflineMapActivity;

/**
 * 地图设置相关工具类 <br>
 * {@link UiSettings UiSettings}地图UI控制器类用于控制地图上默认UI控件的样式和行为。可使用
 * {@link AMap#getUiSettings() getUiSettings()}获取地图的
 */

public class MapSettingUtils {

    /**
     * 设置UI 设置类
     * *
     */
    public static void initUiSettings(UiSettings uiSettings) {
        //控制比例尺控件是否显示
        uiSettings.setScaleControlsEnabled(true);
        //控制地图缩放控件是否显示。
        uiSettings.setZoomControlsEnabled(true);
        //设置地图默认的指南针是否显示
        uiSettings.setCompassEnabled(true);
        //设置默认定位按钮是否显示
        uiSettings.setMyLocationButtonEnabled(true);
        //设置地图的滑动手势是否可用
        uiSettings.setScrollGesturesEnabled(true);
        //设置地图的缩放手势是否可用
        uiSettings.setZoomGesturesEnabled(true);
        //设置地图的缩放按钮是否可用
        uiSettings.setZoomControlsEnabled(true);
        //设置地图的倾斜手势是否可用
        uiSettings.setTiltGesturesEnabled(true);
        //设置地图的旋转手势是否可用
        uiSettings.setRotateGesturesEnabled(true);
        //所有手势是否可用。
        uiSettings.setAllGesturesEnabled(true);
        //设置以地图中心缩放还是以手势中心缩放，true表示以地图中心缩放，false表示以手势中心缩放。
        uiSettings.setGestureScaleByMapCenter(true);
        //设置LOGO的位置
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        //设置缩放按钮的位置
        uiSettings.setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_BUTTOM);
    }

    /**
     * AMapOptions构造器类
     */
    public static AMapOptions getInitAMapOptions() {
        // A new options object on every call, so a caller may change the returned builder without
        // affecting others.
        AMapOptions mapOptions = new AMapOptions();
        // Each setter returns the same options object, so the chain configures mapOptions in
        // place: normal map type, logo at bottom left, compass, scale and zoom controls, and
        // rotate, zoom, tilt and scroll gestures.
        mapOptions.compassEnabled(true)//设置指南针，true为能用，false为不可用
                .logoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT)//控制logo位置，AMapOptions.LOGO_POSITION_BOTTOM_LEFT，logo在左下方。
                .mapType(AMap.MAP_TYPE_NORMAL)//地图类型，普通
                .rotateGesturesEnabled(true)//设置地图的旋转手势是否可用
                .scaleControlsEnabled(true)//控制比例尺控件是否显示
                .scaleControlsEnabled(true)//控制比例尺控件是否显示
                .zoomControlsEnabled(true)//控制地图缩放控件是否显示。
                .zoomGesturesEnabled(true)//设置地图的缩放手势是否可用
                .tiltGesturesEnabled(true)//设置地图的倾斜手势是否可用
                .scrollGesturesEnabled(true);//设置地图的滑动手势是否可用
        return mapOptions;
    }


    /**
     * 自定义定位蓝点样式
     */
    public static MyLocationStyle getMyLocationStyle() {
        // A new style on every call; the caller applies it to its own map.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //连续定位、但是不会移动到地图中心点，定位点依照设备方向旋转，
        //并且蓝点会跟随设备移动。
        myLocationStyle.myLocationType(5);

        //showMyLocation()设置是否显示定位小蓝点，true显示，false不显示
        myLocationStyle.showMyLocation(true);
        return myLocationStyle;
    }

    /**
     * 设置地图类型 <br>
     * <p>
     * public static final int MAP_TYPE_NORMAL = 1 普通地图
     * public static final int MAP_TYPE_SATELLITE = 2 卫星图
     * public static final int MAP_TYPE_NIGHT = 3 夜间地图
     * public static final int MAP_TYPE_NAVI = 4 导航地图
     * public static final int MAP_TYPE_BUS = 5 公交地图
     */
    public static void setMapType(AMap aMap, int type) {
        // The type is passed through unchecked, so only the constants listed above should be
        // given.
        aMap.setMapType(type);
    }

    /**
     * 设置地图显示路况
     */
    public static void setTrafficEnabled(AMap aMap, boolean isOpen) {
        // Toggles the live traffic layer on the given map only.
        aMap.setTrafficEnabled(isOpen);
    }

    /**
     * 离线地图
     */
    public static void startOfflineMapActivity(Context context) {
        // Pass an Activity context: the intent sets no new-task flag, which Android needs when
        // starting from a non-Activity context.
        context.startActivity(new Intent(context, OfflineMapActivity.class));
    }

    /**
     * 移动地图中心点
     */
    public static void moveCenterPosition(AMap aMap, LatLng latLng) {
        // moveCamera jumps without animation and keeps the current zoom level, unlike the zoom
        // helpers below, which animate.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * 缩放到指定层级
     */
    public static void zoomTo(AMap aMap, int zoom) {
        // The int level is widened to the float that zoomTo takes, so only whole levels can be
        // requested here; newLatLngZoom accepts fractions.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    /**
     * 放大一级
     */
    public static void zoomIn(AMap aMap) {
        // One level up from whatever the current zoom is, animated.
        aMap.animateCamera(CameraUpdateFactory.zoomIn());
    }

    /**
     * 缩小一级
     */
    public static void zoomOut(AMap aMap) {
        // One level down from the current zoom, animated.
        aMap.animateCamera(CameraUpdateFactory.zoomOut());
    }

    /**
     * 用一个给定的中心点及缩放级别定义一个地图位置。
     */
    public static void newLatLngZoom(AMap aMap, LatLng latLng, float zoom) {
        // Centre and zoom change in one animation rather than two separate camera moves.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

}
