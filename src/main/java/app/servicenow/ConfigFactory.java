/*
 * Supplies ForegroundNotifier instances; there is one shared factory via getInstance(), but each
 * get() or create() call builds a new notifier.
 */
package app.servicenow;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<ForegroundNotifier> {

    /**
     * Holder idiom: INSTANCE is made on the first getInstance() call.
     */
    private static final class Holder {
        private static final ConfigFactory INSTANCE = new ConfigFactory();
    }
    
    public static ConfigFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ForegroundNotifier create() {
        return new ForegroundNotifier();
    }

    @Override
    public ForegroundNotifier get() {
        return create();
    }
    
}
