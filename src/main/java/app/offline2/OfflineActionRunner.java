/*
 * Runs offline actions as scripts. evaluateScript joins runScript, which calls the
 * TemplateViewHolder evaluator, loadScript, which calls the script engine in the
 * OFFLINE_V1_SCRIPTS environment, and start and end log lines into one chain tagged with the
 * action name. sendDocument builds its parameters from the first ScriptDataBridge, and
 * executeWriteBack builds them from the write-back body and metadata. Both paths pass the result
 * to a check that treats the exact text "unchanged", quotes included, as no change.
 */
package app.offline2;

import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.scripts.MisaLioScriptExecutionException;

import app.document.ScriptEnvironmentType;
import app.document.ScriptRepository;
import app.document.ScriptResultError;
import app.document.UIRuleErrorType;

import attachment.TemplateViewHolder;

import java.util.List;

public class OfflineActionRunner implements WriteBackDocumentSender {
    private ScriptRepository scriptEngine;
    private com.google.gson.f gson;
    private TemplateViewHolder evaluator;
    private final iu.h<String, fu.z<? extends String>> scriptLoader = this::loadScript;

    OfflineActionRunner(ScriptRepository scriptEngine, com.google.gson.f gson, TemplateViewHolder evaluator) {
        this.scriptEngine = scriptEngine;
        this.gson = gson;
        this.evaluator = evaluator;
    }

    @Override
    public fu.m<String> sendDocument(ActionMetadataModel actionMetaData, String document, List<? extends ScriptDataBridge> attachments, String writeBackArgsJsonString) {
        // Only the first bridge is read, so an empty list is rejected before indexing, and any
        // later bridges are ignored.
        if (attachments.isEmpty()) {
            return fu.m.n(new Throwable("Offline attachment list is empty"));
        }
        ScriptDataBridge dataBridge = attachments.get(0);
        // Parameter order is fixed: the document, then the serialized record, fields, values,
        // attachment and context; runScript forwards the array unchanged to evaluator.evaluate.
        return evaluateScript(actionMetaData,
                document,
                gson.t(dataBridge.getRecord()),
                gson.t(dataBridge.getFields()),
                gson.t(dataBridge.getValues()),
                gson.t(dataBridge.getAttachment()),
                gson.t(dataBridge.getContext()))
                .s(OfflineActionRunner::isDocumentChanged);
    }

    public fu.m<String> executeWriteBack(String response, ActionMetadataModel actionMetadata, PostWriteBackActionBody body) {
        if (actionMetadata == null) {
            return fu.m.n(new Throwable("ActionMetadataModel is null. Unable to process offline action"));
        }

        // Here the parameters are the response followed by the serialized body and metadata: three
        // in all, against six from sendDocument.
        return evaluateScript(actionMetadata,
                response,
                gson.t(body),
                gson.t(actionMetadata))
                .s(OfflineActionRunner::isDocumentChangedResult);
    }

    private fu.v<String> evaluateScript(ActionMetadataModel actionMetaData, String... params) {
        // The name is read once and shared by both log lines.
        final String name = actionMetaData.getName();
        return fu.v.y(() -> runScript(actionMetaData, params))
                .p((v) -> logStart(name, v))
                .t(scriptLoader)
                .I("\"unchanged\"")
                .p((v) -> logEnd(name, v))
                .C(dv.a.d());
    }

    private String runScript(ActionMetadataModel actionMetaData, String[] params) throws Exception {
        return evaluator.evaluate(actionMetaData, params);
    }

    private static boolean isDocumentChangedResult(String result) throws Throwable {
        // The comparison includes the quotes. A result of "unchanged" in quotes counts as no
        // change, while the bare word unchanged counts as a change.
        final boolean changed = !result.equals("\"unchanged\"");
        if (!changed) {
            p20.a.l("Unchanged document - proceeding");
        }

        return changed;
    }

    /**
     * Same rule as isDocumentChangedResult, applied on the sendDocument path.
     */
    private static boolean isDocumentChanged(String changed) throws Throwable {
        boolean isChanged = !changed.equals("\"unchanged\"");
        if (!isChanged) {
            p20.a.l("Unchanged document - proceeding");
        }
        return isChanged;
    }

    /**
     * The value passed in is not used; the log line carries only the action name.
     */
    private static void logStart(final String name, final String ignored) throws Throwable {
        p20.a.b("------> %s javascript evaluation started", name);
    }

    private static void logEnd(final String name, final String ignored) throws Throwable {
        p20.a.b("<------ %s javascript evaluation completed", name);
    }

    private String checkResult(final String result) throws MisaLioScriptExecutionException {
        // The literal text "null" is rejected along with null and empty, so a script that returns
        // nothing fails with MisaLioScriptExecutionException.
        if (result == null || result.isEmpty() || result.equals("null")) {
            throw new MisaLioScriptExecutionException(new ScriptResultError("Invalid offline execution result",
                    "Result was " + result, UIRuleErrorType.General, null));
        }
        return result;
    }

    private String fromJson(String json) throws Throwable {
        return gson.j(json, String.class);
    }

    /**
     * The engine's result goes through fromJson and then checkResult, so an empty or "null" result
     * fails here and not later.
     */
    private fu.z<? extends String> loadScript(final String method) throws Throwable {
        return scriptEngine.execute(ScriptEnvironmentType.OFFLINE_V1_SCRIPTS, method)
                .B(this::fromJson)
                .B(this::checkResult);
    }
}
