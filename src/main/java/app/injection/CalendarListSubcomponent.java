/*
 * Injector for CalendarListFragment, with a Factory that creates one for each fragment instance.
 */
package app.injection;

import app.calendar.selection.CalendarListFragment;

import dagger.android.AndroidInjector;

public interface CalendarListSubcomponent extends AndroidInjector<CalendarListFragment> {
    interface Factory extends AndroidInjector.Factory<CalendarListFragment> {}
}
