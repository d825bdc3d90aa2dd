package app.factory.text;

/**
 * Each get() builds a new TitleText.
 */
public final class TitleTextFactory implements tt.e<TitleText> {
    private final gv.a<String> cornerRadius2Provider;

    public TitleTextFactory(gv.a<String> cornerRadius2Provider) {
        this.cornerRadius2Provider = cornerRadius2Provider;
    }

    public static TitleTextFactory create(gv.a<String> cornerRadius2Provider) {
        return new TitleTextFactory(cornerRadius2Provider);
    }

    /**
     * The provider is handed over as is; nothing is fetched from it here.
     */
    public static TitleText newInstance(gv.a<String> cornerRadius2Provider) {
        return new TitleText(cornerRadius2Provider);
    }

    @Override
    public TitleText get() {
        return newInstance(cornerRadius2Provider);
    }
}
