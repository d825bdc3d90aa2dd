/*
 * Supplies HashUtils objects for dependency injection. Every get() call builds a new instance
 * through newInstance, and getInstance() returns a single factory held by a holder class that is
 * initialized on first access.
 */
package app.accessibility4;

import dagger.internal.Factory;

public final class SessionManagerFactory implements Factory<HashUtils> {
    @Override
    public HashUtils get() {
        return newInstance();
    }

    public static SessionManagerFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static HashUtils newInstance() {
        return new HashUtils();
    }

    private static final class SingletonHolder {
        private static final SessionManagerFactory instance = new SessionManagerFactory();
    }
}
