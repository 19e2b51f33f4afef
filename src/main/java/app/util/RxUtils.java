package app.util;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Ties a request to the lifecycle of the view that made it, so that it stops when the screen goes
 * away; applySchedulers also runs it on the io thread, delivers on the main thread and shows the
 * view's loading state while it runs.
 */
public class RxUtils {

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        return RxLifecycleUtils.bindToLifecycle(view);
    }

    public static <T> LifecycleTransformer<T> bindToView(IView view) {
        return RxLifecycleUtils.bindToLifecycle(view);
    }

    public static <T> LifecycleTransformer<T> bindLifecycle(IView view) {
        return RxLifecycleUtils.bindToLifecycle(view);
    }

    /**
     * Ends the request only when the activity is destroyed, not when it pauses, so a request made
     * while the screen shows still delivers its result.
     */
    public static <T> LifecycleTransformer<T> bindUntilDestroy(IView view) {
        return RxLifecycle.bindUntilEvent(((ActivityLifecycleable) view).provideLifecycleSubject(), ActivityEvent.DESTROY);
    }

    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.<T>bindToLifecycle(view));
    }
}
