package app.di2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class InputMethodManagerFactory implements Factory<InputMethodManager> {

  /**
   * Static only; callers supply the module and the context directly.
   */
  public static InputMethodManager provideInputMethodManager(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getInputMethodManager(context));
  }
}
