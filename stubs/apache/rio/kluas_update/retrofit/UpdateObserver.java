/* Stand-in for the kluas_update library (apache.rio.kluas_update, the maker's private update
 * library, not served by any registry here): the observer of an update request; subclasses handle
 * onNext and may extend onError, which logs. */
package apache.rio.kluas_update.retrofit;

import apache.rio.kluas_update.utils.Lg;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class UpdateObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Lg.e("update request failed: " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
