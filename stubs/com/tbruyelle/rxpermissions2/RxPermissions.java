/* Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2, not served by any registry
 * here): asks runtime permissions through the activity's result registry
 * (ActivityCompat.requestPermissions underneath) and answers whether all of them are granted. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * Emits one value, true only if every permission is granted, then completes. Permissions
     * already granted are answered at once without asking; the others are asked for.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            if (isGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> launcher = mActivity.getActivityResultRegistry().register(
                    "rxpermissions#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        holder[0].unregister();
                        // The answer is the state after the request, whatever the dialog returned.
                        emitter.onNext(isGranted(permissions));
                        emitter.onComplete();
                    });
            holder[0] = launcher;
            launcher.launch(permissions);
        });
    }

    private boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
