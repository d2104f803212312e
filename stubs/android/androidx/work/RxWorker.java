/*
 * Stand-in for androidx.work:work-rxjava2's RxWorker, which the registry does not serve. Written
 * from the app's workers (StartWorkManager, FinalWorkManager): they only override createWork().
 */
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Worker whose work is an RxJava 2 Single: subscribed on the worker's background executor, its
 * value or error completes the future WorkManager waits on; stopping the worker disposes it.
 */
public abstract class RxWorker extends ListenableWorker {

    private Disposable disposable;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    public abstract Single<Result> createWork();

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        SettableFuture<Result> future = SettableFuture.create();
        // The scheduler is fixed here; the library's RxWorker takes it from
        // getBackgroundScheduler(), which subclasses may override.
        disposable = createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .subscribe(future::set, future::setException);
        return future;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Disposable d = disposable;
        if (d != null) d.dispose();
    }
}
