/* Stand-in for androidx.viewbinding (the ViewBinding runtime of the Android Gradle plugin, not served by any
   registry here): the one interface every generated *Binding class implements. */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A class that holds the views of one layout. getRoot is the layout's top view.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
