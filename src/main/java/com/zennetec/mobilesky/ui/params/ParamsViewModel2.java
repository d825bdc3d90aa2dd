/*
 * Runs a parameter-entry screen flow. It builds one FilterCallbacks holder in initialize, either
 * directly or through loadFromOutbox from a stored outbox item, and moves screenState straight to
 * a single-input fragment when the form has exactly one param of a matching kind. Edits are saved
 * either to paramsHolder or to a cache copy that is created on first use and used by the
 * multi-entry screens; saveAllValues copies the cached values back. Whenever the holder reports
 * new params, list params that carry a default value id are checked against a sessionManager query
 * and removed if the default is missing or the query fails. Most methods dereference paramsHolder,
 * so initialize must run first.
 */
package com.zennetec.mobilesky.ui.params;

import static com.zennetec.mobilesky.ui.params.ParamsScreenState.PARAMS_FRAGMENT;
import static com.zennetec.mobilesky.ui.params.ParamsScreenState.PARAMS_MULTI_ENTRY_FRAGMENT;
import static com.zennetec.mobilesky.ui.params.ParamsScreenState.PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT;
import static com.zennetec.mobilesky.ui.params.ParamsScreenState.PARAM_INPUT_EDIT_TEXT_FRAGMENT;
import static com.zennetec.mobilesky.ui.params.ParamsScreenState.PARAM_INPUT_SEARCH_LIST_FRAGMENT;
import static com.zennetec.mobilesky.ui.params.ParamsScreenState.PARAM_INPUT_SIGNATURE_FRAGMENT;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.document.model.ParamListService;
import app.injection3.PerformanceTrackerFacade;
import app.trace.PerformanceTrace2;
import app.trace.TraceMetadataFactory;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.sdk.offline.OfflineStore;
import com.zennetec.sdk.offline.OutboxItem;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;

import subscriptions.SubscriptionBag;
import livedata.TriggerLiveData;
import logging.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Stream;

public class ParamsViewModel2 extends ViewModel implements FilterCallbacks.ParamsChangeListener {

    /**
     * Stored and returned as given; nothing in this class reads it.
     */
    private String lookupKey;

    private final ImageParameterMediator paramsConfig;

    private final DocumentRepository documents;

    private final SubscriptionBag disposables = new SubscriptionBag();

    private FilterCallbacks paramsHolder;  // The single set of working params/values
    private FilterCallbacks cachedParams; // Copy of paramsHolder for modification, or null
    private DateParamValue dateValue;

    /**
     * Starts true; while false, selectParamForInput and autoSelectQrParam show the progress
     * indicator.
     */
    private final MutableLiveData<Boolean> active = new MutableLiveData<>(true);

    private final MutableLiveData<ParamsScreenState> screenState = new MutableLiveData<>(PARAMS_FRAGMENT);

    /**
     * Fired by the params holder through the primary listener wired up in initialize.
     */
    private final TriggerLiveData primaryEvents = new TriggerLiveData();
    // Set by the params holder while it is busy
    public final ObservableBoolean busy = new ObservableBoolean();
    // Event for the 'back' step of params flow
    private final TriggerLiveData secondaryEvents = new TriggerLiveData();
    /**
     * Not final because resetProgress swaps in a new instance; LiveData obtained earlier from
     * getProgressVisible keeps watching the old one.
     */
    private MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();

    /**
     * Set by selectParam, selectParamForInput and autoSelectQrParam; updateStringParam edits a
     * clone of it.
     */
    private Param currentParam;
    private Param selectedParam; // Used for input screens (QR, list, etc.)

    /**
     * Updated with postValue, so it can be set from any thread and reaches observers
     * asynchronously.
     */
    private final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();

    private Redirection redirection;

    /**
     * Queued (item, new text) pairs; applyPendingInputs writes them into the current multi-entry
     * value, then empties the list.
     */
    private final ArrayList<Pair<StringParamValueItem, String>> pendingInputs = new ArrayList<>();

