/*
 * Sends usage signals and search result clicks to the instance's analytics endpoints. The public
 * methods build a request through MobileApi and hand it to send, which runs it on the IO
 * scheduler.
 */
package com.zennetec.sdk.analytics;

import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;

import java.util.HashMap;
import java.util.Map;

import api.MobileApi;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Sends usage signals and search result clicks to the instance's analytics endpoints, in the
 * background; a failed send is logged and dropped.
 */
public class AnalyticsService {

    private final MobileApi api;

    public AnalyticsService(MobileApi api) {
        this.api = api;
    }

    /**
     * Null subject, target or detail leave their key out of the body; value is always sent, as
     * decimal text, so 3 becomes "3".
     */
    public void sendSignal(String domain, String subject, String target, String detail, int value) {
        Map<String, String> body = new HashMap<>();
        putIfPresent(body, "subject", subject);
        putIfPresent(body, "target", target);
        putIfPresent(body, "detail", detail);
        body.put("value", String.valueOf(value));
        send(api.sendAnalytic(domain, body));
    }

    public void sendClick(String domain, String subject, String target, int clickIndex, ClickedSignal clickedSignal) {
        send(api.publishResultClicked(domain, subject, target, clickIndex, clickedSignal));
    }

    /**
     * Like sendSignal, but with no target and no value key at all.
     */
    public void sendEventWithDetail(String domain, String subject, String detail) {
        Map<String, String> body = new HashMap<>();
        putIfPresent(body, "subject", subject);
        putIfPresent(body, "detail", detail);
        send(api.sendAnalytic(domain, body));
    }

    private static void putIfPresent(Map<String, String> body, String key, String value) {
        if (value != null) {
            body.put(key, value);
        }
    }

    /**
     * subscribeOn(Schedulers.io()) runs the network call off the caller's thread; an error only
     * reaches the warning log.
     */
    private static void send(Completable request) {
        request.subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.v("Analytics signal sent"), throwable -> Timber.w(throwable, "Analytics signal not sent"));
    }
}
