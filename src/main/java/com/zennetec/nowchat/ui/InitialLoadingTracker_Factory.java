package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.repo.SessionContextDao;

import gv.a;

import tt.e;

public final class InitialLoadingTracker_Factory implements e<InitialLoadingTracker> {
    private final a<SessionContextDao> sessionContextDaoProvider;

    public InitialLoadingTracker_Factory(a<SessionContextDao> sessionContextDaoProvider) {
        this.sessionContextDaoProvider = sessionContextDaoProvider;
    }

    public static InitialLoadingTracker_Factory create(
            a<SessionContextDao> sessionContextDaoProvider) {
        return new InitialLoadingTracker_Factory(sessionContextDaoProvider);
    }

    public static InitialLoadingTracker newInstance(SessionContextDao sessionContextDao) {
        return new InitialLoadingTracker(sessionContextDao);
    }

    /**
     * Each call constructs a new InitialLoadingTracker around whatever SessionContextDao the
     * holder returns at that moment; nothing is cached.
     */
    @Override
    public InitialLoadingTracker get() {
        return newInstance(sessionContextDaoProvider.get());
    }
}
