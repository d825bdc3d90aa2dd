/*
 * Dagger factory for TimePickerControl, taking the same interaction handler and date-format helper
 * as the date picker factory. get() reads both providers on each call and passes them to
 * newInstance, which calls the constructor; create() wraps this factory's constructor.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimePickerControl_Factory implements Factory<TimePickerControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<DateFormatUtils> dateUtilsProvider;

  public TimePickerControl_Factory(Provider<UIInteractionHandler> interactionHandlerProvider, Provider<DateFormatUtils> dateUtilsProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public TimePickerControl get() {
    // The handler comes first because TimePickerControl forwards it to its base class, and the
    // date helper comes second.
    return newInstance(interactionHandlerProvider.get(), dateUtilsProvider.get());
  }

  public static TimePickerControl_Factory create(Provider<UIInteractionHandler> interactionHandlerProvider, Provider<DateFormatUtils> dateUtilsProvider) {
    return new TimePickerControl_Factory(interactionHandlerProvider, dateUtilsProvider);
  }

  public static TimePickerControl newInstance(UIInteractionHandler interactionHandler, DateFormatUtils dateUtils) {
    return new TimePickerControl(interactionHandler, dateUtils);
  }
}
