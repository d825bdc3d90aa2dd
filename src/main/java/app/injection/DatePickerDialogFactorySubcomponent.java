/*
 * Declares an injector for DatePickerDialogFactory instances and the Factory that creates one per
 * instance.
 */
package app.injection;

import app.pickers.DatePickerDialogFactory;

import dagger.android.AndroidInjector;

public interface DatePickerDialogFactorySubcomponent extends AndroidInjector<DatePickerDialogFactory> {
  interface Factory extends AndroidInjector.Factory<DatePickerDialogFactory> {}
}
