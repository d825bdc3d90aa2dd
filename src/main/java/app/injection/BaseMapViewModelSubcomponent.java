package app.injection;

import com.zennetec.mobilesky.ui.documents.templates.map.BaseMapViewModel;

import dagger.android.AndroidInjector;

/**
 * Injector for BaseMapViewModel (the map template screen); Factory creates one per injected instance.
 */
public interface BaseMapViewModelSubcomponent extends AndroidInjector<BaseMapViewModel> {
    interface Factory extends AndroidInjector.Factory<BaseMapViewModel> {}
}
