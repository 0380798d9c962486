/*
 * Reads the package name, version name, version code and channel from the AppBuildConfig
 * singleton, one static method each. Every method catches any exception, prints and logs it under
 * the class-name tag, and then returns a fallback instead: an empty string, -1, or the caller's
 * default channel.
 */
package com.thl.thl_advertlibrary.utils;

import android.content.Context;
import android.util.Log;

import com.thl.thl_advertlibrary.config.AppBuildConfig;

public class Fhad_PackageUtil {

	private static final String TAG = Fhad_PackageUtil.class.getName();
	/***
	 * get Application package name
	 */
	public static String getPackageName(Context context){
		String packageName = "";
		try {
			packageName = AppBuildConfig.getInstance().getPackageName();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
		}
		return packageName;
	}

	/**
	 * get Application version
	 */
	public static String getVersionName(Context context) {
		String versionName = "";
		try {
			versionName = AppBuildConfig.getInstance().getVersionName();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
		}
		return versionName;
	}

	/***
	 * get Application version code
	 */
	public static int getVersionCode(Context context) {
		// -1 is what callers receive when reading the version code from AppBuildConfig throws.
		int versionCode = -1;
		try {
			versionCode = AppBuildConfig.getInstance().getVersionCode();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
		}
		return versionCode;
	}

	/***
	 * get Application channel
	 */
	public static String getChannelName(Context context, String defultName) {
		// The caller's default survives only if getChannel throws; any value it returns, null
		// included, replaces it.
		String channelName = defultName;
		try {
			channelName = AppBuildConfig.getInstance().getChannel();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
		}
		return channelName;
	}
}
