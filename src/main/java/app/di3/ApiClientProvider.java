package app.di3;

public final class ApiClientProvider implements tt.e<fu.u_2> {

    private final AppModule module;


    public ApiClientProvider(AppModule module) {
        this.module = module;
    }


    public static ApiClientProvider create(AppModule module) {
        return new ApiClientProvider(module);
    }


    /**
     * Yields fu.u_2 from module.provideExecutor; DefaultHttpClientProvider supplies the same type
     * from another source.
     */
    public static fu.u_2 provideApiClient(AppModule module) {
        return tt.j.f(module.provideExecutor());
    }


    @Override
    public fu.u_2 get() {
        return provideApiClient(module);
    }

}
