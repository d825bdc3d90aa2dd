/*
 * Callback that receives the action model of a clicked footer action.
 */
package app.footer;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

public interface ActionListener {
  void onActionClicked(ActionModel actionModel);
}
