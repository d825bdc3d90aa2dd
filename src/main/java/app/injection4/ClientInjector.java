package app.injection4;

import gr.h;
import dagger.MembersInjector;


public final class ClientInjector implements MembersInjector<Client> {
    /**
     * Overwrites any earlier value of instance.colors. A null argument is stored as is.
     */
    public static void injectClient(Client instance, h client) {
        instance.colors = client;
    }
}
