package app.di3;

/**
 * Stateless; create() always returns the single Holder instance, built on first use.
 */
public final class DefaultHttpClientProvider implements tt.e<fu.u_2> {


    public static DefaultHttpClientProvider create() {
        return Holder.INSTANCE;
    }


    public static fu.u_2 provideDefaultHttpClient() {
        return tt.j.f(AppModule.provideMainDispatcher());
    }


    @Override
    public fu.u_2 get() {
        return provideDefaultHttpClient();
    }


    private static final class Holder {
        private static final DefaultHttpClientProvider INSTANCE = new DefaultHttpClientProvider();
    }

}
