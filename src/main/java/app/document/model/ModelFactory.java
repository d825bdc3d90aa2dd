/*
 * Builds an AttachmentRepository around a ParameterDocumentViewModel. get() resolves the view
 * model from the provider each time it is called, so each repository receives whatever that
 * provider yields at that moment. newInstance accepts a view model the caller has already
 * resolved.
 */
package app.document.model;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ModelFactory implements Factory<AttachmentRepository> {

    private final Provider<ParameterDocumentViewModel> modelProvider;

    public ModelFactory(Provider<ParameterDocumentViewModel> provider) {
        this.modelProvider = provider;
    }

    public static ModelFactory create(Provider<ParameterDocumentViewModel> provider) {
        return new ModelFactory(provider);
    }

    public static AttachmentRepository newInstance(ParameterDocumentViewModel parameterDocumentViewModel) {
        return new AttachmentRepository(parameterDocumentViewModel);
    }

    @Override // javax.inject.Provider
    public AttachmentRepository get() {
        return newInstance(this.modelProvider.get());
    }
}
