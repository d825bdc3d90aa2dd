/*
 * Creates a SessionStateUIHandler from four Provider-supplied values: a SessionContextDao, an
 * InitialLoadingTracker, Android Resources and a debug flag. get() reads each Provider once per
 * call and passes the values to newInstance in constructor order, producing a new handler every
 * time. If the tracker Provider is InitialLoadingTracker_Factory, each handler also receives a
 * newly built tracker.
 */
package com.zennetec.nowchat.ui;

import android.content.res.Resources;

import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionStateUIHandler_Factory implements Factory<SessionStateUIHandler> {
    private final Provider<SessionContextDao> sessionContextDaoProvider;

    private final Provider<InitialLoadingTracker> initialLoadingTrackerProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * The flag is supplied as a boxed Boolean, while newInstance and the handler's constructor
     * take a primitive boolean.
     */
    private final Provider<Boolean> isDebugProvider;

    public SessionStateUIHandler_Factory(
            Provider<SessionContextDao> sessionContextDaoProvider,
            Provider<InitialLoadingTracker> initialLoadingTrackerProvider,
            Provider<Resources> resourcesProvider, Provider<Boolean> isDebugProvider) {
        this.sessionContextDaoProvider = sessionContextDaoProvider;
        this.initialLoadingTrackerProvider = initialLoadingTrackerProvider;
        this.resourcesProvider = resourcesProvider;
        this.isDebugProvider = isDebugProvider;
    }

    public static SessionStateUIHandler_Factory create(
            Provider<SessionContextDao> sessionContextDaoProvider,
            Provider<InitialLoadingTracker> initialLoadingTrackerProvider,
            Provider<Resources> resourcesProvider, Provider<Boolean> isDebugProvider) {
        return new SessionStateUIHandler_Factory(sessionContextDaoProvider, initialLoadingTrackerProvider, resourcesProvider, isDebugProvider);
    }

    /**
     * Accepts the primitive flag, so callers using newInstance directly cannot pass null for it.
     */
    public static SessionStateUIHandler newInstance(SessionContextDao sessionContextDao,
            InitialLoadingTracker initialLoadingTracker, Resources resources, boolean isDebug) {
        return new SessionStateUIHandler(sessionContextDao, initialLoadingTracker, resources, isDebug);
    }

    @Override
    public SessionStateUIHandler get() {
        // isDebugProvider.get() is auto-unboxed to fit newInstance's boolean parameter. A Provider
        // returning null would therefore throw NullPointerException here, before the handler is
        // constructed.
        return newInstance(sessionContextDaoProvider.get(), initialLoadingTrackerProvider.get(), resourcesProvider.get(), isDebugProvider.get());
    }
}
