package com.thl.thl_advertlibrary.helper;

/**
 * 激励视频
 */
public class TTAdRewardVideoHelper {

    /**
     * Events of one rewarded video. onRewardVerify means the user has earned the reward; onSkip and
     * onPlayComplete end the video; onError and onNetworkError mean no video could be shown.
     */
    public interface TTAdVideoListener {
        void onRewardVerify();

        void onError();

        void onSkip();

        void onNetworkError();

        void onPlayComplete();
    }
}
