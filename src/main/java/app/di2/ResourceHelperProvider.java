/*
 * Abstract holder whose static method builds an AlertSummaryFormatter from Resources through
 * ResourceHelperFactory.create and throws NullPointerException if that returns null.
 */
package app.di2;

import app.resourcehelpers.ResourceHelperFactory;
import alert.AlertSummaryFormatter;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResourceHelperProvider implements Factory<AlertSummaryFormatter> {
public static AlertSummaryFormatter provideResourceHelper(Resources resources) {
    return Preconditions.checkNotNull(ResourceHelperFactory.create(resources));
  }
}
