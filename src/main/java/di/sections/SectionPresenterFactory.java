/*
 * Produces a new MentionsViewModel on each get, built from a mention repository, an
 * OfflineModeController and a ReleaseCodename, each resolved from its provider at that moment.
 * newInstance builds the same view model from values the caller already has, and create wraps the
 * three providers in a new factory. Two view models share a dependency only when its provider
 * returns the same instance.
 */
package di.sections;

import app.resources2.OfflineModeController;

import app.document.model.MentionRepository;

import app.servicenow.ReleaseCodename;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionPresenterFactory implements Factory<MentionsViewModel> {
    private final Provider<MentionRepository> mentionRepositoryProvider;
    /**
     * Supplies the OfflineModeController that becomes the view model's offline controller
     * argument.
     */
    private final Provider<OfflineModeController> configProvider;
    private final Provider<ReleaseCodename> releaseCodenameProvider;

    public SectionPresenterFactory(Provider<MentionRepository> mentionRepositoryProvider,
                                   Provider<OfflineModeController> configProvider,
                                   Provider<ReleaseCodename> releaseCodenameProvider) {
        this.mentionRepositoryProvider = mentionRepositoryProvider;
        this.configProvider = configProvider;
        this.releaseCodenameProvider = releaseCodenameProvider;
    }

    public static SectionPresenterFactory create(Provider<MentionRepository> mentionRepositoryProvider,
                                                 Provider<OfflineModeController> configProvider,
                                                 Provider<ReleaseCodename> releaseCodenameProvider) {
        return new SectionPresenterFactory(mentionRepositoryProvider, configProvider, releaseCodenameProvider);
    }

    /**
     * Arguments keep the view model constructor's order: repository, offline controller, release
     * codename.
     */
    public static MentionsViewModel newInstance(MentionRepository mentionRepository,
                                                OfflineModeController offlineModeController,
                                                ReleaseCodename releaseCodename) {
        return new MentionsViewModel(mentionRepository, offlineModeController, releaseCodename);
    }

    @Override
    public MentionsViewModel get() {
        return newInstance(mentionRepositoryProvider.get(), configProvider.get(), releaseCodenameProvider.get());
    }
}
