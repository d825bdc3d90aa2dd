package app.servicenow;

import android.content.Context;
import android.view.View;

/**
 * Provides the view shown while an operation is in progress.
 */
public interface ProgressViewProvider {

    /**
     * Provides a view to display as the progress indicator.
     *
     * @param context The Android context
     * @return A View representing the progress indicator
     */
    View provideProgressView(Context context);

}
