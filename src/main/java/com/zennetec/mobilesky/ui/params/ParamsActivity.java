package com.zennetec.mobilesky.ui.params;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModelProvider;

import app.document2.TextInputDialogFragment;
import app.emptystate.PinAwareActivity;
import app.paramlist.ParamsDetailFragment;
import app.ui.common.Severity;

import com.zennetec.mobilesky.ui.params.input.image.ImageInputFragment;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.signature.Signature;

import entities.OfflineWriteBackActionEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.parceler.Parcels;

import ui.signature.SignatureCaptureDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The parameters screen: asks for the values of an action's or a document's parameter fields and
 * returns them (with the redirection and the document it was opened for) to the screen that
 * started it. An action's write-back comes back as request 2222, a document's redirection as 3333.
 * Policies and symbols are not parcelable and do not travel in the intent; the fields travel as
 * their JSON. The screens are ParamsViewModel2's: the multi-entry screens show as its screen
 * state says (the other states show no screen yet), its values are the ones returned.
 * A list or search-list param's input is ParamsDetailFragment, a signature param's the
 * signature sheet (SignatureCaptureDialog). An image row's picker is ImageInputFragment (a form of one
 * image param opens on it); a tapped image leaves the row's images.
 */
public class ParamsActivity extends PinAwareActivity implements ParamsActivity2, ParamValueListener, SingleParamListener,
        ImageParameterMediator.Listener {

    private static final String EXTRA_ACTION_ID = "params_action_id";
    private static final String EXTRA_TITLE = "params_title";
    private static final String EXTRA_WRITE_BACK_ACTION = "params_write_back_action";
    private static final String EXTRA_REDIRECTION = "params_redirection";
    private static final String EXTRA_METADATA = "params_metadata";
    private static final String EXTRA_PARAMS = "params_values";
    private static final String EXTRA_CURRENT_PARAMS = "params_current_values";
    private static final String EXTRA_PREVIOUS_DOCUMENT_ID = "params_previous_document_id";
    private static final String EXTRA_MASTER_ITEM_ID = "params_master_item_id";
    private static final String EXTRA_WRITE_BACK_MASTER_ITEM_ID = "params_write_back_master_item_id";
    private static final String EXTRA_OUTBOX_ID = "outbox_id";
    private static final String EXTRA_FIELDS = "params_fields";

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private ParamsViewModel2 viewModel;

    private List<ParamValue<?>> params = new ArrayList<>();

    public static Intent createActionParamsIntent(Context context, String actionId, String title,
            ActionManager.WriteBackAction writeBackAction, Redirection redirection,
            List<ParamFieldModel> fields, List<ParamValue<?>> params, List<PolicyModel> policies,
            Map<String, Operand> symbols, String previousDocumentId,
            List<? extends ParamValue<?>> currentParams, String masterItemId,
            String writeBackMasterItemId) {
        Intent intent = baseIntent(context, redirection, actionId, title, fields, params);
        intent.putExtra(EXTRA_WRITE_BACK_ACTION, Parcels.wrap(writeBackAction));
        intent.putExtra(EXTRA_PREVIOUS_DOCUMENT_ID, previousDocumentId);
        if (currentParams != null) {
            intent.putExtra(EXTRA_CURRENT_PARAMS, new ParamValue.ParamValueListWrapper(new ArrayList<>(currentParams)));
        }
        intent.putExtra(EXTRA_MASTER_ITEM_ID, masterItemId);
        intent.putExtra(EXTRA_WRITE_BACK_MASTER_ITEM_ID, writeBackMasterItemId);
        return intent;
    }

    public static Intent createDocumentParamsIntent(Context context, Redirection redirection,
            String actionId, String title, List<ParamFieldModel> fields, List<ParamValue<?>> params,
            List<PolicyModel> policies, Map<String, Operand> symbols) {
        return baseIntent(context, redirection, actionId, title, fields, params);
    }

    /**
     * The document's parameters, returned with the document (getResultMetadata).
     */
    public static Intent newIntent(Context context, DocumentMetadata metadata, Redirection redirection,
            String title, List<ParamFieldModel> fields, List<? extends ParamValue<?>> params,
            List<PolicyModel> policies, Map<String, Operand> symbols) {
        Intent intent = baseIntent(context, redirection, metadata == null ? null : metadata.getId(), title, fields,
                params == null ? null : new ArrayList<>(params));
        intent.putExtra(EXTRA_METADATA, metadata);
        return intent;
    }

    /**
     * Reopens a write-back waiting in the outbox.
     */
    public static Intent newIntent(Context context, OfflineWriteBackActionEntity item) {
        Intent intent = new Intent(context, ParamsActivity.class);
        intent.putExtra(EXTRA_OUTBOX_ID, item.id);
        intent.putExtra(EXTRA_TITLE, item.actionName);
        return intent;
    }

    private static Intent baseIntent(Context context, Redirection redirection, String actionId,
            String title, List<ParamFieldModel> fields, List<ParamValue<?>> params) {
        Intent intent = new Intent(context, ParamsActivity.class);
        intent.putExtra(EXTRA_REDIRECTION, redirection);
        intent.putExtra(EXTRA_ACTION_ID, actionId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_FIELDS, new Gson().toJson(fields));
        intent.putExtra(EXTRA_PARAMS, new ParamValue.ParamValueListWrapper(
                ParamValueFactory.buildParamValues(context, fields, params)));
        return intent;
    }

    public static List<ParamValue<?>> getParamValues(Intent data) {
        ParamValue.ParamValueListWrapper wrapper = data == null ? null : data.getParcelableExtra(EXTRA_PARAMS);
        return wrapper == null ? new ArrayList<>() : new ArrayList<>(wrapper.getParamValues());
    }

    public static List<ParamValue<?>> getResultParams(Intent data) {
        return getParamValues(data);
    }

    public static DocumentMetadata getResultMetadata(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_METADATA);
    }

    public static boolean hasRedirectionExtra(Intent data) {
        return data != null && data.hasExtra(EXTRA_REDIRECTION);
    }

    public static Parcelable getRedirectionExtra(Intent data) {
        return data.getParcelableExtra(EXTRA_REDIRECTION);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = getParamValues(getIntent());
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        setContentView(app.resources2.R.layout.activity_params);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(ParamsViewModel2.class);
        Redirection redirection = getIntent().getParcelableExtra(EXTRA_REDIRECTION);
        String fields = getIntent().getStringExtra(EXTRA_FIELDS);
        viewModel.initialize(fields == null ? new ArrayList<>() : new Gson().fromJson(fields, new TypeToken<List<ParamFieldModel>>() {}.getType()),
                params, null, null, redirection == null || redirection.getRequestContext() == null ? "" : redirection.getRequestContext(),
                getIntent().getStringExtra(EXTRA_TITLE), null, redirection);
        viewModel.getParamsConfig().setListener(this);
        if (viewModel.consumeImagePickerPending()) onOpenPicker();
        viewModel.getScreenState().observe(this, this::showScreen);
        viewModel.getSecondaryEvents().observe(this, event -> onParamsClosed());
        // Back steps through the params flow (the review back to its entries); its first screen closes it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                viewModel.navigateBack();
            }
        });
    }

    private void showScreen(ParamsScreenState state) {
        Fragment screen;
        if (state == ParamsScreenState.PARAMS_FRAGMENT) {
            screen = new ParamsFragment();
        } else if (state == ParamsScreenState.PARAM_INPUT_EDIT_TEXT_FRAGMENT) {
            showTextInput(viewModel.getSelectedOrCurrentParam());
            return;
        } else if (state == ParamsScreenState.PARAM_INPUT_LIST_FRAGMENT || state == ParamsScreenState.PARAM_INPUT_SEARCH_LIST_FRAGMENT) {
            screen = new ParamsDetailFragment();
        } else if (state == ParamsScreenState.PARAM_INPUT_SIGNATURE_FRAGMENT) {
            showSignatureInput(viewModel.getSelectedOrCurrentParam());
            return;
        } else if (state == ParamsScreenState.PARAMS_MULTI_ENTRY_FRAGMENT) {
            screen = ParamsMultiEntryFragment.newInstance();
        } else if (state == ParamsScreenState.PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT) {
            screen = ParamsMultiEntryReviewFragment.newInstance();
        } else {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(app.resources2.R.id.paramsContainer, screen)
                .commit();
    }

    /**
     * A text box param's input: TextInputDialogFragment, whose value comes back to onParamValueSelected.
     */
    private void showTextInput(Param param) {
        if (param == null || param.getParamField() == null) return;
        ParamFieldModel field = param.getParamField();
        String placeholder = field.getVisualization() == null ? null : field.getVisualization().getPlaceholder();
        Object value = param.getParamValue() == null ? null : param.getParamValue().getValue();
        TextInputDialogFragment input = (TextInputDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(TextInputDialogFragment.class.getSimpleName());
        boolean restored = input != null;
        if (!restored) input = TextInputDialogFragment.newInstance(field.getId(), ParamLabelKt.displayLabel(param), placeholder,
                value == null ? null : value.toString(), field.isMandatory(), true);
        input.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) onTextInputClosed();
        });
        if (!restored) input.show(getSupportFragmentManager(), TextInputDialogFragment.class.getSimpleName());
    }

    /**
     * A text input closed without a value (cancelled) steps back as the back key does: a form of
     * one text param closes, else the params list shows again.
     */
    private void onTextInputClosed() {
        if (isFinishing() || isChangingConfigurations()) return;
        if (viewModel.getScreenState().getValue() == ParamsScreenState.PARAM_INPUT_EDIT_TEXT_FRAGMENT) {
            viewModel.navigateBack();
        }
    }

    @Override
    public void onOpenPicker() {
        getSupportFragmentManager().beginTransaction().add(new ImageInputFragment(), ImageInputFragment.TAG).commit();
    }

    @Override
    public void onImageClicked(ImageParamValue.ImageData data) {
        ImageParamValue value = viewModel.getParamsConfig().getValue();
        if (value == null) return;
        ArrayList<ImageParamValue.ImageData> images = new ArrayList<>(value.getImageData());
        images.remove(data);
        viewModel.saveValue(new ImageParamValue(value.getId(), images));
    }

    /**
     * A signature param's input: the signature sheet. The param is both fields of its signature,
     * so its drawing (an image) or a typed name comes back to onValueSelected as the param's value.
     */
    private void showSignatureInput(Param param) {
        if (param == null || param.getParamField() == null) return;
        Signature signature = new Signature();
        signature.setSignatureFieldId(param.getParamField().getId());
        signature.setTypedNameFieldId(param.getParamField().getId());
        SignatureCaptureDialog.show(getSupportFragmentManager(), signature);
    }

    /**
     * A value typed on an input screen: saved on its row, then back to the params list. A form
     * of one param opens on that param's input (as back closes it), so its value submits the form.
     */
    @Override
    public void onParamValueSelected(ParamValue<?> value) {
        if (value == null) return;
        viewModel.saveValue(value);
        if (viewModel.getParamsHolder().getParams().size() == 1) {
            onParamsSaved();
            return;
        }
        viewModel.finishEditing();
    }

    @Override
    public void onValueSelected(ParamValue<?> value) {
        onParamValueSelected(value);
    }

    /**
     * Returns the values with what the screen was opened for, so the caller can go on; while a
     * mandatory param is empty (or the params still load) the form stays open with its message.
     */
    @Override
    public void onParamsSaved() {
        if (viewModel != null && !viewModel.isReadyToSubmit()) {
            CustomSnackbar.makeWithResId(app.resources2.R.string.err_mandatory_value, Severity.ERROR, null)
                    .showOnView(findViewById(app.resources2.R.id.paramsContainer));
            return;
        }
        Intent result = new Intent();
        if (getIntent().getExtras() != null) {
            result.putExtras(getIntent().getExtras());
        }
        if (viewModel != null) {
            params = new ArrayList<>(viewModel.getValues());
        }
        result.putExtra(EXTRA_PARAMS, new ParamValue.ParamValueListWrapper(params));
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onParamsClosed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
