package adapters;

import app.accessibility4.HashUtils;
import com.zennetec.mobilesky.utils.AsyncParcelableStore;

public final class DialogPresenterFactory implements tt.e<FeedsCache> {
  private final gv.a<AsyncParcelableStore> appProvider;

  private final gv.a<String> appNameProvider;

  private final gv.a<HashUtils> documentProvider;

  public DialogPresenterFactory(gv.a<AsyncParcelableStore> appProvider,
      gv.a<String> appNameProvider, gv.a<HashUtils> documentProvider) {
    this.appProvider = appProvider;
    this.appNameProvider = appNameProvider;
    this.documentProvider = documentProvider;
  }

  public static DialogPresenterFactory create(gv.a<AsyncParcelableStore> appProvider,
      gv.a<String> appNameProvider, gv.a<HashUtils> documentProvider) {
    return new DialogPresenterFactory(appProvider, appNameProvider, documentProvider);
  }

  public static FeedsCache newInstance(AsyncParcelableStore asyncParcelableStore,
      gv.a<String> appName, HashUtils hashUtils) {
    return new FeedsCache(asyncParcelableStore, appName, hashUtils);
  }

  @Override
  public FeedsCache get() {
    // Store and hash utils are resolved at each call, while the app name is passed as a provider,
    // so reading it is left to FeedsCache.
    return newInstance(appProvider.get(), appNameProvider, documentProvider.get());
  }
}
