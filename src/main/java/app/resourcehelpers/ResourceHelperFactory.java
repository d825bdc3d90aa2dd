package app.resourcehelpers;

import alert.AlertSummaryFormatter;
import android.content.res.Resources;
import dagger.Module;
import dagger.Provides;

/**
 * Dagger module of the helpers built on the app's resources: the alert summary formatter
 * (app.di2.ResourceHelperProvider is its generated factory).
 */
@Module
public abstract class ResourceHelperFactory {
    @Provides
    public static AlertSummaryFormatter create(Resources resources) {
        return new AlertSummaryFormatter(resources);
    }
}
