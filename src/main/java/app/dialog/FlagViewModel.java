/*
 * Holds one observable boolean for data binding, starting as true. getFlag and setFlag read and
 * write it, and a set that changes the value notifies bound views.
 */
package app.dialog;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

public class FlagViewModel extends AndroidViewModel {
    public final ObservableBoolean flag = new ObservableBoolean(true);

    public FlagViewModel(@NonNull Application application) {
        super(application);

    }

    public boolean getFlag() {
        return flag.get();
    }

    public void setFlag(boolean flag1) {
        flag.set(flag1);
    }
}
