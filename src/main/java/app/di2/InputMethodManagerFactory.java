/*
 * Provides the InputMethodManager for a Context: get takes the Context from its provider and
 * routes it, with the stored module, through provideInputMethodManager to
 * AppModule.getInputMethodManager.
 */
package app.di2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InputMethodManagerFactory implements Factory<InputMethodManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public InputMethodManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputMethodManager get() {
    return provideInputMethodManager(module, contextProvider.get());
  }

  public static InputMethodManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new InputMethodManagerFactory(module, contextProvider);
  }

  /**
   * Callers supply the module and the context directly.
   */
  public static InputMethodManager provideInputMethodManager(AppModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when getInputMethodManager returns
    // null, so injection never receives a null manager.
    return Preconditions.checkNotNullFromProvides(instance.getInputMethodManager(context));
  }
}
