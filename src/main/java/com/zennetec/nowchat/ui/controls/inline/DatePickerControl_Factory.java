/*
 * Dagger factory for DatePickerControl, holding providers for the interaction handler and the
 * date-format helper. get() reads both and builds a new control through newInstance, which calls
 * the control's constructor; create() wraps this factory's constructor.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatePickerControl_Factory implements Factory<DatePickerControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<DateFormatUtils> dateUtilsProvider;

  public DatePickerControl_Factory(Provider<UIInteractionHandler> interactionHandlerProvider, Provider<DateFormatUtils> dateUtilsProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public DatePickerControl get() {
    // The handler goes first because DatePickerControl passes it on to its base class, and it
    // takes the date helper second.
    return newInstance(interactionHandlerProvider.get(), dateUtilsProvider.get());
  }

  public static DatePickerControl_Factory create(Provider<UIInteractionHandler> interactionHandlerProvider, Provider<DateFormatUtils> dateUtilsProvider) {
    return new DatePickerControl_Factory(interactionHandlerProvider, dateUtilsProvider);
  }

  public static DatePickerControl newInstance(UIInteractionHandler interactionHandler, DateFormatUtils dateUtils) {
    return new DatePickerControl(interactionHandler, dateUtils);
  }
}
