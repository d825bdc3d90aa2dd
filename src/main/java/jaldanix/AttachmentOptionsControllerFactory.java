package jaldanix;

import gv.a;

import java.util.Map;

import tt.e;

/**
 * Builds a new controller on every get. It reads the handler map from the provider at that moment.
 * newInstance lets callers pass a map directly.
 */
public final class AttachmentOptionsControllerFactory implements e<AttachmentOptionsController> {
    private final a<Map<Integer, AttachmentOptionsController.AttachmentHandler>> provider;

    public AttachmentOptionsControllerFactory(a<Map<Integer, AttachmentOptionsController.AttachmentHandler>> provider2) {
        this.provider = provider2;
    }

    public static AttachmentOptionsControllerFactory create(a<Map<Integer, AttachmentOptionsController.AttachmentHandler>> provider2) {
        return new AttachmentOptionsControllerFactory(provider2);
    }

    public static AttachmentOptionsController newInstance(Map<Integer, AttachmentOptionsController.AttachmentHandler> map) {
        return new AttachmentOptionsController(map);
    }

    @Override
    public AttachmentOptionsController get() {
        return newInstance(this.provider.get());
    }
}
