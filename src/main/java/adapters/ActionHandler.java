/*
 * Callback contract with three entry points: an event with a string and a map of values, a
 * redirection, and an action model with two strings.
 */
package adapters;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Map;

public interface ActionHandler {
  void onEvent(String s, Map<String, Object> map);

  void onRedirect(Redirection a);

  void onAction(ActionModel a, String s, String s1);
}
