/*
 * Adapter that shows a list of report parameters as editable rows and writes what the user enters
 * back into those parameters. Each row's layout comes from its field's input type, or from a fixed
 * multi-entry type. The row holders turn user edits into typed ParamValues and pass them to
 * applyParamValue or updateParamValue, which find the Param with the same id, replace its value
 * and notify a listener. The holders read shared adapter state at bind time: focus positions,
 * compact and display modes, the interaction flag and the theme LiveData. Setters that only store
 * a value take effect on the next rebind, while setFocusedPosition, enableInteraction and
 * disableInteraction trigger that rebind themselves.
 */
package com.zennetec.mobilesky.ui.params;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import databinding.CheckBoxParamBinding;
import databinding.ImageParamBinding;
import databinding.InlineTextParamBinding;
import databinding.ListPickerParamBinding;
import databinding.MultiEntryBinding;
import app.databinding.ParamItemBinding;
import app.databinding.ProgressParamBinding;
import databinding.QrParamBinding;
import databinding.SignatureParamBinding;

import app.accessibility4.AccessibilityUtils;
import app.accessibility4.ViewUtils;
import app.auth3.GlideExtensions;
import logging.Logger;
import app.resources2.DrawableIds;
import resources.LayoutIds;
import app.resources2.OfflineModeController;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.settings.props.InputFormPropertyProvider;
import app.storage.DecryptingInputStream;
import app.storage.FileVault;
import theme.ThemeColors;
import app.ui.DimensionUtils2;
import app.ui.diff.DiffCallback;
import app.util.DecimalInputFilter;
import app.util.IntegerInputFilter;