    private final OfflineStore outbox;
    private final ParamListService sessionManager;
    private String paramSource;
    /**
     * Set once in initialize and cleared by consumeImagePickerPending.
     */
    private boolean imagePickerPending = false;

    private String currentParamId; // Used to track adapted param from multi-entry.

    private final PerformanceTrackerFacade analytics;

    /**
     * -1 means no position has been stored yet.
     */
    private int selectedPosition = -1;
    /**
     * Makes initialize run at most once per instance.
     */
    private boolean initialized = false;

    ParamsViewModel2(@NonNull ParamListService sessionManager,
                    @NonNull ImageParameterMediator paramsConfig,
                    @NonNull PerformanceTrackerFacade analytics,
                    @NonNull OfflineStore outbox,
                    @NonNull final DocumentRepository documents) {
        this.sessionManager = sessionManager;
        this.paramsConfig = paramsConfig;
        this.analytics = analytics;
        this.outbox = outbox;
        this.documents = documents;
    }

    /**
     * Only a ListParamValue can carry a default value id; any other value, or none, gives null, so
     * onParamsChanged skips that param.
     */
    private String findDefaultValueId(Param param) {
        if (param.getParamValue() == null || !(param.getParamValue() instanceof ListParamValue)){
            return null;
        }

        ListParamValue value = (ListParamValue)param.getParamValue();
        return value.getDefaultValueId();
    }

    public String getLookupKey(){
        return lookupKey;
    }

    @Override
    protected void onCleared() {
        // Disposing the param-list queries started in onParamsChanged stops their callbacks from
        // reaching the holder after the ViewModel is cleared.
        disposables.dispose();
        super.onCleared();
    }

    @Nullable
    private MultiEntryParamValue currentMultiEntryValue() {
        // Looks up currentParamId in the cache, creating the cache if needed; returns null when
        // the id is unknown or the value is not multi-entry.
        ParamValue value = getCachedParams().findValue(currentParamId);
        if (!(value instanceof MultiEntryParamValue)) return null;

        return (MultiEntryParamValue) value;
    }

    private void setSelectedParam(Param newParam){
        this.selectedParam = newParam;
    }

    public void saveAllValues() {
        // With no cache there is nothing to copy back; otherwise each cached value is saved into
        // paramsHolder, and the cache is kept.
        if (cachedParams == null) return;
        List<ParamValue<?>> values = cachedParams.getValues();

        for (ParamValue<?> value : values) {
            saveValue(value);
        }
    }

    private void persistValue(ParamValue<?> value) {
        // Writes to the cache only; paramsHolder sees the value after saveAllValues.
        getCachedParams().save(value);
    }

    private FilterCallbacks getCachedParams() {
        // The copy is made from paramsHolder on first use and reused until clearCachedParams drops
        // it.
        if (cachedParams == null) {
            cachedParams = paramsHolder.createCache();
        }
        return cachedParams;
    }

    @Nullable
    private ParamFieldModel getSingleParamField() {
        List<Param> params = paramsHolder.getParams();

        // Zero params or two or more both give null, so the single-param checks fail.
        if (params.size() != 1) return null;

        return params.get(0).getParamField();
    }

    private ParamFieldModel.ParamType getSingleParamType() {
        ParamFieldModel field = getSingleParamField();
        return field != null ? field.getParamType() : null;
    }

    /**
     * Unlike selectParamForInput, this also records currentParamId, which the cache lookups and
     * setCameraIconShown depend on.
     */
    private void selectParam(Param param, int position) {
        currentParam = param;
        selectedIndex.postValue(position);
        currentParamId = param.getId();
    }

    private void selectParamForInput(Param param, int position) {
        currentParam = param;
        selectedIndex.postValue(position);
        // A null active value counts as active, so progress is shown only when it is explicitly
        // false.
        if (active.getValue() != null && !active.getValue()) {
            progressVisible.setValue(true);
        }
    }

