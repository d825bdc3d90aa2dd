/*
 * Queues analytics events in memory and uploads them when the app goes to the background.
 * Constructing an instance registers it with the TimedBackgroundObserver, and onBackgrounded then
 * calls flushEventQueue, which gives up unless isReadyToSend passes. For users whose UserModel
 * reports isUserExt, the queue is drained and posted straight away. For other users, the server's
 * tracking switch is fetched once and cached in eventTrackingEnabled and uploadAllowed, and the
 * queue is drained only if the switch allows it. An HTTP error other than 499 during a post sets
 * uploadAllowed to false, and later flushes for those users read that value.
 */
package com.zennetec.sdk.analytics;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.accessibility4.NetworkSecurityUtils;
import app.lifecycle.LifecycleListener;
import app.lifecycle.TimedBackgroundObserver;
import app.servicenow.RestClient;
import app.servicenow.ServiceComponent;
import ui.lifecycle.ErrorReporter;

import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserRepo;
import com.zennetec.sdk.rest.models.general.UserModel;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import retrofit2.HttpException;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class AnalyticsUploader extends EventTracker implements LifecycleListener {

    /**
     * enqueue checks the size before adding, so the queue settles at 201 entries: at 201, the next
     * event evicts the oldest and takes its place.
     */
    private static final int MAX_QUEUED_EVENTS = 200;
    private RestClient apiService;
    private ServiceComponent component;
    private AuthenticationManager authManager;
    private Scheduler scheduler;
    private Context context;

    /**
     * Set to true once the server's tracking switch has been fetched. After that,
     * getTrackingEnabledObservable returns uploadAllowed without another request.
     */
    private boolean eventTrackingEnabled = false;
    /**
     * Starts true and is overwritten first by the fetched switch, then by handleUploadError; only
     * the flush branch for users without isUserExt reads it.
     */
    private boolean uploadAllowed = true;

    // Events may be enqueued and drained on different threads, so the queue must be thread-safe.
    private Queue<EventBuilder> eventQueue = new ConcurrentLinkedQueue<>();

    private final UserRepo userRepo;

    /**
     * Registration happens in the constructor, so every instance built listens for backgrounding
     * and uploads its own queue.
     */
    AnalyticsUploader(RestClient apiService, UserRepo userRepo, AuthenticationManager authManager, ServiceComponent component, Context context, Scheduler scheduler, TimedBackgroundObserver backgroundObserver) {
        this.apiService = apiService;
        this.userRepo = userRepo;
        this.authManager = authManager;
        this.component = component;
        this.context = context;
        this.scheduler = scheduler;

        timber.log.Timber.d("Adding background observer for uploading analytics");
        registerBackgroundObserver(backgroundObserver);
    }

    @Override
    public void enqueue(EventBuilder eventBuilder) {
        if (this.eventQueue.size() > MAX_QUEUED_EVENTS) {
            // Our queue may become too big. Throw away old events that haven't been uploaded.
            timber.log.Timber.e("Max queue size reached. Removing oldest event.");
            this.eventQueue.remove();
        }
        this.eventQueue.add(eventBuilder);
    }

    /**
     * Foregrounding needs no action; uploads are driven only by backgrounding.
     */
    @Override
    public void onForegrounded() {

    }

    @Override
    public void onBackgrounded() {
        flushEventQueue();
    }

    /**
     * Without a repository, an empty LiveData with a null value is returned, which the callers
     * treat as a user without isUserExt.
     */
    public LiveData<UserModel> getUserLiveData() {
        UserRepo tempRepo = userRepo;
        if (tempRepo != null)
            return tempRepo.observeUser();
        return new MutableLiveData<>();
    }

    @SuppressLint("CheckResult")
    private void flushEventQueue() {

        timber.log.Timber.d("Attempting to flush event queue");

        if (!isReadyToSend()) {
            timber.log.Timber.w("Not in valid state to send events; aborting");
            return;
        }

        // getValue() reads the latest value synchronously, so a user not yet loaded falls into the
        // second branch. This first branch skips both the tracking switch and uploadAllowed.
        if (getUserLiveData().getValue() != null && getUserLiveData().getValue().isUserExt()) {
            timber.log.Timber.d("External User");
            // The work runs on the injected scheduler, and the completion or error callback runs
            // on the main thread.
            uploadQueuedEvents()
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AnalyticsUploader::onExternalUploadDone, ErrorReporter::logError);
        } else {
            timber.log.Timber.d("Internal User");
            getTrackingEnabledObservable()
                    .flatMapCompletable(this::uploadIfEnabled)
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AnalyticsUploader::onInternalUploadDone, ErrorReporter::logError);
        }
    }

    /**
     * A false switch completes at once without subscribing to the drain, so queued events stay in
     * the queue for a later flush.
     */
    private CompletableSource uploadIfEnabled(Boolean trackingEnabled) throws Throwable {
        return trackingEnabled ? uploadQueuedEvents() : Completable.complete();
    }

    private void registerBackgroundObserver(TimedBackgroundObserver backgroundObserver) {
        backgroundObserver.addListener(this);
    }

    private static void onInternalUploadDone() throws Throwable {
        timber.log.Timber.d("Sent queued events, if any");
    }

    private static void onExternalUploadDone() throws Throwable {
        timber.log.Timber.d("Sent queued events, if any");
    }

    private Completable uploadQueuedEvents() {
        // flatMapCompletable subscribes to the posts for all drained events, and the first failure
        // ends the whole upload with that error.
        return createDrainObservable()
                .flatMapCompletable(this::uploadEvent);
    }

    private Flowable<EventBuilder> createDrainObservable() {
        // BUFFER keeps every emitted event, since drainQueue emits everything in one pass without
        // checking demand.
        return Flowable.create(this::drainQueue, BackpressureStrategy.BUFFER);
    }

    private Completable uploadEvent(EventBuilder eventBuilder) {
        // The third argument tells the API whether isUserExt is true, read from the same LiveData
        // value that flushEventQueue checked.
        return apiService.postEvent(eventBuilder.properties, eventBuilder.eventName, getUserLiveData().getValue() != null && getUserLiveData().getValue().isUserExt())
                .doOnError(this::handleUploadError);
    }


    private void handleUploadError(Throwable throwable) throws Throwable {
        // doOnError only observes, so the error still reaches ErrorReporter.logError after this
        // runs. Non-HTTP errors, such as connection failures, leave uploadAllowed unchanged.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // Any HTTP error except status 499 disables further uploads.
            if (httpException.code() != 499) {
                timber.log.Timber.e(throwable, "Disabling analytics collection as result of error");
                uploadAllowed = false;
            }
        }
    }

    private Single<Boolean> getTrackingEnabledObservable() {
        // Example: the server returns true, then a later post fails with 500, so the next flush
        // for a user without isUserExt gets Single.just(false) and uploads nothing.
        if (eventTrackingEnabled) {
            return Single.just(uploadAllowed);
        } else {
            return apiService.getTrackingEnabled()
                    .doOnSuccess(this::setTrackingEnabled);
        }
    }

    private void setTrackingEnabled(Boolean trackingEnabled) throws Throwable {
        eventTrackingEnabled = true;
        uploadAllowed = trackingEnabled;
        timber.log.Timber.v("Event tracking: %s", trackingEnabled);
    }


    /**
     * Polls until the queue is empty, then completes. Polled events are gone from the queue
     * whether or not their post later succeeds, and events added while this loop runs may be
     * picked up in the same pass.
     */
    private void drainQueue(FlowableEmitter emitter) throws Throwable {
        while (true) {
            EventBuilder event = eventQueue.poll();
            if (event != null) {
                emitter.onNext(event);
            } else {
                break;
            }
        }
        emitter.onComplete();
    }

    /**
     * Check if we're in a valid state to send events.
     */
    private boolean isReadyToSend() {
        // Being unauthenticated or offline stops the flush before anything leaves the queue;
        // otherwise the result is whatever NetworkSecurityUtils.isRestricted returns for the
        // context.
        final boolean authenticated = authManager.isAuthenticated();
        if (!authenticated) return false;

        final boolean offline = component.isOffline();
        return !offline && NetworkSecurityUtils.isRestricted(context);
    }

}
