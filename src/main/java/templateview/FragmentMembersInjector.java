/*
 * Static setters that write a template source, a theme-colors LiveData and a
 * ViewModelProvider.Factory directly into a TemplateFragment's fields; each sets one field and
 * does nothing else.
 */
package templateview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import rt.b;

import templatesource.TemplateSource;

import theme.ThemeColors;

public final class FragmentMembersInjector implements b<TemplateFragment> {
    public static void injectTemplateSource(TemplateFragment fn, TemplateSource templateSource) {
        fn.templateSource = templateSource;
    }

    public static void injectTemplateState(TemplateFragment fn, LiveData<ThemeColors> liveData) {
        fn.templateState = liveData;
    }

    public static void injectViewModelFactory(TemplateFragment fn, ViewModelProvider.Factory factory) {
        fn.viewModelFactory = factory;
    }
}