    /**
     * Checks run in order and the first match wins; search list is tested before list. If nothing
     * matches, screenState keeps its value, which is PARAMS_FRAGMENT at start.
     */
    private void routeToInputFragment() {
        if (isSearchListParam()) {
            screenState.setValue(ParamsScreenState.PARAM_INPUT_SEARCH_LIST_FRAGMENT);
        }
        else if (isListParam()) {
            screenState.setValue(ParamsScreenState.PARAM_INPUT_LIST_FRAGMENT);
        }
        else if (isTextBoxParam()) {
            screenState.setValue(ParamsScreenState.PARAM_INPUT_EDIT_TEXT_FRAGMENT);
        }
        else if (isSignatureParam()) {
            screenState.setValue(ParamsScreenState.PARAM_INPUT_SIGNATURE_FRAGMENT);
        }
        else if (isSingleMultiEntry()) {
            // A multi-entry screen needs currentParamId to find its value in the cache, so the id
            // is set before switching state.
            Param param = getFirstParam();
            if (param == null) return;
            this.currentParamId = param.getId();
            screenState.setValue(ParamsScreenState.PARAMS_MULTI_ENTRY_FRAGMENT);
        }
    }

    private void updateImagePickerFlag() {
        ParamFieldModel field = getSingleParamField();
        // Only a form with exactly one param, of type IMAGE with an IMAGE_PICKER input, sets the
        // flag.
        imagePickerPending = field != null
                && field.getParamType() == ParamFieldModel.ParamType.IMAGE
                && field.getInput().getInputType() == Input.InputType.IMAGE_PICKER;
    }

    private boolean isQrParam(Param param) {
        ParamFieldModel paramField = param.getParamField();
        return !paramField.isMultiEntry() && paramField.getInput().getInputType() == Input.InputType.QR;
    }

    LiveData<ParamsScreenState> getScreenState() {
        return screenState;
    }

    public Param getSelectedParam() {
        return selectedParam;
    }

    /**
     * Tries the selected param, then the first param, then the single held param; null if all of
     * them are missing.
     */
    public Param getSelectedOrCurrentParam() {
        Param selectedParam = getSelectedParam();
        if (selectedParam != null) return selectedParam;

        return getCurrentOrDefaultParam();
    }

    /**
     * Returns the first param, or the single held param when there is none.
     */
    public Param getCurrentOrDefaultParam() {
        Param firstParam = getFirstParam();
        if (firstParam != null) return firstParam;

        return getSingleHeldParam();
    }

    public Param getFirstParam() {
        List<Param> params = paramsHolder.getParams();
        return params.isEmpty() ? null : params.get(0);
    }

