package di.sections;

import app.resources2.OfflineModeController;

import app.document.model.MentionRepository;

import app.servicenow.ReleaseCodename;

import tt.e;

/**
 * Produces MentionsViewModel instances. Each get() resolves all three providers and returns a new
 * model, so models from separate calls are never shared.
 */
public final class SectionPresenterFactory implements e<MentionsViewModel> {
    private final gv.a<MentionRepository> mentionRepositoryProvider;
    private final gv.a<OfflineModeController> configProvider;
    private final gv.a<ReleaseCodename> releaseCodenameProvider;

    public SectionPresenterFactory(gv.a<MentionRepository> mentionRepositoryProvider,
                                   gv.a<OfflineModeController> configProvider,
                                   gv.a<ReleaseCodename> releaseCodenameProvider) {
        this.mentionRepositoryProvider = mentionRepositoryProvider;
        this.configProvider = configProvider;
        this.releaseCodenameProvider = releaseCodenameProvider;
    }

    public static SectionPresenterFactory create(gv.a<MentionRepository> mentionRepositoryProvider,
                                                 gv.a<OfflineModeController> configProvider,
                                                 gv.a<ReleaseCodename> releaseCodenameProvider) {
        return new SectionPresenterFactory(mentionRepositoryProvider, configProvider, releaseCodenameProvider);
    }

    /**
     * The arguments are in the MentionsViewModel constructor order. Callers that already hold
     * resolved instances can use this method and skip the providers.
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
