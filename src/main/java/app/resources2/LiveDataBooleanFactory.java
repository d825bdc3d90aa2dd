/*
 * Dagger factory that builds a new ThemedDialogBuilder around the LiveData<Boolean> its provider
 * returns, asking the provider again on each get() call; newInstance lets code that already holds
 * the LiveData build the builder without the factory.
 */
package app.resources2;

import androidx.lifecycle.LiveData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LiveDataBooleanFactory implements Factory<ThemedDialogBuilder> {
  private final Provider<LiveData<Boolean>> liveDataProvider;

  public LiveDataBooleanFactory(Provider<LiveData<Boolean>> liveDataProvider) {
    this.liveDataProvider = liveDataProvider;
  }

  public static LiveDataBooleanFactory create(Provider<LiveData<Boolean>> liveDataProvider) {
    return new LiveDataBooleanFactory(liveDataProvider);
  }

  public static ThemedDialogBuilder newInstance(LiveData<Boolean> liveData) {
    return new ThemedDialogBuilder(liveData);
  }

  @Override
  public ThemedDialogBuilder get() {
    return newInstance(liveDataProvider.get());
  }
}
