/*
 * Runs repeating or one-shot millisecond timers through RxJava and hands each tick to a
 * TickListener on the Android main thread. Both start methods store their subscription in one
 * shared field, which isRunning checks and dispose cancels, so the helper tracks one current timer
 * at a time. An interval keeps ticking until dispose is called, while a delayed timer clears the
 * field itself after it fires.
 */
package app.util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CountDownHelper {
    /**
     * 当前订阅
     */
    private Disposable disposable;

    /**
     * Does nothing when no timer was started or the current one is already disposed, so it can be
     * called at any time.
     */
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 间隔时间延时回调
     *
     * @param initialDelay 第一个回调时间
     * @param duration     间隔时间
     * @param listener     回调监听
     */
    public void startInterval(long initialDelay, long duration, final TickListener listener) {
        Observable.interval(initialDelay, duration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Cancels whatever timer is still held before taking the new one, so
                        // calling startInterval twice leaves only the latest interval ticking.
                        dispose();
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Ticks count up from 0, one per period; with initialDelay 500 and
                        // duration 1000 the listener gets 0 at 500 ms, 1 at 1500 ms, 2 at 2500 ms,
                        // and so on.
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public boolean isRunning() {
        return !(disposable == null || disposable.isDisposed());
    }

    /**
     * 延时回调(单次回调)
     *
     * @param delay    延时时间
     * @param listener 回调监听
     */
    public void startDelayed(long delay, final TickListener listener) {
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    private Disposable self;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        self = d;
                        // Becoming the current subscription lets isRunning report true and lets
                        // dispose cancel the timer before it fires.
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // A timer emits a single value, 0, so the listener is called once.
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Clears the field only if no newer timer has replaced this one, so this
                        // timer finishing does not cancel a later start.
                        if (disposable == self) {
                            dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (disposable == self) {
                            dispose();
                        }
                    }
                });
    }

    public interface TickListener {
        void onTick(long tick);
    }
}
