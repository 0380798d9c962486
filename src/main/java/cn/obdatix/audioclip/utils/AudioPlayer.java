/*
 * Wraps one MediaPlayer, created in the constructor and reused for every track, adding playback,
 * seek, volume, speed and completion-listener calls. Loading follows the player's required order
 * of reset, setDataSource, prepare and optionally start, so a new path can be loaded whatever
 * state the previous one left. Load failures are only printed, so callers get no signal and must
 * check isPlaying or getDuration themselves. After release nothing here rebuilds the player.
 */
package cn.obdatix.audioclip.utils;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用MediaPlayer
 *
 */

public class AudioPlayer {

    private MediaPlayer mMediaPlayer;
    /**
     * Completion listeners gathered across calls; duplicates are kept and nothing removes them, so
     * every registered listener fires on each completion.
     */
    private List<MediaPlayer.OnCompletionListener> mListenerList= new ArrayList<>();

    public AudioPlayer() {
        mMediaPlayer = new MediaPlayer();
    }


    /**
     * 将某一首歌代入
     * @param path 歌曲全路径
     */
    public void listPlay(String path){
        try {
            // reset returns the player to idle, the only state in which setDataSource is accepted,
            // so a second track can be loaded over a playing one.
            mMediaPlayer.reset();// 把各项参数恢复到初始状态
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            mMediaPlayer.start();// 播放
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 准备歌曲
     *
     * @param path 歌曲全路径
     */
    public void prepareSong(String path) {
        try {
            mMediaPlayer.reset();// 把各项参数恢复到初始状态
            mMediaPlayer.setDataSource(path);
            // Stops after prepare without starting; a later start() begins playback from the
            // beginning.
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 关闭播放器
     */
    public void closeMediaPlayer() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            // The player is reset rather than released, so the same instance can load another path
            // afterwards.
            mMediaPlayer.reset();//把各项参数恢复到初始状态
        }
    }

    /**
     * 返回播放进度
     */
    public int getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    /**
     * 返回歌曲总时长
     */
    public int getDuration() {
        return mMediaPlayer.getDuration();
    }

    /**
     * 判断是否正在播放
     */
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        mMediaPlayer.pause();
    }

    /**
     * 开始播放
     *
     * @param path 歌曲全路径
     */
    public void play(String path) {
        // Same sequence as listPlay: reset, load, prepare synchronously on the calling thread,
        // then start.
        try {
            mMediaPlayer.reset();// 把各项参数恢复到初始状态
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拖拽进度条到某个地方
     *
     * @param progress 目标位置
     */
    public void seekTo(int progress) {
        if(mMediaPlayer!=null) {
            mMediaPlayer.seekTo(progress);
        }
    }

    /**
     * 播放准备
     *
     * @param path 音频文件地址
     */
    public void setDataSource(String path){
        try {
            // No reset first, so this is accepted only while the player is idle, such as right
            // after construction or closeMediaPlayer; prepare must follow before start.
            mMediaPlayer.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放完成监听
     *
     * @param onCompletionListener 完成监听器
     */
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        mListenerList.add(onCompletionListener);
        if (mMediaPlayer != null) {
            // Each call replaces the player's single callback with one that walks the whole list,
            // so adding listeners A then B leaves one callback invoking A and then B.
            mMediaPlayer.setOnCompletionListener(player -> {
                if (mListenerList.size() > 0) {
                    for (int i = 0; i < mListenerList.size(); i++) {
                        mListenerList.get(i).onCompletion(player);
                    }
                }
            });
        }
    }

    /**
     * 设置音量
     *
     * @param volume 音量大小
     */
    public void setAudioVolume(float volume) {
        if (mMediaPlayer != null) {
            // Setting volume also starts a paused or just-prepared player as a side effect.
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
            }
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * 设置播放倍数
     *
     * @param speed 浮点型
     * @return 是否设置成功
     */
    public boolean setPlaySpeed(float speed) {
        // PlaybackParams needs API 23 (M); older devices get false without the player being
        // touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (mMediaPlayer != null) {
                    if (!mMediaPlayer.isPlaying()) {
                        mMediaPlayer.start();
                    }
                    // The current params are read and only the speed is changed, so speed 1.5f
                    // keeps the other settings and plays half again as fast; any exception is
                    // logged and yields false.
                    PlaybackParams playbackParams = mMediaPlayer.getPlaybackParams();
                    playbackParams.setSpeed(speed);
                    mMediaPlayer.setPlaybackParams(playbackParams);
                    return true;
                }
            }catch (Exception e){
                Log.d("aa", "setPlaySpeed: "+ e.getMessage());
            }
        }
        return false;
    }

    /**
     * 开始播放
     */
    public void start() {
        mMediaPlayer.start();
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Only a playing player is stopped; a paused one stays paused.
        if(mMediaPlayer!=null&& mMediaPlayer.isPlaying())
        mMediaPlayer.stop();
    }




    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }
}
