/*
 * Dagger members injector that sets a Client's colors field to the h value from its provider.
 */
package app.injection4;

import gr.h;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class ClientInjector implements MembersInjector<Client> {
    private final Provider<h> clientProvider;

    public ClientInjector(Provider<h> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public void injectMembers(Client instance) {
        injectClient(instance, clientProvider.get());
    }

    /**
     * Static form for callers that already hold the h value.
     */
    public static void injectClient(Client instance, h client) {
        instance.colors = client;
    }
}
