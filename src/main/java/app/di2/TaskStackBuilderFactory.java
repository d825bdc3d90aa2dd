/*
 * Abstract holder whose static method returns NotificationHelpers.createTaskStackBuilder for a
 * Context, rejecting a null result with NullPointerException.
 */
package app.di2;

import android.app.TaskStackBuilder;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TaskStackBuilderFactory implements Factory<TaskStackBuilder> {
public static TaskStackBuilder provideTaskStackBuilder(Context context) {
    return Preconditions.checkNotNull(NotificationHelpers.createTaskStackBuilder(context));
  }
}
