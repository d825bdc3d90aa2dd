/*
 * Builds a ReferenceListPager from a DocumentRulesProcessor, a ReleaseCodename, a
 * ReferenceParameterSource and an SgvItemsBuilder. get() resolves only the ReleaseCodename and
 * SgvItemsBuilder providers and forwards the other two as providers, so the pager fetches the
 * rules processor and parameter source itself. newInstance follows the same pattern: provider,
 * value, provider, value.
 */
package app.document.model;

import app.servicenow.ReferenceParameterSource;
import app.servicenow.ReleaseCodename;
import app.misalio.DocumentRulesProcessor;
import com.zennetec.mobilesky.utils.SgvItemsBuilder;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServiceFactory implements Factory<ReferenceListPager> {

    private final Provider<DocumentRulesProcessor> contextProvider;

    private final Provider<ReleaseCodename> hostProvider;

    private final Provider<ReferenceParameterSource> gatewayProvider;

    private final Provider<SgvItemsBuilder> utilsProvider;

    public ServiceFactory(Provider<DocumentRulesProcessor> provider, Provider<ReleaseCodename> provider2, Provider<ReferenceParameterSource> provider3, Provider<SgvItemsBuilder> provider4) {
        this.contextProvider = provider;
        this.hostProvider = provider2;
        this.gatewayProvider = provider3;
        this.utilsProvider = provider4;
    }

    public static ServiceFactory create(Provider<DocumentRulesProcessor> provider, Provider<ReleaseCodename> provider2, Provider<ReferenceParameterSource> provider3, Provider<SgvItemsBuilder> provider4) {
        return new ServiceFactory(provider, provider2, provider3, provider4);
    }

    public static ReferenceListPager newInstance(Provider<DocumentRulesProcessor> provider, ReleaseCodename releaseCodename, Provider<ReferenceParameterSource> provider2, SgvItemsBuilder sgvItemsBuilder) {
        return new ReferenceListPager(provider, releaseCodename, provider2, sgvItemsBuilder);
    }

    @Override // javax.inject.Provider
    public ReferenceListPager get() {
        // Two of the four arguments are provider fields passed as is. Calling get() on either
        // would not compile against newInstance, whose first and third parameters are Provider
        // types.
        return newInstance(this.contextProvider, this.hostProvider.get(), this.gatewayProvider, this.utilsProvider.get());
    }
}
