/*
 * Pushes a BarcodeItem and a ThemeColors into one label TextView and one EditText. Each setter
 * stores its variable, sets that variable's bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes the bits and clears them under the lock, then applies only the
 * groups whose bits are set, so item changes and theme changes reach the views separately.
 * setVariable maps the numeric ids 87 and 162 onto the two setters, so generic code can set a
 * variable by id without knowing this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import barcode.input.BarcodeItem;
import theme.ThemeColors;

/**
 * Binds a barcode input row (parameter_barcode_item): the item's label, value and placeholder, and
 * its field's focus, Done, Tab and typing callbacks; the theme colours the label, the value and the
 * hint.
 */
public class ParameterBarcodeItemBinding extends BarcodeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ParameterBarcodeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views: slot 0 is the root group, 1 the label and 2 the
        // input. With no ids mapped, the views are found by the binding tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ParameterBarcodeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this binding registers no observable field to watch.
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[2]
            );
        ((android.view.ViewGroup) bindings[0]).setTag(null);
        // The tags were only needed to locate views. Clearing them frees each view's tag, and
        // setRootTag then stores this binding on the root so DataBindingUtil.getBinding can find
        // it.
        this.labelText.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs both groups even though both variables are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It lies inside both masks 0x5 and 0x6, so one pass
                // refreshes the item group and the colour group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left unprocessed, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 87 or 162 returns false, which tells the caller this layout has no
        // such variable.
        if (87 == variableId) {
            setBarcodeItem((barcode.input.BarcodeItem) variable);
        }
        else if (162 == variableId) {
            setThemeColors((theme.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBarcodeItem(@Nullable barcode.input.BarcodeItem BarcodeItem) {
        // The field is stored before its bit is raised, so the pass triggered by this setter reads
        // the new item.
        this.barcodeItem = BarcodeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        // requestRebind schedules executeBindings for a later frame instead of running it now, so
        // several setters in a row share one pass.
        super.requestRebind();
    }
    @Override
    public void setThemeColors(@Nullable theme.ThemeColors ThemeColors) {
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so a field change never causes a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass raises a
            // fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one pass consistent even if a setter replaces a field midway.
        barcode.input.BarcodeItem barcodeItem = this.barcodeItem;
        theme.ThemeColors themeColors = this.themeColors;
        java.lang.String barcodeItemLabel = null;
        java.lang.String barcodeItemInputString = null;
        java.lang.String barcodeItemPlaceholder = null;
        android.view.View.OnFocusChangeListener barcodeItemFocusChangeListener = null;
        android.widget.TextView.OnEditorActionListener barcodeItemEditorActionListener = null;
        android.view.View.OnKeyListener barcodeItemKeyListener = null;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged barcodeItemOnTextChanged = null;
        int themeColorsTextColor = 0;
        int themeColorsHintTextColor = 0;

        // 0x5 is the item bit plus the full bit. After only setThemeColors, dirtyFlags is 0x2: 0x2
        // & 0x5 = 0, so the item views are untouched, while 0x2 & 0x6 = 2, so the colours are
        // reapplied.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves every local null, so the pass blanks both texts and the hint,
                // removes the three listeners and installs no text watcher.
                if (barcodeItem != null) {
                    // read barcodeItem.label
                    barcodeItemLabel = barcodeItem.getLabel();
                    // read barcodeItem.inputString
                    barcodeItemInputString = barcodeItem.getInputString();
                    // read barcodeItem.placeholder
                    barcodeItemPlaceholder = barcodeItem.getPlaceholder();
                    // read barcodeItem.focusChangeListener
                    barcodeItemFocusChangeListener = barcodeItem.getFocusChangeListener();
                    // read barcodeItem.editorActionListener
                    barcodeItemEditorActionListener = barcodeItem.getEditorActionListener();
                    // read barcodeItem.keyListener
                    barcodeItemKeyListener = barcodeItem.getKeyListener();
                    // (s, start, before, count) -> barcodeItem.notifyTextChanged(barcodeItem.name, s.toString())
                    barcodeItemOnTextChanged = (((mBarcodeItemOnTextChanged == null) ? (mBarcodeItemOnTextChanged = new OnTextChangedImpl()) : mBarcodeItemOnTextChanged).setValue(barcodeItem));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null theme leaves both colours at 0, which is fully transparent in ARGB.
                if (themeColors != null) {
                    // read themeColors.textColor
                    themeColorsTextColor = themeColors.getTextColor();
                    // read themeColors.hintTextColor
                    themeColorsHintTextColor = themeColors.getHintTextColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.labelText, barcodeItemLabel);
            // The listeners are replaced on every item pass, so the ones from a previous item no
            // longer fire.
            this.inputField.setOnFocusChangeListener(barcodeItemFocusChangeListener);
            this.inputField.setOnEditorActionListener(barcodeItemEditorActionListener);
            this.inputField.setOnKeyListener(barcodeItemKeyListener);
            // TextViewBindingAdapter.setText returns early when the text is unchanged, which
            // avoids resetting the cursor while the user types.
            TextViewBindingAdapter.setText(this.inputField, barcodeItemInputString);
            this.inputField.setHint(barcodeItemPlaceholder);
            // setTextWatcher remembers the watcher it added through a view tag and removes that
            // one before adding the new one, so watchers never pile up. A null onTextChanged
            // leaves no watcher at all.
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, barcodeItemOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.labelText.setTextColor(themeColorsTextColor);
            this.inputField.setTextColor(themeColorsTextColor);
            this.inputField.setHintTextColor(themeColorsHintTextColor);
        }
    }
    // Listener Stub Implementations
    private OnTextChangedImpl mBarcodeItemOnTextChanged;
    /**
     * One instance is reused per binding, and setValue repoints it at the current item.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private barcode.input.BarcodeItem value;
        public OnTextChangedImpl setValue(barcode.input.BarcodeItem value) {
            this.value = value;
            // Returning null for a null item means no watcher is registered, so onTextChanged
            // never runs with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Reports the item's name with the whole current text, not just the changed range, on
            // every change.
            this.value.notifyTextChanged(this.value.getName(), s.toString());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barcodeItem
        flag 1 (0x2L): themeColors
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