import com.zennetec.mobilesky.utils.ContextUtils;
import com.zennetec.mobilesky.utils.TextChangeWatcher;
import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ParamsAdapter extends RecyclerView.Adapter {
    /**
     * One filter array is shared by every NUMERIC inline text row; setFilters hands the same array
     * to each EditText.
     */
    private static final InputFilter[] integerFilters = new InputFilter[]{new IntegerInputFilter()};
    private static final InputFilter[] decimalFilters = new InputFilter[]{new DecimalInputFilter()};

    /**
     * Whether compact mode is on, which hides the clear view.
     */
    private boolean compactMode;
    /**
     * Becomes true the first time an inline text row is rebound with the Param it already held,
     * and that rebind shows the keyboard. Nothing in this class sets it back to false, so the
     * keyboard is shown this way at most once per adapter.
     */
    private boolean focusRequested;
    /**
     * Set once from the offline state at construction. It is passed to list picker rows, where it
     * disables fields that have no list.
     */
    private final boolean fullScreen;
    /**
     * Starts at 0. QR rows compare their bind position with this to decide whether their input
     * takes focus.
     */
    private int focusedPosition;
    /**
     * -1 means no row is pending. The value is not cleared after use, so every rebind at this
     * position requests focus again until setPendingFocusPosition changes it.
     */
    private int pendingFocusPosition = -1;
    /**
     * Adapter positions index this list directly. submitParams replaces its contents, and the
     * value methods replace Param values inside it in place.
     */
    private final List<Param> params = new ArrayList<>();
    private final ImageParameterMediator imageMediator;
    private InputFormPropertyProvider timeProvider;
    private final FileVault fileVault;
    private final LiveData<Boolean> enabledLiveData;
    private LiveData<ThemeColors> themeLiveData;
    private boolean interactionEnabled = true;

    /**
     * The listener notified when a parameter row is clicked.
     */
    private ParamSelectionListener callbacks;

    /**
     * The listener notified when an inline text field's focus changes.
     */
    private ParamSelectedListener editListener;

    /**
     * Told of every value written by applyParamValue, even when no Param in the list has a
     * matching id.
     */
    private ParamValueListener itemClickListener;
    /**
     * Receives QR row events, and onToggleFlipped from updateParamValue when a matching Param was
     * found.
     */
    private ParamActionListener actionListener;
    /**
     * Called on every underline refresh of an inline text row to set up accessibility from the
     * row's mandatory flag.
     */
    private ParamAccessibilityHelper validator;

    /**
     * The type of display mode to use.
     */
    private ParamLayoutType displayMode = ParamLayoutType.SINGLE;


    /**
     * Stores the collaborators that view holders read while they are created and bound. Only
     * fullScreen is computed, from the controller's offline state at this moment, and it does not
     * follow later changes of that state.
     */
    public ParamsAdapter(OfflineModeController modeController,
                         LiveData<ThemeColors> themeLiveData,
                         ImageParameterMediator imageMediator,
                         FileVault fileVault,
                         InputFormPropertyProvider timeProvider,
                         LiveData<Boolean> enabledLiveData, ParamAccessibilityHelper validator) {
        this.fullScreen = modeController.isOffline();
        this.themeLiveData = themeLiveData;
        this.imageMediator = imageMediator;
        this.fileVault = fileVault;
        this.timeProvider = timeProvider;
        this.enabledLiveData = enabledLiveData;
        this.validator = validator;
    }


    /**
     * Reports the row's bind-time position to onPositionSelected and then passes the Param to
     * onParamRemoved. The date, text box, list, signature and sub-form click handlers below do the
     * same. Nothing happens when no selection listener is set.
     */
    private void onMultiEntryClick(int position, Param param, View view) {
        if (callbacks != null) {
            callbacks.onPositionSelected(position);
            callbacks.onParamRemoved(param);
        }
    }

    private void onDatePickerClick(int position, Param param, View view) {
        if (callbacks != null) {
            callbacks.onPositionSelected(position);
            callbacks.onParamRemoved(param);
        }
    }


    private void onTextBoxClick(int position, Param param, View view) {
        if (callbacks != null) {
            callbacks.onPositionSelected(position);
            callbacks.onParamRemoved(param);
        }
    }


    private void onListClick(int position, Param param, View view) {
        if (callbacks != null) {
            callbacks.onPositionSelected(position);
            callbacks.onParamRemoved(param);
        }
    }

    private void onSignatureClick(int position, Param param, View view) {
        if (callbacks != null) {
            callbacks.onPositionSelected(position);
            callbacks.onParamRemoved(param);
        }
    }


    private void onSubFormClick(int position, Param param, View view) {
        if (callbacks != null) {
            callbacks.onPositionSelected(position);
            callbacks.onParamRemoved(param);
        }
    }

    /**
     * Sends a TYPE_VIEW_FOCUSED accessibility event so that accessibility services announce the
     * view as focused.
     */
    private static void sendFocusEvent(View v) {
        v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Finds the first Param whose id equals the new value's id and replaces its value, with no
     * copy of encryption metadata. The action listener is called only when a match was found, and
     * it also receives the row position and the clearFormErrors flag.
     */
    private void updateParamValue(ParamValue newValue, int position, boolean clearFormErrors) {

        // update the parameter's value right away.
        Param param = null;

        for (Param p : params) {
            if (p.getId().equals(newValue.getId())) {
                param = p;
                p.setParamValue(newValue);
                break;
            }
        }

        if (actionListener != null && param != null) {
            actionListener.onToggleFlipped(param, position, clearFormErrors);
        }
    }

    /**
     * Updates the parameter value. This preserves any encryption metadata from the prior value.
     */
    private void applyParamValue(ParamValue value) {
        // Runs a linear search by id and stops at the first match. When several Params share an
        // id, only the first is updated.
        for (Param param : params) {
            if (param.getId().equals(value.getId())) {
                // Encryption table, field and context are copied from the value being replaced. A
                // Param that had no value gets the new value without any metadata.
                if (param.getParamValue() != null) {
                    // copy any encryption metadata
                    value.setEncryptionTable(param.getParamValue().getEncryptionTable());
                    value.setEncryptionField(param.getParamValue().getEncryptionField());
                    value.setEncryptionContext(param.getParamValue().getEncryptionContext());
                }

                param.setParamValue(value);
                break;
            }
        }

        // Called whether or not a Param matched.
        if (itemClickListener != null) {
            itemClickListener.onParamValueSelected(value);
        }
    }

    /**
     * Focus is requested right away, but the accessibility focus event is sent 1500 ms later, on a
     * Handler made on the calling thread.
     */
    private void requestFocusDelayed(View v) {
        v.requestFocus();

        new Handler().postDelayed(() -> {
            sendFocusEvent(v);
        }, 1500L);
    }

    /**
     * Looks up the Param at the given position and returns its effective input type through
     * resolveInputType.
     */
    private Input.InputType getInputType2(int position) {
        ParamFieldModel field = params.get(position).getParamField();
        return resolveInputType(field);
    }

    /**
     * A field with no Input is UNSUPPORTED whatever its param type. A BOOLEAN field is always
     * shown as CHECK_BOX, even if its Input names another type. Every other field uses the type
     * from its Input.
     */
    private Input.InputType resolveInputType(ParamFieldModel field) {
        if (field.getInput() == null) {
            return Input.InputType.UNSUPPORTED;
        }

        switch (field.getParamType()) {
            case BOOLEAN:
                return Input.InputType.CHECK_BOX;
            default:
                return field.getInput().getInputType();
        }
    }

    /**
     * Only stores the position. The focus request happens when that row is next bound.
     */
    public void setPendingFocusPosition(int position) {
        this.pendingFocusPosition = position;
    }

    /**
     * Example: moving focus from 2 to 5 rebinds rows 2 and 5, so row 2 clears its focus and row 5
     * takes it in focusIfActive. Setting the same position again does nothing.
     */
    public void setFocusedPosition(int position) {
        int oldPosition = this.focusedPosition;
        if (oldPosition != position) {
            this.focusedPosition = position;
            notifyItemChanged(oldPosition);
            notifyItemChanged(position);
        }
    }

    /**
     * Not followed by a rebind, so visible QR rows pick up the new mode only when bound again.
     */
    void setCompactMode(boolean compact) {
        this.compactMode = compact;
    }

    void setParamListener(ParamSelectionListener callbacks) {
        this.callbacks = callbacks;
    }

    void setEditListener(ParamSelectedListener listener) {
        this.editListener = listener;
    }


    /**
     * Submits a new list of parameters, performing a diff against the current list.
     */
    public void submitParams(List<Param> params) {
        // The diff is computed before the internal list is cleared, because DiffCallback receives
        // this.params as the old list. The caller's list is then copied into the internal list and
        // the updates are dispatched.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(this.params, params));

        this.params.clear();
        this.params.addAll(params);
        result.dispatchUpdatesTo(this);
    }

    void setActionListener(ParamActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setDisplayMode(ParamLayoutType mode) {
        this.displayMode = mode;
    }

    /**
     * Read again by checkbox, inline text and QR rows when they bind. Other holders keep the
     * LiveData they received when created, until they are recreated.
     */
    public void setThemeLiveData(LiveData<ThemeColors> themeLiveData) {
        this.themeLiveData = themeLiveData;
    }

    void setItemClickListener(ParamValueListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return params.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 999 marks multi-entry fields before the input type is looked at. onCreateViewHolder
        // checks for 999 first, so it never becomes an index into InputType.values(). Every other
        // view type is an InputType ordinal.
        if (params.get(position).getParamField().isMultiEntry()) {
            return 999;
        }

        Input.InputType inputType = getInputType2(position);
        return inputType.ordinal();
    }

    /**
     * Binds the row for its view type and attaches click handlers that carry the bind-time
     * position and Param. Multi-entry rows return early, so they skip the pending-focus check at
     * the end.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Param param = params.get(position);

        if (getItemViewType(position) == 999) {
            ((MultiEntryViewHolder) holder).bind(param);
            holder.itemView.setOnClickListener(v -> onMultiEntryClick(position, param, v));
            return;
        }

        // The view type switch must match the holder classes made in onCreateViewHolder, because
        // each case casts the holder to that class. UNSUPPORTED rows get an EmptyViewHolder and
        // need no binding.
        Input.InputType inputType = getInputType2(position);
        switch (inputType) {
            case UNSUPPORTED:
                // nothing to do.
                break;

            case CHECK_BOX:
                ((CheckBoxViewHolder) holder).bind(param);
                break;

            case TEXT_BOX:
                TextBoxViewHolder textBox = (TextBoxViewHolder) holder;
                textBox.bind(param);
                holder.itemView.setOnClickListener(v -> onTextBoxClick(position, param, v));
                break;

            case LIST_PICKER:
            case SEARCH_LIST_PICKER:
                ListPickerViewHolder listPicker = (ListPickerViewHolder) holder;
                listPicker.bind(param, fullScreen);
                // bind runs first and sets the enabled state, so the click listener is attached
                // only to rows left enabled. Disabled rows already had their listener removed
                // inside bind.
                if (holder.itemView.isEnabled()) {
                    holder.itemView.setOnClickListener(v -> onListClick(position, param, v));
                }
                break;

            case INLINE_TEXT_FIELD:
            case INLINE_TEXT_VIEW:
                TextFieldViewHolder textField = (TextFieldViewHolder) holder;
                // boundParam still holds the Param from this holder's previous bind at this point.
                // Identity with the new Param therefore means the same Param is being rebound.
                if (!focusRequested) {
                    if (param == textField.boundParam) {
                        focusRequested = true;
                        DimensionUtils2.showKeyboard(holder.itemView.getContext(), textField.binding.editText);
                    }
                }
                textField.bind(param);
                break;

            case INLINE_DATE_PICKER:
            case INLINE_DATE_TIME_PICKER:
                DateViewHolder dateHolder = (DateViewHolder) holder;
                dateHolder.bind(param);
                holder.itemView.setOnClickListener(v -> onDatePickerClick(position, param, v));
                break;

            case IMAGE_PICKER:
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                imageHolder.bind(param, fileVault);
                break;

            case QR:
                QrViewHolder qrHolder = (QrViewHolder) holder;
                qrHolder.bind(param, position);
                break;

            case SIGNATURE_PICKER:
                SignatureViewHolder signatureHolder = (SignatureViewHolder) holder;
                signatureHolder.bind(param);
                holder.itemView.setOnClickListener(v -> onSignatureClick(position, param, v));
                break;

            case SUB_FORM:
                MultiEntryViewHolder subform = (MultiEntryViewHolder) holder;
                subform.bind(param);
                holder.itemView.setOnClickListener(v -> onSubFormClick(position, param, v));
                break;
        }

        // Works for every row type except multi-entry rows.
        if (position == pendingFocusPosition) {
            requestFocusDelayed(holder.itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Multi-entry fields and SUB_FORM fields both use the multi_entry layout and
        // MultiEntryViewHolder.
        if (viewType == 999) {
            MultiEntryBinding paramItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.multi_entry, parent, false);
            paramItemBinding.setThemeLiveData(themeLiveData);
            return new MultiEntryViewHolder(paramItemBinding);
        }

        // viewType is an ordinal made by getItemViewType, so it maps back to the same enum
        // constant.
        Input.InputType inputType = Input.InputType.values()[viewType];
        switch (inputType) {
            case CHECK_BOX:
                CheckBoxParamBinding checkBinding = CheckBoxParamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                checkBinding.setThemeLiveData(themeLiveData);
                checkBinding.setEnabledState(enabledLiveData);
                return new CheckBoxViewHolder(checkBinding);
            case TEXT_BOX:
                ProgressParamBinding textBoxBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.progress_param, parent, false);
                textBoxBinding.setViewState(themeLiveData);
                return new TextBoxViewHolder(textBoxBinding);
            case LIST_PICKER:
            case SEARCH_LIST_PICKER:
                ListPickerParamBinding listBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.list_picker_param, parent, false);
                listBinding.setThemeLiveData(themeLiveData);
                return new ListPickerViewHolder(listBinding, themeLiveData);
            case INLINE_TEXT_FIELD:
            case INLINE_TEXT_VIEW:
                InlineTextParamBinding textBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.inline_text_param, parent, false);
                textBinding.setThemeLiveData(themeLiveData);
                return new TextFieldViewHolder(textBinding);
            case INLINE_DATE_PICKER:
            case INLINE_DATE_TIME_PICKER:
                ParamItemBinding paramItemBinding = ParamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                paramItemBinding.setDataSource(themeLiveData);
                return new DateViewHolder(paramItemBinding, themeLiveData, timeProvider);
            case IMAGE_PICKER:
                ImageParamBinding imageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.image_param, parent, false);
                imageBinding.setThemeLiveData(themeLiveData);
                // Takes the theme value once, while the holder is created; later theme values do
                // not reach this media view.
                imageBinding.mediaView.setThemeColors(themeLiveData.getValue());
                return new ImageViewHolder(imageBinding, imageMediator);
            case QR:
                QrParamBinding qrBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.qr_param, parent, false);
                qrBinding.setThemeLiveData(themeLiveData);
                return new QrViewHolder(qrBinding);
            case SIGNATURE_PICKER:
                SignatureParamBinding signatureBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.signature_param, parent, false);
                signatureBinding.setThemeLiveData(themeLiveData);
                return new SignatureViewHolder(signatureBinding, fileVault);
            case SUB_FORM:
                MultiEntryBinding subformBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.multi_entry, parent, false);
                subformBinding.setThemeLiveData(themeLiveData);
                return new MultiEntryViewHolder(subformBinding);

            // Covers UNSUPPORTED and any type with no row layout: an empty plain View.
            default:
                return new EmptyViewHolder(new View(parent.getContext()));
        }
    }

    /**
     * Does nothing if interaction is already disabled. Otherwise every row is rebound, and QR rows
     * read the flag while binding.
     */
    public void disableInteraction() {
        if (!interactionEnabled) {
            return;
        }

        this.interactionEnabled = false;
        notifyDataSetChanged();
    }

    public void enableInteraction() {
        if (interactionEnabled) {
            return;
        }

        this.interactionEnabled = true;
        notifyDataSetChanged();
    }

    /**
     * A new list with the same Param objects: changes to the list do not affect the adapter, but
     * changes to a Param do.
     */
    public List<Param> getParamsCopy() {
        return new ArrayList<>(this.params);
    }

    /**
     * Holder for rows that show nothing, such as UNSUPPORTED input types.
     */
    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The checkbox itself does not take clicks; a click on the whole row toggles it, announces the
     * new state and writes a BooleanParamValue.
     */
    private class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        private final CheckBoxParamBinding binding;
        private String boundParamId = null;

        CheckBoxViewHolder(CheckBoxParamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.checkBox.setClickable(false);
            this.binding.rowView.setOnClickListener(this::onCheckedToggled);
        }

        private void onCheckedToggled(View view) {
            // The new state is the opposite of the checkbox's current state. Example: an unchecked
            // box becomes checked, "on" is announced and true is written.
            boolean currentState = !binding.checkBox.isChecked();
            String stateContent = currentState ? binding.getRoot().getContext().getString(ResourceIds.state_on) : binding.getRoot().getContext().getString(ResourceIds.state_off);

            binding.checkBox.setChecked(currentState);
            AccessibilityUtils.announceText(binding.getRoot().getContext(), stateContent);
            // boundParamId is null until the first bind finishes, so a click before that changes
            // only the checkbox and writes no value.
            if (boundParamId != null) {
                applyParamValue(new BooleanParamValue(boundParamId, currentState));
            }
        }

        public void bind(Param param) {
            boundParamId = null;
            binding.setParam(param);
            binding.setThemeLiveData(themeLiveData);
            boundParamId = param.getId();

            // A new delegate is set on each bind. It reads the checkbox state when the node info
            // is requested, so the spoken state matches the latest toggle, and it takes its title
            // from the Param passed to this bind.
            ViewCompat.setAccessibilityDelegate(binding.rowView, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setRoleDescription(binding.getRoot().getContext().getString(ResourceIds.role_checkbox));
                    info.setStateDescription(binding.checkBox.isChecked() ? binding.getRoot().getContext().getString(ResourceIds.state_on) : binding.getRoot().getContext().getString(ResourceIds.state_off));
                    info.setContentDescription(param.getParamField().getVisualization().getTitle());
                    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.getId(), binding.getRoot().getContext().getString(ResourceIds.toggle)));
                }
            });
        }

    }

    /**
     * Inline text row with a floating label. A value watcher, chosen by param type, writes typed
     * values, and a second watcher refreshes the underline and label on each text change.
     */
    private class TextFieldViewHolder extends RecyclerView.ViewHolder {
        private final InlineTextParamBinding binding;
        private Param boundParam;
        private TextWatcher textWatcher;
        /**
         * A single watcher object kept for the life of the holder, so bind can remove it and add
         * it back without duplicates.
         */
        private final TextWatcher underlineWatcher = new TextChangeWatcher(this::onTextChanged);
        private String boundParamId = null;

        TextFieldViewHolder(InlineTextParamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private Context getViewContext() {
            return itemView.getContext();
        }

        private void onTextChanged(String text) {
            updateUnderline();
        }

        /**
         * The edit listener is told on both focus gain and focus loss. The keyboard is shown or
         * hidden to match the focus, and then the underline is refreshed.
         */
        private void onFocusChanged(Param param, View view, boolean hasFocus) {
            if (editListener != null) {
                editListener.onParamSelected(param);
            }

            if (hasFocus) {
                DimensionUtils2.showKeyboard(getViewContext(), binding.editText);
            } else {
                DimensionUtils2.hideKeyboard(binding.editText);
            }

            updateUnderline();
        }

        private void onIntegerChanged(String text) {
            if (boundParamId != null) {
                // An empty field or a lone minus sign, typed before any digits, becomes a null
                // value. For example "-" gives null and "-42" gives -42. Long.valueOf throws
                // NumberFormatException for text it cannot parse, such as a number beyond the long
                // range.
                Long newValue = !TextUtils.isEmpty(text) && !text.equals("-") ? Long.valueOf(text) : null;
                applyParamValue(new IntegerParamValue(boundParamId, newValue));
            }
        }

        private void onDecimalChanged(String text) {
            if (boundParamId != null) {
                // Same null rule as the integer case. For example "-2.5" gives -2.5.
                // Double.valueOf throws NumberFormatException for text it cannot parse.
                Double newValue = !TextUtils.isEmpty(text) && !text.equals("-") ? Double.valueOf(text) : null;
                applyParamValue(new DecimalParamValue(boundParamId, newValue));
            }
        }

        private void onStringChanged(String text) {
            if (boundParamId != null) {
                applyParamValue(new StringParamValue(boundParamId, text));
            }
        }

        /**
         * Focused: primary color, a 2dp underline and a primary-colored label. Unfocused: divider
         * color, a 1dp underline and a secondary-colored label. Needs boundParam set and a
         * non-null theme value.
         */
        private void updateUnderline() {
            if (binding.editText.isFocused()) {
                binding.underline.setBackgroundColor(themeLiveData.getValue().getPrimaryColor());
                binding.underline.getLayoutParams().height = ViewUtils.dpToPx(getViewContext(), 2);
                binding.labelView.setTextColor(themeLiveData.getValue().getPrimaryColor());
            } else {
                binding.underline.setBackgroundColor(themeLiveData.getValue().getDividerColor());
                binding.underline.getLayoutParams().height = ViewUtils.dpToPx(getViewContext(), 1);
                binding.labelView.setTextColor(themeLiveData.getValue().getSecondaryTextColor());
            }

            // The label floats above the field while it has focus or text. Otherwise the label is
            // hidden and the field title becomes the hint inside the empty field.
            if (binding.editText.isFocused() || !TextUtils.isEmpty(binding.editText.getText())) {
                binding.labelView.setVisibility(View.VISIBLE);
                binding.hintView.setVisibility(View.GONE);
                binding.editText.setHint(null);
            } else {
                binding.labelView.setVisibility(View.GONE);
                binding.hintView.setVisibility(View.VISIBLE);
                binding.editText.setHint(boundParam.getParamField().getVisualization().getTitle());
            }

            validator.setupAccessibility(binding, boundParam.isMandatory());
        }

        /**
         * The order matters. The old value watcher is removed and the id cleared before the field
         * is set up for the new Param, so the value callbacks ignore text changes until
         * boundParamId is set again below.
         */
        public void bind(Param param) {
            boundParam = param;

            binding.editText.removeTextChangedListener(textWatcher);
            boundParamId = null;
            ParamFieldModel field = param.getParamField();

            binding.setParam(param);
            updateUnderline();

            // Removing before adding makes sure a reused holder never has the underline watcher
            // twice.
            binding.editText.removeTextChangedListener(underlineWatcher);
            binding.editText.addTextChangedListener(underlineWatcher);
            binding.editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(param, v, hasFocus));

            // Input type, filters and value watcher all follow the param type. NUMERIC uses signed
            // integers with the shared integer filter. DECIMAL uses signed decimals with the
            // decimal filter. Anything else is plain text with no filters.
            switch (field.getParamType()) {
                case NUMERIC:
                    binding.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    binding.editText.setFilters(integerFilters);
                    this.textWatcher = new TextChangeWatcher(this::onIntegerChanged);
                    break;
                case DECIMAL:
                    binding.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    binding.editText.setFilters(decimalFilters);
                    this.textWatcher = new TextChangeWatcher(this::onDecimalChanged);
                    break;
                default:
                    binding.editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    binding.editText.setFilters(new InputFilter[0]);
                    this.textWatcher = new TextChangeWatcher(this::onStringChanged);
                    break;

            }

            // Multi-line text with no IME enter action, so Enter puts in a new line instead of
            // acting as Done or Next.
            binding.editText.setSingleLine(false);
            binding.editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            boundParamId = param.getId();
            binding.editText.addTextChangedListener(textWatcher);
            binding.editText.setContentDescription(param.getParamField().getName());
            binding.executePendingBindings();
            // Places the cursor after the existing text.
            binding.editText.setSelection(binding.editText.length());

            // A form with just one parameter focuses its field straight away; in larger forms
            // every inline text row clears its focus when bound.
            if (params.size() == 1) {
                binding.editText.requestFocus();
            } else {
                binding.editText.clearFocus();
            }
        }
    }

    /**
     * Shows the value of a date or date-time field as read-only text with a tinted icon. The row's
     * click handler in the adapter does the picking.
     */
    private static class DateViewHolder extends RecyclerView.ViewHolder {
        private final ParamItemBinding binding;
        private final LiveData<ThemeColors> themeLiveData;
        private final InputFormPropertyProvider timeProvider;

        DateViewHolder(ParamItemBinding binding, LiveData<ThemeColors> themeLiveData, InputFormPropertyProvider timeProvider) {
            super(binding.getRoot());

            this.binding = binding;
            this.themeLiveData = themeLiveData;
            this.timeProvider = timeProvider;
        }

        public void bind(Param param) {
            binding.setParam(param);
            int drawableRes;
            String acc;

            // Date-time fields show UTC text only when the provider has UTC turned on; otherwise
            // the Param's toString is shown. Date-only fields always show getDateInUTC. Both UTC
            // paths cast the value to DateParamValue, which throws ClassCastException if the value
            // is of another type.
            if (param.getParamField().getInput().getInputType() == Input.InputType.INLINE_DATE_TIME_PICKER) {
                drawableRes = DrawableIds.ic_date_time;
                acc = binding.getRoot().getResources().getString(ResourceIds.date_time_picker);

                if (timeProvider.isUtcEnabled()) {
                    binding.titleView.setText(((DateParamValue) param.getParamValue()).getDateTimeInUTC());
                } else {
                    binding.titleView.setText(param.toString());
                }
            } else {
                binding.titleView.setText(((DateParamValue) param.getParamValue()).getDateInUTC());
                drawableRes = DrawableIds.ic_date;
                acc = binding.getRoot().getResources().getString(ResourceIds.date_picker);
            }

            // tint the icon drawable
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), drawableRes);
            drawable.setColorFilter(themeLiveData.getValue().getPrimaryColor(), PorterDuff.Mode.SRC_IN);
            binding.iconView.setImageDrawable(drawable);
            binding.iconView.setContentDescription(acc);

            // The row's accessibility role is given as the DatePicker class name.
            AccessibilityUtils.setRoleAndContentDescription(binding.getRoot(), DatePicker.class.getSimpleName(), null);
        }
    }


    /**
     * Only passes the Param to the progress_param layout binding.
     */
    private static class TextBoxViewHolder extends RecyclerView.ViewHolder {
        private final ProgressParamBinding binding;

        TextBoxViewHolder(ProgressParamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Param param) {
            binding.setParam(param);
        }
    }

    /**
     * List picker row that is greyed out and not clickable when it can't be used.
     */
    private static class ListPickerViewHolder extends RecyclerView.ViewHolder {
        private final ListPickerParamBinding binding;

        ListPickerViewHolder(ListPickerParamBinding binding,
                             LiveData<ThemeColors> themeLiveData) {
            super(binding.getRoot());

            this.binding = binding;
        }

        /**
         * Recurses through view groups but sets alpha only on leaf views, so a group keeps full
         * alpha and its children are not dimmed twice. Leaves with the opaque_child id always keep
         * their alpha.
         */
        private void setChildrenAlpha(View view, boolean isEnabled) {
            float alpha = isEnabled ? 1.0f : 0.5f;
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    setChildrenAlpha(vg.getChildAt(i), isEnabled);
                }
            } else if (view.getId() != ViewIds.opaque_child) {
                view.setAlpha(alpha);
            }
        }

        public void bind(Param param, boolean fullMode) {
            // Disabled when the Param is not active, or in offline mode when the field has no
            // list. For example, an active Param with no list is disabled only while offline.
            if ((fullMode && param.getParamField().hasNoList()) || !param.isActive()) {
                itemView.setEnabled(false);
                itemView.setOnClickListener(null);
                setChildrenAlpha(itemView, false);
            } else {
                setChildrenAlpha(itemView, true);
                itemView.setEnabled(true);
            }

            binding.setParam(param);
        }
    }

    /**
     * Image picker row. The mediator is wired once, in the constructor, and each bind sets the
     * file vault, the current image data and the field id.
     */
    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageParamBinding binding;

        ImageViewHolder(ImageParamBinding binding, ImageParameterMediator imageMediator) {
            super(binding.getRoot());

            this.binding = binding;
            this.binding.mediaView.setImageParameterMediator(imageMediator);
            this.binding.buttonView.setOnClickListener(v -> onPickerClick(imageMediator, v));
        }

        private static void onPickerClick(ImageParameterMediator mediator, View v) {
            mediator.openPicker();
        }

        public void bind(Param param, FileVault fileVault) {
            binding.setParam(param);
            binding.mediaView.setFileVault(fileVault);

            // Image data is set only when the value is an ImageParamValue. Any other value leaves
            // whatever data the media view held from an earlier bind.
            if (param.getParamValue() instanceof ImageParamValue) {
                ImageParamValue paramValue = (ImageParamValue) param.getParamValue();
                if (paramValue != null) {
                    binding.mediaView.setImageData(paramValue.getImageData());
                }
            }

            ParamFieldModel paramFieldModel = param.getParamField();
            if (paramFieldModel != null) {
                binding.mediaView.setParamID(paramFieldModel.getId());
            }
        }
    }

    /**
     * Text input row with clear and action buttons. Its behaviour depends on the adapter's display
     * mode and interaction flag, and it takes focus only when its position equals focusedPosition.
     */
    private class QrViewHolder extends RecyclerView.ViewHolder {
        private final QrParamBinding binding;
        /**
         * Rebuilt on each bind, and removed from the input at the start of the next bind before
         * anything else is wired.
         */
        private TextChangeWatcher textWatcher;


        QrViewHolder(QrParamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setThemeLiveData(themeLiveData);
            this.binding.setDisplayMode(displayMode);
        }


        private void setClearVisible(boolean isVisible) {
            binding.clearView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }


        /**
         * Dims the input to 25% only when the text is empty or null and the Param is also empty.
         * Example: empty text with a non-empty Param stays fully opaque.
         */
        private void updateAlpha(String text, boolean isEmpty) {
            // reduce opacity on null params / empty text
            boolean isNull = (text == null || text.isEmpty());
            if (isNull && isEmpty) {
                binding.inputView.setAlpha(0.25f);
            } else {
                binding.inputView.setAlpha(1.0f);
            }
        }

        private void setPlaceholderVisible(String text) {
            binding.placeholderView.setVisibility(text.isEmpty() ? View.VISIBLE : View.GONE);
        }

        private void setActionVisible(boolean visible) {
            binding.actionView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }


        /**
         * Enter-key handling is set up only in the GROUPED and MULTI display modes.
         */
        private void bindKeyListener(Param param, int position) {
            binding.inputView.setOnKeyListener((v, keyCode, event) -> onKeyPressed(param, position, v, keyCode, event));
        }


        private void bindMultiTextWatcher(Param param, int position) {
            textWatcher = new TextChangeWatcher((t) -> onMultiTextChanged(param, position, t));
        }


        private void bindSingleTextWatcher(Param param, int position) {
            textWatcher = new TextChangeWatcher((t) -> onSingleTextChanged(param, position, t));
        }

        /**
         * Reports focus gain only; losing focus is not passed on.
         */
        private void onFocusChange(Param param, int position, View v, boolean hasFocus) {
            if (actionListener != null && hasFocus) {
                actionListener.onEditTextFocused(param, position);
            }
        }

        private void onInputClick(Param param, int position, View view) {
            if (actionListener != null) {
                actionListener.onEditTextClicked(param, position, view);
            }
        }

        /**
         * The clear view's click goes to onButtonClicked.
         */
        private void onAttachClick(Param param, int position, View view) {
            if (actionListener != null) {
                actionListener.onButtonClicked(param, position);
            }
        }

        /**
         * The action view's click goes to onButtonUndoClicked.
         */
        private void onScanClick(Param param, int position, View view) {
            if (actionListener != null) {
                actionListener.onButtonUndoClicked(param, position);
            }
        }

        /**
         * When Enter is pressed down, the field's whole current text is written with
         * clearFormErrors set, and the event is consumed so the key has no further effect. Key-up
         * events and other keys return false and go on to the default handling.
         */
        private boolean onKeyPressed(Param param, int position, View view, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                EditText editText = (EditText) view;
                String editTextValue = editText.getText().toString();
                StringParamValue newValue = new StringParamValue(param.getParamField(), editTextValue);
                updateParamValue(newValue, position, true);
                return true;
            }

            return false;
        }

        private void onMultiTextChanged(Param param, int position, String text) {
            updateAlpha(text, param.isEmpty());
            // Only one trailing newline is removed, and only from the stored value; the EditText
            // keeps it. Example: "AB\n" is stored as "AB", while "AB\n\n" is stored as "AB\n".
            if (!text.isEmpty() && text.charAt(text.length() - 1) == '\n') {
                // trim any trailing newline character
                text = text.substring(0, text.length() - 1);
            }

            // Typing in GROUPED and MULTI modes passes false for clearFormErrors; only Enter,
            // handled in onKeyPressed, passes true.
            updateParamValue(new StringParamValue(param.getParamField(), text), position, false);
            setActionVisible(!text.isEmpty());
            setPlaceholderVisible(text);
            setClearVisible(!compactMode && text.isEmpty());
        }


        /**
         * In SINGLE mode each text change is written with clearFormErrors set, with no newline
         * trimming. The action, placeholder and clear views are then updated from the new text.
         */
        private void onSingleTextChanged(Param param, int position, String text) {
            updateAlpha(text, param.isEmpty());
            updateParamValue(new StringParamValue(param.getParamField(), text), position, true);

            setActionVisible(!text.isEmpty());
            setPlaceholderVisible(text);
            setClearVisible(!compactMode && text.isEmpty());
        }


        /**
         * Only the row at focusedPosition takes focus and the others clear it. The window's soft
         * input mode is HIDDEN while focus is requested and VISIBLE afterwards. Nothing happens to
         * the mode when no Activity is found, and the row clears its focus.
         */
        private void focusIfActive(int position) {
            Activity activity = ContextUtils.findActivity(binding.inputView.getContext());

            // Only request focus if this parameter is the active one:
            if (position == focusedPosition && activity != null) {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                binding.inputView.requestFocus();
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            } else {
                binding.inputView.clearFocus();
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        public void bind(Param param, int position) {

            // Ensure any prior state/listener/watchers are de-registered before showing the view
            binding.setParam(param);
            // The watcher is removed before anything else, so later changes while binding are not
            // written as values.
            binding.inputView.removeTextChangedListener(textWatcher);
            binding.inputView.setEnabled(interactionEnabled);

            // While interaction is off, no listeners or watcher are attached. The input is
            // disabled, the action view is hidden and the clear view is shown.
            if (!interactionEnabled) {
                setActionVisible(false);
                setClearVisible(true);
                return;
            }

            // Don't show the keyboard on focus
            binding.inputView.setShowSoftInputOnFocus(false);

            // The listeners carry this bind's Param and position, and they replace any listeners
            // set by an earlier bind of this holder.
            binding.inputView.setOnFocusChangeListener((v, hasFocus) -> onFocusChange(param, position, v, hasFocus));

            binding.inputView.setOnClickListener((v) -> onInputClick(param, position, v));
            binding.clearView.setOnClickListener((v) -> onAttachClick(param, position, v));
            binding.actionView.setColorFilter(themeLiveData.getValue().getPrimaryColor(), PorterDuff.Mode.SRC_IN);
            binding.actionView.setOnClickListener((v) -> onScanClick(param, position, v));

            // SINGLE gets only a single-line value watcher. GROUPED and MULTI also handle Enter
            // and trim newlines, and GROUPED also shows the action view when the Param has a
            // value.
            switch (displayMode) {
                case SINGLE:
                    bindSingleTextWatcher(param, position);
                    break;

                case GROUPED:
                    bindKeyListener(param, position);
                    bindMultiTextWatcher(param, position);
                    setActionVisible(!param.isEmpty());
                    break;

                case MULTI:
                    bindKeyListener(param, position);
                    bindMultiTextWatcher(param, position);
            }

            // Clear view visibility is set here only when an action listener exists; otherwise it
            // keeps its previous state.
            if (actionListener != null) {
                setClearVisible(!compactMode && param.isEmpty());
            }

            // bind the value listeners after setting up field visibility (show/hide)
            binding.inputView.addTextChangedListener(textWatcher);

            // reduce opacity on null params / empty text
            Editable text = binding.inputView.getText();
            // A null Editable counts as empty text.
            updateAlpha(text != null ? text.toString() : null, param.isEmpty());

            focusIfActive(position);
        }
    }

    /**
     * Shows the first stored image of a signature value, decrypted through the file vault and
     * loaded with Glide.
     */
    private static class SignatureViewHolder extends RecyclerView.ViewHolder {
        private final SignatureParamBinding binding;
        private final FileVault fileVault;

        SignatureViewHolder(SignatureParamBinding binding, FileVault fileVault) {
            super(binding.getRoot());
            this.binding = binding;
            this.fileVault = fileVault;
        }

        public void bind(Param param) {
            binding.setParam(param);

            // Values that are not ImageParamValue leave the image view and description as they
            // were.
            if (param.getParamValue() instanceof ImageParamValue) {
                ImageParamValue paramValue = (ImageParamValue) param.getParamValue();
                if (paramValue != null && !paramValue.getImageData().isEmpty()) {
                    DecryptingInputStream inputStream;
                    // Only the first image's file key is opened.
                    try {
                        inputStream = fileVault.openFile(paramValue.getImageData().get(0).getFileKey());
                    } catch (FileNotFoundException e) {
                        // When the file can't be opened, the error is logged and bind returns,
                        // leaving the image view and its description unchanged.
                        Logger.logError(e);
                        return;
                    }

                    GlideExtensions.glideOf(binding.imageView)
                            .load(inputStream)
                            .into(binding.imageView);
                    binding.descriptionView.setContentDescription("signature");
                } else {
                    binding.imageView.setImageDrawable(null);
                    binding.descriptionView.setContentDescription("signature-empty");
                }
            }
        }
    }

    /**
     * Shared by multi-entry fields and SUB_FORM fields: a title and a formatted entry count.
     */
    private static class MultiEntryViewHolder extends RecyclerView.ViewHolder {
        private final MultiEntryBinding binding;

        MultiEntryViewHolder(MultiEntryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void showEntryCount(Param param) {
            if (param.getParamValue() instanceof MultiEntryParamValue) {
                MultiEntryParamValue multiEntryParamValue = (MultiEntryParamValue) param.getParamValue();
                ArrayList<ParamValueWrapper> value = multiEntryParamValue.getValue();
                // A null entry list counts as 0 and is formatted into the entry_count resource.
                // Values of other types leave the count text unchanged.
                int count = value == null ? 0 : value.size();

                String notation = itemView.getResources().getString(ResourceIds.entry_count, count);
                binding.countView.setText(notation);
            }
        }

        /**
         * The title comes from displayLabel, and then the entry count is refreshed.
         */
        public void bind(Param param) {
            binding.setParam(param);
            binding.titleView.setText(ParamLabelKt.displayLabel(param));
            showEntryCount(param);
        }
    }
}
