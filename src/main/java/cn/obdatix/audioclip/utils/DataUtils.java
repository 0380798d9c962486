/*
 * Builds the fragment lists behind the main tab pager and the media picker pages. Each call
 * creates new fragment instances, and the list order fixes each page's position.
 */
package cn.obdatix.audioclip.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.obdatix.audioclip.ui.fragment.HomeFragment;
import cn.obdatix.audioclip.ui.fragment.MineFragment;
import cn.obdatix.audioclip.ui.fragment.VideoCutFragment;
import cn.obdatix.audioclip.ui.fragment.VideoFragment;
import cn.obdatix.audioclip.ui.fragment.VideoMixFragment;
import cn.obdatix.audioclip.ui.music.AllAudioFragment;
import cn.obdatix.audioclip.ui.music.MediaListFragment;
import cn.obdatix.audioclip.ui.music.MusicListFragment;

import java.util.ArrayList;

public class DataUtils {

    /**
     * Indices 0 to 4 follow insertion order, so the HomeFragment page sits at index 1.
     */
    public static ArrayList<Fragment> getMainTabFragment() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new VideoCutFragment());
        fragments.add(new HomeFragment());
        fragments.add(new VideoMixFragment());
        fragments.add(new VideoFragment());
        fragments.add(new MineFragment());
        return fragments;
    }

    public static ArrayList<Fragment> getMediaStoreItemFragment(String form) {
        Bundle formBundle = new Bundle();
        // One Bundle holding the caller's value under the key form is attached to all three
        // fragments, so all of them read the same value; a null form is stored as given.
        formBundle.putString("form", form);
        MediaListFragment mediaListFragment = new MediaListFragment();
        mediaListFragment.setArguments(formBundle);
        MusicListFragment musicListFragment = new MusicListFragment();
        musicListFragment.setArguments(formBundle);
        AllAudioFragment videoListFragment = new AllAudioFragment();
        videoListFragment.setArguments(formBundle);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(mediaListFragment);
        fragments.add(musicListFragment);
        fragments.add(videoListFragment);
        return fragments;
    }

}
