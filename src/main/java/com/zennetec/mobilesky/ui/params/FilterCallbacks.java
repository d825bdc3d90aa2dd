package com.zennetec.mobilesky.ui.params;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.document.model.ParamListService;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * The params of a param form (one row per field, each with its value) with the symbols its
 * policies read. ParamsViewModel2 holds one, and a cache of it (createCache) for the multi-entry
 * edits; every change is posted on getParamsLiveData and told to its ParamsChangeListener.
 * The form's policies are kept in its PolicyContext; no policy model in the tree says how they
 * change the rows, so every row stays active.
 */
public class FilterCallbacks {

    public interface ParamsChangeListener {
        void onParamsChanged(List<Param> newParams);
    }

    private final List<Param> params = new ArrayList<>();
    private final MutableLiveData<List<Param>> paramsLiveData = new MutableLiveData<>();
    private final PolicyContext context;
    private final String symbolRequestContext;
    private final ParamListService service;
    private final String cachedId;
    private Consumer<Boolean> busyListener;
    private Runnable primaryListener;
    private ParamsChangeListener paramsChangeListener;
    private boolean changed;
    private boolean loading;

    FilterCallbacks(List<ParamFieldModel> fields, List<? extends ParamValue> values, PolicyContext context,
            String symbolRequestContext, ParamListService service, String cachedId) {
        this.context = context;
        this.symbolRequestContext = symbolRequestContext;
        this.service = service;
        this.cachedId = cachedId;
        if (fields != null) {
            for (ParamFieldModel field : fields) {
                params.add(Param.create(field, ParamValueFactory.create(findIn(values, field.getId()), field)));
            }
        }
        paramsLiveData.setValue(new ArrayList<>(params));
    }

    @Nullable
    private static ParamValue<?> findIn(List<? extends ParamValue> values, String id) {
        if (values == null || id == null) return null;
        for (ParamValue<?> value : values) {
            if (id.equals(value.getId())) return value;
        }
        return null;
    }

    /**
     * A copy with copies of the rows (Param.clone), so edits to it leave these rows as they are.
     */
    FilterCallbacks createCache() {
        FilterCallbacks cache = new FilterCallbacks(null, null, context.copy(), symbolRequestContext, service, cachedId);
        for (Param param : params) {
            cache.params.add(param.clone());
        }
        cache.paramsLiveData.setValue(new ArrayList<>(cache.params));
        return cache;
    }

    void setBusyListener(Consumer<Boolean> busyListener) {
        this.busyListener = busyListener;
    }

    void setPrimaryListener(Runnable primaryListener) {
        this.primaryListener = primaryListener;
    }

    void setParamsChangeListener(ParamsChangeListener listener) {
        this.paramsChangeListener = listener;
        listener.onParamsChanged(getParams());
    }

    public List<Param> getParams() {
        return new ArrayList<>(params);
    }

    /**
     * The rows the form shows (the active ones).
     */
    public List<Param> getHeldParams() {
        List<Param> held = new ArrayList<>();
        for (Param param : params) {
            if (param.isActive()) held.add(param);
        }
        return held;
    }

    public List<ParamFieldModel> getParamFields() {
        List<ParamFieldModel> fields = new ArrayList<>();
        for (Param param : getHeldParams()) fields.add(param.getParamField());
        return fields;
    }

    public LiveData<List<Param>> getParamsLiveData() {
        return paramsLiveData;
    }

    @Nullable
    public Param findParam(String id) {
        for (Param param : params) {
            if (Objects.equals(param.getId(), id)) return param;
        }
        return null;
    }

    @Nullable
    public ParamValue<?> findValue(String id) {
        Param param = findParam(id);
        return param == null ? null : param.getParamValue();
    }

    /**
     * The values of the active rows: what the form sends.
     */
    public List<ParamValue<?>> getValues() {
        List<ParamValue<?>> values = new ArrayList<>();
        for (Param param : getHeldParams()) {
            if (param.getParamValue() != null) values.add(param.getParamValue());
        }
        return values;
    }

    /**
     * The values of every row.
     */
    public List<ParamValue<?>> getParamValues() {
        List<ParamValue<?>> values = new ArrayList<>();
        for (Param param : params) {
            if (param.getParamValue() != null) values.add(param.getParamValue());
        }
        return values;
    }

    /**
     * The values of the other rows, which the list of field's row may depend on.
     */
    public List<ParamValue<?>> getValuesFor(ParamFieldModel field) {
        List<ParamValue<?>> values = new ArrayList<>();
        for (Param param : params) {
            if (param.getParamField() != field && param.getParamValue() != null) values.add(param.getParamValue());
        }
        return values;
    }

    /**
     * Puts the value on the row with its id (nothing without one); a value that makes the form
     * ready tells the primary listener. The row is a new Param, so that a list that shows the old one
     * (ParamsAdapter's diff) sees the change.
     */
    public void save(ParamValue<?> value) {
        Param param = findParam(value.getId());
        if (param == null) return;
        Param saved = Param.create(param.getParamField(), value);
        saved.setActive(param.isActive());
        saved.setIsCameraIconShown(param.isCameraIconShown());
        params.set(params.indexOf(param), saved);
        changed = true;
        publish();
        if (primaryListener != null && isReady()) primaryListener.run();
    }

    public void removeParam(Param param) {
        Param held = findParam(param.getId());
        if (held == null) return;
        params.remove(held);
        changed = true;
        publish();
    }

    private void publish() {
        paramsLiveData.postValue(new ArrayList<>(params));
        if (paramsChangeListener != null) paramsChangeListener.onParamsChanged(getParams());
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
        if (changed) paramsLiveData.postValue(new ArrayList<>(params));
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * True while the symbols the policies read are being resolved.
     */
    public boolean isUnresolved() {
        return loading;
    }

    /**
     * True when every active mandatory row has a value.
     */
    public boolean isValid() {
        for (Param param : getHeldParams()) {
            if (param.isMandatory() && param.isEmpty()) return false;
        }
        return true;
    }

    public boolean isReady() {
        return !loading && isValid();
    }

    public void put(String symbolName, String symbolValue) {
        context.put(symbolName, symbolValue);
    }

    public String resolve(String symbolName) {
        return context.resolve(symbolName);
    }
}
