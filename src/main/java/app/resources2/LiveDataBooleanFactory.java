package app.resources2;

import androidx.lifecycle.LiveData;

public final class LiveDataBooleanFactory implements tt.e<ThemedDialogBuilder> {
  private final gv.a<LiveData<Boolean>> liveDataProvider;

  public LiveDataBooleanFactory(gv.a<LiveData<Boolean>> liveDataProvider) {
    this.liveDataProvider = liveDataProvider;
  }

  public static LiveDataBooleanFactory create(gv.a<LiveData<Boolean>> liveDataProvider) {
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
