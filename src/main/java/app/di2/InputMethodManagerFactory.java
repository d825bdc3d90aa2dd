package app.di2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import tt.j;

public final class InputMethodManagerFactory implements tt.e<InputMethodManager> {

  /**
   * Static only; callers supply the module and the context directly.
   */
  public static InputMethodManager provideInputMethodManager(AppModule instance, Context context) {
    return j.f(instance.getInputMethodManager(context));
  }
}
