package favorites;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.AppPreferences;

import theme.ThemeColors;

/**
 * Static setters for SwipeFromEdgeFragment fields. Method names differ from the fields:
 * injectIsBusy sets flagLiveData, injectCallback sets settings and injectState sets
 * accountLiveData.
 */
public final class LegalStateMembersInjector implements dagger.MembersInjector<SwipeFromEdgeFragment> {
    public static void injectIsBusy(SwipeFromEdgeFragment instance,
                                    LiveData<Boolean> flagLiveData) {
        instance.flagLiveData = flagLiveData;
    }

    public static void injectCallback(SwipeFromEdgeFragment instance,
                                      AppPreferences settings) {
        instance.settings = settings;
    }

    public static void injectState(SwipeFromEdgeFragment instance,
                                   LiveData<ThemeColors> accountLiveData) {
        instance.accountLiveData = accountLiveData;
    }
}
