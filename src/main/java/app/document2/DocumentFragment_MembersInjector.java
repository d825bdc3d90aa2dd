package app.document2;

import androidx.lifecycle.ViewModelProvider;

import rt.b;

/**
 * Fills the factory that onCreate needs to create the view model.
 */
public final class DocumentFragment_MembersInjector implements b<DocumentFragment> {
    public static void injectViewModelFactory(final DocumentFragment instance, final ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
