package app.servicenow;

/**
 * Factory for {@link AgentViewModel}.
 */
public final class ViewModelFactory2 implements tt.e<AgentViewModel> {
    
    private final gv.a<RestClient> provider;

    public ViewModelFactory2(gv.a<RestClient> provider) {
        this.provider = provider;
    }

    public static ViewModelFactory2 create(gv.a<RestClient> provider) {
        return new ViewModelFactory2(provider);
    }

    public static AgentViewModel provideViewModel(RestClient restClient) {
        return new AgentViewModel(restClient);
    }

    /**
     * Resolves the provider at each call and builds a new AgentViewModel every time.
     */
    @Override 
    public AgentViewModel get() {
        return provideViewModel(this.provider.get());
    }

}
