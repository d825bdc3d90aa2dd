/*
 * Dagger factory for AttachmentOptionsController. get reads the handler map from the provider and
 * wraps it in a new controller, newInstance builds one from a map directly, and create wraps a
 * provider in a factory.
 */
package jaldanix;

import javax.inject.Provider;

import java.util.Map;

import dagger.internal.Factory;

public final class AttachmentOptionsControllerFactory implements Factory<AttachmentOptionsController> {
    private final Provider<Map<Integer, AttachmentOptionsController.AttachmentHandler>> provider;

    public AttachmentOptionsControllerFactory(Provider<Map<Integer, AttachmentOptionsController.AttachmentHandler>> provider2) {
        this.provider = provider2;
    }

    public static AttachmentOptionsControllerFactory create(Provider<Map<Integer, AttachmentOptionsController.AttachmentHandler>> provider2) {
        return new AttachmentOptionsControllerFactory(provider2);
    }

    public static AttachmentOptionsController newInstance(Map<Integer, AttachmentOptionsController.AttachmentHandler> map) {
        return new AttachmentOptionsController(map);
    }

    @Override
    public AttachmentOptionsController get() {
        // Nothing is cached, so each call yields a separate controller with its own attach and
        // detach state.
        return newInstance(this.provider.get());
    }
}
