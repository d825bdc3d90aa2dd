/*
 * Dagger factory with no inputs that makes a new TimerProvider on each get(). The factory itself
 * is one shared instance, created by the holder class on the first getInstance() call.
 */
package app.util;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<TimerProvider> {
    @Override
    public TimerProvider get() {
        return newInstance();
    }

    public static TimerProvider newInstance() {
        return new TimerProvider();
    }

    /**
     * The JVM initialises this holder only on first access, and it does so once, even across
     * threads.
     */
    private static final class SingletonHolder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();
    }

    public static SingletonFactory getInstance()
    {
        return SingletonHolder.INSTANCE;
    }
}
