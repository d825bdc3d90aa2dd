package app.factory.text;

import detail.DetailSource;

/**
 * Each get() builds a new DetailPresenter from dependencies fetched at that call.
 */
public final class DetailPresenterFactory implements tt.e<DetailPresenter> {
    private final gv.a<DetailSource> sourceProvider;

    private final gv.a<TitleText> labelProvider;

    public DetailPresenterFactory(gv.a<DetailSource> sourceProvider, gv.a<TitleText> labelProvider) {
        this.sourceProvider = sourceProvider;
        this.labelProvider = labelProvider;
    }

    public static DetailPresenterFactory create(
            gv.a<DetailSource> sourceProvider, gv.a<TitleText> labelProvider) {
        return new DetailPresenterFactory(sourceProvider, labelProvider);
    }

    public static DetailPresenter newInstance(DetailSource source, TitleText label) {
        return new DetailPresenter(source, label);
    }

    @Override
    public DetailPresenter get() {
        // The source is fetched before the label, and both are fetched on every call.
        return newInstance(sourceProvider.get(), labelProvider.get());
    }
}
