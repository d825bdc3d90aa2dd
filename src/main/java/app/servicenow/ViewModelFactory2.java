/*
 * Creates an AgentViewModel from a RestClient for the dependency graph, building a new view model
 * on each get().
 */
package app.servicenow;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for {@link AgentViewModel}.
 */
public final class ViewModelFactory2 implements Factory<AgentViewModel> {
    
    private final Provider<RestClient> provider;

    public ViewModelFactory2(Provider<RestClient> provider) {
        this.provider = provider;
    }

    public static ViewModelFactory2 create(Provider<RestClient> provider) {
        return new ViewModelFactory2(provider);
    }

    public static AgentViewModel provideViewModel(RestClient restClient) {
        return new AgentViewModel(restClient);
    }

    @Override 
    public AgentViewModel get() {
        // Resolves the RestClient at call time, not when the factory is built.
        return provideViewModel(this.provider.get());
    }

}
