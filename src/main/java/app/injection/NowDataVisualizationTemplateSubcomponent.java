package app.injection;

import app.chart2.NowDataVisualizationTemplateFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for NowDataVisualizationTemplateFragment; Factory creates one per injected instance.
 */
public interface NowDataVisualizationTemplateSubcomponent extends AndroidInjector<NowDataVisualizationTemplateFragment> {
  interface Factory extends AndroidInjector.Factory<NowDataVisualizationTemplateFragment> {}
}
