/*
 * Dagger factory that asks NowChartData.instance for an OrientationLock on each get(), throwing
 * NullPointerException if it returns null.
 */
package app.providers;

import dagger.internal.Factory;

import orientation.OrientationLock;

public final class ServiceProvider implements Factory<OrientationLock> {
    @Override
    public OrientationLock get() {
        return provideService();
    }

    public static OrientationLock provideService() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NowChartData.instance.createOrientationLock());
    }

}
