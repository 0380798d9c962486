/* Stand-in for an Rx image picker library (com.rx.img, not served by any registry here): opens the
 * system image picker (ACTION_GET_CONTENT, image/*) from a fragment's activity and emits the picked
 * images once (an empty list when the user backs out). */
package com.rx.img;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.rx.img.bean.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class RxImagePicker {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private boolean single = true;

    private RxImagePicker() {
    }

    public static RxImagePicker with() {
        return new RxImagePicker();
    }

    /**
     * true picks one image, false lets the picker return several.
     */
    public RxImagePicker single(boolean single) {
        this.single = single;
        return this;
    }

    public Observable<List<Image>> start(Fragment fragment) {
        return Observable.create(emitter -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
            final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<Intent> launcher = fragment.requireActivity().getActivityResultRegistry().register(
                    "rximagepicker#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        holder[0].unregister();
                        List<Image> images = new ArrayList<>();
                        Intent data = result.getData();
                        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                            ClipData clip = data.getClipData();
                            if (clip != null) {
                                for (int i = 0; i < clip.getItemCount(); i++) {
                                    images.add(new Image(clip.getItemAt(i).getUri().toString()));
                                }
                            } else {
                                Uri uri = data.getData();
                                if (uri != null) {
                                    images.add(new Image(uri.toString()));
                                }
                            }
                        }
                        emitter.onNext(images);
                        emitter.onComplete();
                    });
            holder[0] = launcher;
            launcher.launch(intent);
        });
    }
}
