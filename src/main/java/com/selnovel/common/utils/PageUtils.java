/*
 * Starts pages by Intent. The group overloads build a GroupActivity intent naming the fragment
 * class, from a Context or a Fragment, and startActivity opens a plain activity from a fragment.
 */
package com.selnovel.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.selnovel.common.base.GroupActivity;

/**
 * Page navigation. A "group" page is a Fragment shown on its own in GroupActivity.
 */
public class PageUtils {

    public static void openGroupActivity(Context context, Class<? extends Fragment> page) {
        Intent intent = GroupActivity.newIntent(context, page);
        // Starting an activity from a context that is not an Activity, such as the Application,
        // needs NEW_TASK or the platform can throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openGroupActivity(Fragment from, Class<? extends Fragment> page) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        from.startActivity(GroupActivity.newIntent(from.requireContext(), page));
    }

    public static void startActivity(Fragment from, Class<? extends Activity> target) {
        from.startActivity(new Intent(from.requireContext(), target));
    }
}
