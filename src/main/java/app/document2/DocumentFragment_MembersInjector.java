/*
 * Dagger members injector for DocumentFragment. injectMembers takes a factory from the provider
 * and writes it into the fragment's viewModelFactory field; the static injectViewModelFactory
 * writes to that field from another class, so the field cannot be private.
 */
package app.document2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DocumentFragment_MembersInjector implements MembersInjector<DocumentFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DocumentFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<DocumentFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DocumentFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(DocumentFragment instance) {
        // The provider is asked on every call, so each injected fragment gets whatever the
        // provider yields at that moment.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(final DocumentFragment instance, final ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
