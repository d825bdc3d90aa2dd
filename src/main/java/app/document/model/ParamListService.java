/*
 * Fetches ParamList results through one of two clients reached via a ServiceNowManager and
 * delivers them as Single values. Each query first checks that the client it needs exists, turning
 * a missing one into Single.error. It then unwraps the ListResponse to its list, runs the request
 * on the RxJava io scheduler and emits on the Android main thread. Only queryParamListWithScript
 * consults the OfflineModeController, so that field must be set before the method is called, as
 * ParamListServiceFactory does right after construction.
 */
package app.document.model;

import app.resources2.OfflineModeController;
import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;
import app.document.DocumentRepository2;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.responces.ListResponse;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import java.util.List;

public class ParamListService {

    /**
     * Package-private and assigned from outside after construction rather than through the
     * constructor. It stays null until ParamListServiceMembersInjector.injectConfig runs.
     */
    OfflineModeController config;

    private final ServiceNowManager client;

    public ParamListService(ServiceNowManager serviceNowManager) {
        this.client = serviceNowManager;
    }

    /**
     * A null RestClient yields Single.error with a Throwable rather than an exception thrown from this
     * method. Callers therefore see it through the same path as a failed request.
     */
    public Single<ParamList> queryParamList(String str, String str2, List<? extends ParamValue<?>> list, String str3, String str4) {
        RestClient syncComponent = this.client.getSyncComponent();
        if (syncComponent == null) {
            return Single.error(new Throwable("Could not retrieve RestClient"));
        }
        // subscribeOn puts the request on the io scheduler wherever it appears in the chain, while
        // observeOn moves the result and any error to the main thread. Subscribers can therefore
        // update the UI from their callbacks.
        return syncComponent.fetchParamList(str, str2, list, str3, str4).map(ListResponse::getList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ParamList> queryParamListWithScript(String str, String str2, List<? extends ParamValue<?>> list, String str3, String str4, final String str5, final int i, final String str6) {
        // Offline mode queries the script client instead of the REST client
        if (this.config.isOffline()) {
            // Offline results come from the DocumentRepository2 that getCacheStatus returns. A
            // null there fails the Single with a message distinct from the RestClient one, so the
            // two failures can be told apart.
            DocumentRepository2 cacheStatus = this.client.getCacheStatus();
            if (cacheStatus == null) {
                return Single.error(new Throwable("Unable to get MobileScriptClient"));
            }
            return cacheStatus.getSearchFilterList(str, str2, list, str4, str5, i).map(ListResponse::getList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        RestClient syncComponent = this.client.getSyncComponent();
        if (syncComponent == null) {
            return Single.error(new Throwable("Could not retrieve RestClient"));
        }
        return syncComponent.fetchParamListWithScript(str, str2, list, str3, str4, str5, i, str6).map(ListResponse::getList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Always uses the REST client, with no offline check, so unlike queryParamListWithScript it
     * does not read config.
     */
    public Single<ParamList> queryParamListRest(String str, String str2, List<? extends ParamValue<?>> list, String str3, String str4, final String str5, final int i, final String str6) {
        RestClient syncComponent = this.client.getSyncComponent();
        if (syncComponent == null) {
            return Single.error(new Throwable("Could not retrieve RestClient"));
        }
        return syncComponent.fetchParamListRest(str, str2, list, str3, str4, str5, i, str6).map(ListResponse::getList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