    void setCurrentParamId(String paramId) {
        this.currentParamId = paramId;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public ImageParameterMediator getParamsConfig() {
        return paramsConfig;
    }

    LiveData<Boolean> getProgressVisible() {
        // Each call wraps the current progressVisible instance, so repeated equal values reach
        // observers only once.
        return Transformations.distinctUntilChanged(progressVisible);
    }

    public boolean isLoadingParams() {
        return paramsHolder.isLoading();
    }

    @NonNull
    FilterCallbacks getParamsHolder() {
        return paramsHolder;
    }

    public List<ParamValue<?>> getValuesForModel(final ParamFieldModel field) {
        return paramsHolder.getValuesFor(field);
    }

    /**
     * Initializes the view model once with the given param fields, values and policies.
     * @param model param fields of the action
     * @param values param values of the action
     * @param policies policies of the param form
     * @param symbols symbol operands of the param form
     * @param symbolRequestContext request context for the symbols
     * @param paramsSource source of the params
     * @param cachedID id of the cached metadata
     * @param redirection redirection of the action
     */
    void initialize(final List<ParamFieldModel> model, final List<? extends ParamValue> values,
            final List<PolicyModel> policies, final Map<String, Operand> symbols, final @NonNull String symbolRequestContext,
            final String paramsSource, final String cachedID, Redirection redirection){

        // Later calls, including those made through loadFromOutbox, are ignored once the first one
        // has completed.
        if(initialized) {
            return;
        }

        if(paramsHolder == null) {
            // The policy context starts from an empty map; putSymbol and resolveSymbol later work
            // through the holder built on it.
            PolicyContext context = new PolicyContext(new HashMap<>(), policies, symbols);
            paramsHolder = new FilterCallbacks(model, values, context, symbolRequestContext, sessionManager, cachedID);
            // Forwards the holder's busy state to the data-binding flag that the view observes.
            paramsHolder.setBusyListener((val) -> busy.set(val));
            paramsHolder.setPrimaryListener(primaryEvents::trigger);
            paramsHolder.setParamsChangeListener(this);
        }

        this.paramSource = paramsSource;
        this.redirection = redirection ;

        // Routing and the image-picker check read paramsHolder, so they must run after it is
        // built.
        routeToInputFragment();
        updateImagePickerFlag();
        initialized = true;
    }

    void submitAction(@NonNull String selectedAction, List<? extends ParamValue<?>> values, @NonNull String sysId, @NonNull ActionManager actionManager) {
        actionManager.saveReturnState(selectedAction, values, sysId);
    }

    public void applyPendingInputs() {

        // For each pair, finds the multi-entry wrapper whose id equals the item's wrapper id and
        // holds a GroupedParamValue, then the grouped value whose id equals the item's string
        // value id, sets its text and saves the whole multi-entry value to the cache.
        for (Pair<StringParamValueItem, String> val: pendingInputs) {
            StringParamValueItem item = val.first;
            String value = val.second;

            ParamValue<?> paramValue = currentMultiEntryValue();
            // This returns before the clear at the end, so the queued inputs stay queued when
            // there is no current multi-entry value.
            if (paramValue == null) return;

            //for first loop, grab the items value Id from the list of data.
            int multiEntryValueId = item.getParamValueWrapperId();
            String paramValueID = item.getStringParamValue().getId();

            // Assumes the multi-entry value's list is an ArrayList; any other list type throws
            // here.
            ArrayList<ParamValueWrapper> multiEntryList = (ArrayList<ParamValueWrapper>) paramValue.getValue();
            //grab the id of the valueItems inside the params & find a match.
            for (ParamValueWrapper parentdata : multiEntryList) {
                if (parentdata.getParamValue() instanceof GroupedParamValue && multiEntryValueId == parentdata.getId()) {
                    for (int valueCount = 0; valueCount < ((GroupedParamValue) parentdata.getParamValue()).getValue().size(); valueCount++) {
                        ParamValue<?> selectedItem = ((List<ParamValue<?>>) ((GroupedParamValue) parentdata.getParamValue()).getValue()).get(valueCount);
                        //find the match of the saved id and the selected id
                        if (selectedItem.getId().equals(paramValueID)) {
                            // Assumes the matched grouped entry is a StringParamValue.
                            StringParamValue selectedInput = (StringParamValue) selectedItem;
                            selectedInput.setValue(value);
                            persistValue(paramValue);
                        }
                    }
                }
            }
        }

        pendingInputs.clear();;
    }

    public void loadFromOutbox(final int position, final String paramsSource) {
        // position indexes the outbox; a missing item or missing cached metadata leaves the view
        // model uninitialized.
        OutboxItem outboxItem = outbox.getOutboxItem(position);
        if (outboxItem == null) return;

        final ActionMetadataModel metadata = documents.getCachedMetadata(outboxItem.getId());
        if (metadata == null ) return;

        List<PolicyModel> policies = null;
        Map<String, Operand> symbolsMap = null;

        ParamFormNetworkModel paramFormNetworkModel = metadata.getParamFormNetworkModel();
        // Without a param form model, policies and symbols stay null and are passed to initialize
        // as null.
        if(paramFormNetworkModel != null) {
            policies = paramFormNetworkModel.getPolicies();
            symbolsMap = paramFormNetworkModel.getSymbolsMap();
        }

        // Uses the outbox item's stored values and payload context; no cached id and no
        // redirection, so onParamsChanged queries run with a null action id and context.
        initialize(metadata.getParamFields(), outboxItem.getValues(), policies,
                symbolsMap, outboxItem.getPayload().getContext().toString(), paramsSource, null, null);
    }

    public void registerAnalytics() {
        // Sends both the load and render traces on each call.
        analytics.sendPerformanceTrace(PerformanceTrace2.LoadParamScreen.INSTANCE);
        analytics.sendPerformanceTrace(PerformanceTrace2.RenderParamScreen.INSTANCE);
    }

    public void trackEvent(String category, String action) {
        analytics.sendMetadataBundle(TraceMetadataFactory.INSTANCE.createActionEventTrace(category, action));
    }

    LiveData<List<Param>> getParamsLiveData() {
        return paramsHolder.getParamsLiveData();
    }

    /**
     * Sets a symbol to a value.
     */
    public void putSymbol(String symbolName, String symbolValue) {
        paramsHolder.put(symbolName, symbolValue);
    }

    public String resolveSymbol(String symbolName) {
        return paramsHolder.resolve(symbolName);
    }

    /**
     * Saves a value in the params holder.
     *
     * @param value - the value to save
     */
    public void saveValue(ParamValue<?> value) {
        paramsHolder.save(value);
    }

    public boolean isReadyToSubmit() {
        return paramsHolder.isReady();
    }

    public boolean isComplete() {
        return paramsHolder.isValid();
    }

    public List<ParamValue<?>> getValues() {
        return paramsHolder.getValues();
    }

    public List<ParamValue<?>> getParamValues() {
        return paramsHolder.getParamValues();
    }

    /**
     * Checks if the params are complete and the first param is a QR code param.
     */
    boolean isQrScanPending() {
        return isComplete() && hasSingleQrParam();
    }

    boolean hasImagePicker() {
        List<Param> params = paramsHolder.getParams();

        for (Param param : params) {
            ParamFieldModel field = param.getParamField();
            if (field.getInput().getInputType() == Input.InputType.IMAGE_PICKER) {
                return true;
            }
        }

        return false;
    }

    public Redirection getRedirection(){
        return this.redirection;
    }

    /**
     * Returns true at most once per instance, because the flag is set only inside the one-time
     * initialize.
     */
    public boolean consumeImagePickerPending() {
        if (!imagePickerPending) return false;
        imagePickerPending = false;
        return true;
    }

    public List<ParamValue<?>> getValuesOrNull(ParamFieldModel model) {
        List<ParamValue<?>> values ;
        // While loading, all param values are used; otherwise only those for the given field.
        if (isLoadingParams()) {
            values = getParamValues();
        } else {
            values = getValuesForModel(model);
        }
        // A list of exactly one value is reported as null; for example, size 1 gives null, size 0
        // gives the empty list and size 2 gives the list.
        return values.size() == 1 ? null : values;
    }

    boolean hasQrParam() {
        List<Param> params = paramsHolder.getParams();

        for (Param param : params) {
            if (isQrParam(param)) return true;
        }

        return false;
    }

    public Param getSingleHeldParam() {
        // While the holder is unresolved, or when it holds zero or several params, the result is
        // null.
        if (paramsHolder.isUnresolved()) return null;

        final List<Param> params = paramsHolder.getHeldParams();

        return params.size() == 1 ? params.get(0) : null;
    }

    boolean isSingleMultiEntry() {
        List<Param> params = paramsHolder.getParams();
        return params.size() == 1 && params.get(0).getParamField().isMultiEntry();
    }

    @Nullable
    public ParamFieldModel.ParamType getSingleModelType() {
        // Reads the holder's param fields rather than its params, so it can differ from
        // getSingleParamType.
        if (paramsHolder.isUnresolved()) return null;

        final List<ParamFieldModel> params = paramsHolder.getParamFields();

        return params.size() == 1 ? params.get(0).getParamType() : null;
    }

    public boolean isTextBoxParam() {
        ParamFieldModel singleParamField = getSingleParamField();
        ParamFieldModel.ParamType paramType = singleParamField != null ? singleParamField.getParamType() : null;
        // The TEXT test short-circuits, so singleParamField is non-null whenever getInput is
        // reached.
        return paramType == ParamFieldModel.ParamType.TEXT && singleParamField.getInput().getInputType() == Input.InputType.TEXT_BOX;
    }

    public boolean isListParam() {
        // True if either the single field model or the single param is a LIST.
        return getSingleModelType() == ParamType.LIST || getSingleParamType() == ParamType.LIST;
    }

    public boolean isSearchListParam() {
        return getSingleModelType() == ParamType.SEARCH_LIST || getSingleParamType() == ParamType.SEARCH_LIST;
    }

    public String getParamSource() {
        return paramSource;
    }

    public boolean isSignatureParam() {
        ParamFieldModel singleParamField = getSingleParamField();
        ParamFieldModel.ParamType paramType = singleParamField != null ? singleParamField.getParamType() : null;
        return paramType == ParamType.IMAGE && singleParamField.getInput().getInputType() == Input.InputType.SIGNATURE_PICKER;
    }

    TriggerLiveData getPrimaryEvents() {
        return primaryEvents;
    }

    TriggerLiveData getSecondaryEvents() {
        return secondaryEvents;
    }

    public void finishEditing() {
        // Copies cached edits back before leaving the input screen; the cache itself is kept.
        saveAllValues();
        // With no screen state, values are still saved but no navigation happens.
        if(screenState.getValue() == null) return;

        screenState.setValue(PARAMS_FRAGMENT);
        progressVisible.setValue(false);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    LiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public void setActive(boolean active) {
        this.active.setValue(active);
    }

    void selectParamForEdit(Param item, int position) {
        selectParam(item, position);
    }

    void selectParamAt(Param item, int position) {
        selectParam(item, position);
    }

    void selectParamForInputAt(Param item, int position) {
        selectParamForInput(item, position);
    }

    /**
     * Works on a clone of currentParam and saves only its string value to the holder; a missing
     * param or a non-string value does nothing.
     */
    void updateStringParam(final String value) {
        Param param = this.currentParam == null ? null : this.currentParam.clone();

        if (param == null) return;
        if (!(param.getParamValue() instanceof StringParamValue)) return;

        StringParamValue stringValue = (StringParamValue) param.getParamValue();
        stringValue.setValue(value);

        paramsHolder.save(stringValue);
        Timer timer = new Timer();
        // Hides progress 2000 ms later on the Timer thread, which is why postValue is used; the
        // timer cancels itself after firing.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                progressVisible.postValue(false);
                timer.cancel();
            }
        }, 2000);
    }

    void setDateValue(DateParamValue dateValue) {
        this.dateValue = dateValue;
    }

    DateParamValue getDateValue() {
        return dateValue;
    }

    boolean hasSingleQrParam() {
        Param param = getFirstParam();
        return param != null && isQrParam(param);
    }

    void showListInput(Param param) {
        setSelectedParam(param);
        screenState.setValue(ParamsScreenState.PARAM_INPUT_LIST_FRAGMENT);
    }

    /**
     * For each input screen, back leaves the flow through secondaryEvents when the same predicate
     * that routeToInputFragment uses holds, because that screen then stands in for the list;
     * otherwise it returns to PARAMS_FRAGMENT. Progress is hidden at the end in every case except
     * a single multi-entry form.
     */
    public void navigateBack() {
        ParamsScreenState state = screenState.getValue();
        if(state == null) return;
        switch (state) {
            case PARAMS_FRAGMENT:
                secondaryEvents.trigger();
                break;
            case PARAM_INPUT_LIST_FRAGMENT:
                if (isListParam()) secondaryEvents.trigger();
                else screenState.setValue(PARAMS_FRAGMENT);
                break;
            case PARAM_INPUT_SEARCH_LIST_FRAGMENT:
                if (isSearchListParam()) secondaryEvents.trigger();
                else screenState.setValue(PARAMS_FRAGMENT);
                break;
            case PARAM_INPUT_EDIT_TEXT_FRAGMENT:
                if (isTextBoxParam()) secondaryEvents.trigger();
                else screenState.setValue(PARAMS_FRAGMENT);
                break;
            case PARAM_INPUT_SIGNATURE_FRAGMENT:
                if(isSignatureParam()) secondaryEvents.trigger();
                else screenState.setValue(PARAMS_FRAGMENT);
                break;
            case PARAMS_MULTI_ENTRY_FRAGMENT:
                if (isSingleMultiEntry()) {
                    secondaryEvents.trigger();
                    // Returns early, so progress visibility is left unchanged here.
                    return;
                } else {
                    // Dropping the cache discards multi-entry edits that saveAllValues has not
                    // copied back to the holder.
                    clearCachedParams();
                    screenState.setValue(PARAMS_FRAGMENT);
                }
                break;
            case PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT:
                // Go to MultiEntryFragment event
                screenState.setValue(PARAMS_MULTI_ENTRY_FRAGMENT);
                break;
        }

        progressVisible.setValue(false);
    }

    private void clearCachedParams() {
        cachedParams = null;
    }

    void openMultiEntry(Param param) {
        currentParamId = param.getId();

        // postValue applies asynchronously, but currentParamId is already set when the multi-entry
        // screen reads it.
        screenState.postValue(PARAMS_MULTI_ENTRY_FRAGMENT);
    }

    public void showMultiEntryReview() {
        screenState.postValue(PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT);
    }

    void addMultiEntryValue(ParamValue<?> paramValue) {
        MultiEntryParamValue multiEntryValue = currentMultiEntryValue();
        if (multiEntryValue == null) return;

        // The cap comes from the param matching the added value's own id in the cache; if that
        // param is unknown, nothing is added.
        Param cachedParam = getCachedParams().findParam(paramValue.getId());
        ParamFieldModel paramField = cachedParam == null ? null : cachedParam.getParamField();

        if (paramField == null) return;
        // Clamp to the max entries, if any
        if (!(multiEntryValue.getValue().size() < paramField.getMaxEntries())) return;

        multiEntryValue.addParamValue(paramValue);
        persistValue(multiEntryValue);
    }

    void removeLastEntry() {
        MultiEntryParamValue value = currentMultiEntryValue();
        if (value == null) return;
        value.removeLast();
        persistValue(value);
    }

    public void removeEntry(ParamValueWrapper paramValueWrapper) {
        MultiEntryParamValue value = currentMultiEntryValue();
        if (value == null) return;
        value.remove(paramValueWrapper);
        persistValue(value);
    }

    void resetProgress() {
        // Replaces the instance instead of clearing it, so observers must fetch it again through
        // getProgressVisible.
        progressVisible = new MutableLiveData<>();
    }

    void resetTextValue(Param item, int position) {
        selectParamForInput(item, position);

        // Assumes the item holds a StringParamValue; the cleared text is saved straight to
        // paramsHolder, not to the cache.
        StringParamValue value = (StringParamValue) item.clone().getParamValue();

        value.setValue("");

        paramsHolder.save(value);
    }

    public LiveData<Param> getCurrentParamLiveData() {
        // Each emission of the cached param list is mapped to the entry that matches
        // currentParamId at that moment, or null.
        return Transformations.map(getCachedParams().getParamsLiveData(), this::findParamById);
    }

    @Nullable
    public Param getCurrentParamCopy() {
        // The cache is created even when currentParamId is null and the result is null.
        FilterCallbacks cachedParams = getCachedParams();

        if(currentParamId == null) return null;
        for (Param param : cachedParams.getParams()) {
            if (param.getId().equals(currentParamId)) {
                return param.clone();
            }
        }
        return null;
    }

    void setProgressVisible(boolean visible) {
        progressVisible.postValue(visible);
    }

    void setCameraIconShown(boolean isShown){
        // Changes the param in paramsHolder, not in the cache, and marks the holder as changed.
        Param param = paramsHolder.findParam(currentParamId);
        if(param != null) {
            param.setIsCameraIconShown(isShown);
            paramsHolder.setChanged(true);
        }
    }

    @Override
    public void onParamsChanged(final List<Param> newParams) {

        Redirection redirection = getRedirection();

        String actionId = null;

        // The action id and request context come from the redirection given to initialize; both
        // are null without one.
        if(redirection != null && redirection.getDestination() != null){
            actionId = redirection.getDestination().getActionId();
        }

        String context = redirection == null ? null : redirection.getRequestContext();

        for (final Param param : newParams){
            String defaultValueId = findDefaultValueId(param);

            // Resolved again on each pass; its field decides which current values go along with
            // the query.
            final Param selectedParam = getSelectedOrCurrentParam();

            if (!TextUtils.isEmpty(defaultValueId)){
                // The query gets the param id, the action id, the current values (or an empty list
                // when there is no selected param), the context and the default id. A successful
                // result is checked for the default, and an error removes the param.
                disposables.add(sessionManager.queryParamList(param.getId(),actionId,selectedParam == null ? Collections.emptyList() : getValuesOrNull(selectedParam.getParamField()), context, defaultValueId)
                    .subscribe(paramList -> checkAndRemoveParam(param, defaultValueId, paramList),
                            throwable -> onParamLoadError(param, throwable)));
            }
        }
    }

    void autoSelectQrParam() {
        // As in selectParamForInput, a null active value counts as active.
        boolean inactive = active.getValue() != null && !active.getValue();
        // Acts only when the first param is a non-multi-entry QR param and the screen is
        // explicitly inactive.
        if (!hasSingleQrParam() || !inactive) {
            return;
        }
        currentParam = getFirstParam();
        progressVisible.postValue(true);
    }

    void showEditTextInput(final Param param) {
        setSelectedParam(param);
        screenState.setValue(PARAM_INPUT_EDIT_TEXT_FRAGMENT);
    }

    void showSearchListInput(final Param param) {
        setSelectedParam(param);
        screenState.setValue(PARAM_INPUT_SEARCH_LIST_FRAGMENT);
    }

    void showSignatureInput(final Param param) {
        setSelectedParam(param);
        screenState.setValue(PARAM_INPUT_SIGNATURE_FRAGMENT);
    }

    public void addPendingInput(StringParamValueItem item, String newSelectedInput) {
        pendingInputs.add(new Pair<>(item, newSelectedInput));
    }

    private Param findParamById(List<Param> params) {
        for (Param param : params) {
            if (param.getId().equals(currentParamId)) return param;
        }
        return null;
    }

    /**
     * Wraps each item's id in a one-element stream so flatMap produces the plain list of ids.
     */
    private static Stream<String> streamParamId(ParamListItem item){
        return Stream.of(item.getId());
    }

    private static boolean isSameIdIgnoreCase(String defaultValueId, String s){
        // Case-insensitive; s must be non-null, so an item with a null id would throw.
        return s.equalsIgnoreCase(defaultValueId);
    }

    private void checkAndRemoveParam(final Param param, final String defaultValueId, ParamList paramItem) throws Throwable{
        removeParamIfMissing(param, paramItem, defaultValueId);
    }

    private void removeParamIfMissing(final Param param, final ParamList paramList, final String defaultId) {
        // Keeps the param if any item id matches the default; for example, default "abc" with ids
        // "ABC" and "x" is kept, and an empty item list removes it.
        final Stream<ParamListItem> stream = paramList.getItems().stream();
        final Stream<String> flatStream = stream.flatMap(ParamsViewModel2::streamParamId);

        if(flatStream.noneMatch(id -> isSameIdIgnoreCase(defaultId, id))){
            paramsHolder.removeParam(param);
        }
    }

    private void onParamLoadError(final Param param, final Throwable throwable) throws Throwable{
        // A failed query removes the param just as a missing default does, then logs the error.
        paramsHolder.removeParam(param);
        Logger.error(throwable);
    }
}
