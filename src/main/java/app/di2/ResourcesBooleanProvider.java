/*
 * Abstract holder of one static method that returns AppModule.getResourcesBoolean for the given
 * Resources.
 */
package app.di2;

import android.content.res.Resources;
import dagger.internal.Factory;

public abstract class ResourcesBooleanProvider implements Factory<Boolean> {
public static boolean provideResourcesBoolean(AppModule instance, Resources resources) {
    return instance.getResourcesBoolean(resources);
  }
}
