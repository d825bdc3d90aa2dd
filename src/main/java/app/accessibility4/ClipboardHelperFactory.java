/*
 * Supplies ClipboardHelper objects for dependency injection. Each get() call builds a new helper,
 * and getInstance() returns one shared factory that the holder class creates on first access.
 */
package app.accessibility4;

import dagger.internal.Factory;

public final class ClipboardHelperFactory implements Factory<ClipboardHelper> {
    @Override
    public ClipboardHelper get() {
        return newInstance();
    }

    public static ClipboardHelperFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static ClipboardHelper newInstance() {
        return new ClipboardHelper();
    }

    private static final class SingletonHolder {
        private static final ClipboardHelperFactory instance = new ClipboardHelperFactory();
    }
}
