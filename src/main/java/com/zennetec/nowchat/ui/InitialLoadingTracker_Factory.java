/*
 * Creates an InitialLoadingTracker from the single SessionContextDao its Provider supplies. get()
 * asks the Provider on every call and constructs a new tracker each time. newInstance accepts a
 * DAO directly when no Provider is involved.
 */
package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InitialLoadingTracker_Factory implements Factory<InitialLoadingTracker> {
    private final Provider<SessionContextDao> sessionContextDaoProvider;

    public InitialLoadingTracker_Factory(Provider<SessionContextDao> sessionContextDaoProvider) {
        this.sessionContextDaoProvider = sessionContextDaoProvider;
    }

    public static InitialLoadingTracker_Factory create(
            Provider<SessionContextDao> sessionContextDaoProvider) {
        return new InitialLoadingTracker_Factory(sessionContextDaoProvider);
    }

    public static InitialLoadingTracker newInstance(SessionContextDao sessionContextDao) {
        return new InitialLoadingTracker(sessionContextDao);
    }

    @Override
    public InitialLoadingTracker get() {
        // Whether successive trackers share one DAO depends on what the Provider returns, not on
        // this factory.
        return newInstance(sessionContextDaoProvider.get());
    }
}
