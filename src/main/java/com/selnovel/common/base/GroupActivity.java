package com.selnovel.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Hosts one Fragment, named by its class in the intent, filling the screen. Opened through
 * PageUtils.openGroupActivity; the page closes it with finishGroupActivity().
 */
public class GroupActivity extends AppCompatActivity {
    private static final String EXTRA_FRAGMENT = "fragment_class";

    public static Intent newIntent(Context context, Class<? extends Fragment> page) {
        Intent intent = new Intent(context, GroupActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, page.getName());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page fills the content frame. After a re-creation the fragment manager restores it.
        if (savedInstanceState == null) {
            String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
