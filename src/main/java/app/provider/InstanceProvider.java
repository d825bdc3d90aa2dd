/*
 * Stateless provider of Instance: get() and newInstance() build a new one per call, while the
 * provider itself is one shared object.
 */
package app.provider;

import tt.e;

public final class InstanceProvider implements e<Instance> {
    @Override
    public Instance get() {
        return newInstance();
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches Holder.
     */
    private static final class Holder {
        private static final InstanceProvider INSTANCE = new InstanceProvider();
    }

    public static InstanceProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static Instance newInstance() {
        return new Instance();
    }
}
