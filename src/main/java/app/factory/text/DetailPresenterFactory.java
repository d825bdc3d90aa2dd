/*
 * Dagger factory that builds a new DetailPresenter from a DetailSource and a TitleText, resolving
 * both from providers on each request.
 */
package app.factory.text;

import detail.DetailSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailPresenterFactory implements Factory<DetailPresenter> {
    private final Provider<DetailSource> sourceProvider;

    private final Provider<TitleText> labelProvider;

    public DetailPresenterFactory(Provider<DetailSource> sourceProvider, Provider<TitleText> labelProvider) {
        this.sourceProvider = sourceProvider;
        this.labelProvider = labelProvider;
    }

    public static DetailPresenterFactory create(
            Provider<DetailSource> sourceProvider, Provider<TitleText> labelProvider) {
        return new DetailPresenterFactory(sourceProvider, labelProvider);
    }

    public static DetailPresenter newInstance(DetailSource source, TitleText label) {
        return new DetailPresenter(source, label);
    }

    @Override
    public DetailPresenter get() {
        // Java evaluates arguments left to right, so the source is resolved before the label. If
        // either provider throws, no presenter is built.
        return newInstance(sourceProvider.get(), labelProvider.get());
    }
}
