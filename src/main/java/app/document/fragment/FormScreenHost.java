package app.document.fragment;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.List;

/**
 * What hosts a form screen (its record's ActionManager): it is told the selected segment, takes the
 * actions of a legacy-parameter form, and keeps where to return after an action.
 */
public interface FormScreenHost {

    void onSegmentSelected(int position);

    void onChildAction(ActionModel action, List<? extends ParamValue<?>> params);

    void saveReturnState(String returnScreen, List<? extends ParamValue<?>> returnParams, String returnDocumentId);
}
