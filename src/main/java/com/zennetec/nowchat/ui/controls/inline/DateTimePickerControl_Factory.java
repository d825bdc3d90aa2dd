/*
 * Dagger factory for DateTimePickerControl, which needs the same interaction handler and
 * date-format helper pair as the date and time picker factories. get() reads both providers on
 * each call and passes them to newInstance, which calls the constructor; create() just wraps this
 * factory's constructor.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DateTimePickerControl_Factory implements Factory<DateTimePickerControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<DateFormatUtils> dateUtilsProvider;

  public DateTimePickerControl_Factory(Provider<UIInteractionHandler> interactionHandlerProvider, Provider<DateFormatUtils> dateUtilsProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public DateTimePickerControl get() {
    // The two types differ, so swapping them here would not compile; each call yields a new
    // control.
    return newInstance(interactionHandlerProvider.get(), dateUtilsProvider.get());
  }

  public static DateTimePickerControl_Factory create(Provider<UIInteractionHandler> interactionHandlerProvider, Provider<DateFormatUtils> dateUtilsProvider) {
    return new DateTimePickerControl_Factory(interactionHandlerProvider, dateUtilsProvider);
  }

  public static DateTimePickerControl newInstance(UIInteractionHandler interactionHandler, DateFormatUtils dateUtils) {
    return new DateTimePickerControl(interactionHandler, dateUtils);
  }
}
