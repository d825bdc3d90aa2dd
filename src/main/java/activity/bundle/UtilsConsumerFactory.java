package activity.bundle;

import com.zennetec.mobilesky.utils.AppPreferences;

/**
 * Each get() builds a new UtilsConsumer around the AppPreferences fetched at that call.
 */
public final class UtilsConsumerFactory implements tt.e<UtilsConsumer> {
    private final gv.a<AppPreferences> utilsProvider;

    public UtilsConsumerFactory(gv.a<AppPreferences> utilsProvider) {
        this.utilsProvider = utilsProvider;
    }

    public static UtilsConsumerFactory create(gv.a<AppPreferences> utilsProvider) {
        return new UtilsConsumerFactory(utilsProvider);
    }

    public static UtilsConsumer newInstance(AppPreferences utils) {
        return new UtilsConsumer(utils);
    }

    @Override
    public UtilsConsumer get() {
        return newInstance(utilsProvider.get());
    }
}
