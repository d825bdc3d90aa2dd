package app.providers;

import orientation.OrientationLock;

/**
 * Has no dependencies; each get() asks NowChartData.instance for an OrientationLock.
 */
public final class ServiceProvider implements tt.e<OrientationLock> {
    @Override
    public OrientationLock get() {
        return provideService();
    }

    public static OrientationLock provideService() {
        return tt.j.f(NowChartData.instance.createOrientationLock());
    }

}
