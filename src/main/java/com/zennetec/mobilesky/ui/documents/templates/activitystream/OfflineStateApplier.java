/*
 * Copies each activity stream item's offline-modified flag onto that item's activity model, group
 * by group. The models change in place, and the same list is returned.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamItem;

import java.util.List;

class OfflineStateApplier {

    /**
     * A null list, or a group whose item list is null, throws NullPointerException in the loop.
     */
    static List<ActivityStreamGroup> propagateOfflineState(
            List<ActivityStreamGroup> activityGroups) {
        for (ActivityStreamGroup group : activityGroups) {
            for (ActivityStreamItem item : group.getItems()) {
                item.getActivityModel().setModifiedOffline(item.isModifiedOffline());
            }
        }
        return activityGroups;
    }

}
