/*
 * Binds a PIN entry screen. The theme LiveData colors the title, message, logo, container and
 * keypad, while a PinEntryViewModel supplies the PIN length, the text entered so far and a busy
 * flag. The view model's two LiveData properties are registered as local fields 1 and 2 during
 * executeBindings, so their changes set dirty bits through onFieldChange and trigger the next
 * pass. Each output is guarded by its own mask of bits, so a change to one source only touches the
 * views that depend on it.
 */
package app.databinding;

import android.view.View;

public class PinPadBinding extends AbstractPinPadBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline, in slot 6, has an id without a binding expression; slots 0 to 5 are
        // tagged bound views.
        sViewsWithIds.put(app.resources2.ViewIds.guideline, 6);
    }

    private long mDirtyFlags = -1;

    public PinPadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PinPadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 for the theme, 1 for the PIN text and 2 for the busy
        // LiveData.
        super(bindingComponent, root, 3
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.mobilesky.ui.pin.view.PinKeyboardView) bindings[5]
            , (com.zennetec.mobilesky.ui.pin.view.PinView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        this.message.setTag(null);
        this.logo.setTag(null);
        this.container.setTag(null);
        this.keyboard.setTag(null);
        this.pinView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and appears in every mask executeBindings tests,
                // so a full pass recomputes every value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            // 162 sets the theme LiveData and 176 the view model; any other id returns false.
            setThemeData((androidx.lifecycle.LiveData<app.theme.ThemeColors>) variable);
        }
        else if (176 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.pin.fragment.PinEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeData(androidx.lifecycle.LiveData<app.theme.ThemeColors> ThemeData) {
        // Slot 0 drops the observer of any earlier theme LiveData before observing the new one.
        updateLiveDataRegistration(0, ThemeData);
        this.mThemeData = ThemeData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.zennetec.mobilesky.ui.pin.fragment.PinEntryViewModel ViewModel) {
        // Setting a new view model marks bit 0x8, which lies in the length, busy and PIN-text
        // masks, so all three are re-read and re-registered from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.lifecycle.LiveData<app.theme.ThemeColors>) object, fieldId);
            case 1 :
                // Case 2 receives whatever LiveData executeBindings registered in slot 2, the busy
                // flag, and marks bit 0x4.
                return onPinChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLockedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.lifecycle.LiveData<app.theme.ThemeColors> ThemeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPinChanged(androidx.lifecycle.LiveData<java.lang.String> pin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLockedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> locked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.theme.ThemeColors> themeData = mThemeData;
        int themeDataPrimaryTextColor = 0;
        int themeDataSecondaryTextColor = 0;
        int themeDataBackgroundColor = 0;
        int viewModelSetTextLengthViewModelPinInt0 = 0;
        boolean viewModelBusyGetValueSafeUnbox = false;
        com.zennetec.mobilesky.ui.pin.fragment.PinEntryViewModel viewModel = mViewModel;
        int themeDataIconTintColor = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPinText = null;
        java.lang.String viewModelPinTextValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBusy = null;
        int viewModelPinLengthViewModelSetTextLengthViewModelPinInt = 0;

        // 0x1e covers every view-model bit (0x2, 0x4, 0x8) plus invalidate-all, so the view model
        // is consulted only when one of them is set.
        if ((dirtyFlags & 0x1eL) != 0) {



                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPinLength()
                            viewModelPinLengthViewModelSetTextLengthViewModelPinInt = viewModel.getPinLength();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getBusy()
                            viewModelBusy = viewModel.getBusy();
                        }
                        // Registration runs even when viewModel is null, so a null model clears
                        // slot 2 and stops observing the old busy LiveData.
                        updateLiveDataRegistration(2, viewModelBusy);


                        // read !viewModel.getBusy().getValue()
                        viewModelBusyGetValueSafeUnbox = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelBusy != null ? viewModelBusy.getValue() : null);
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPinText()
                            viewModelPinText = viewModel.getPinText();
                        }
                        updateLiveDataRegistration(1, viewModelPinText);


                        if (viewModelPinText != null) {
                            // read viewModel.getPinText().getValue()
                            viewModelPinTextValue = viewModelPinText.getValue();
                        }


                        // read viewModel.getPinText().getValue().length()
                        viewModelSetTextLengthViewModelPinInt0 = ((viewModelPinTextValue != null) ? viewModelPinTextValue.length() : 0);
                }
        }
        app.theme.ThemeColors themeDataValue = null;
        // Theme colors are read on bit 0x1 or 0x10. With no current value they stay 0 and
        // themeDataValue stays null, and the two PinBindingAdapters calls below receive that null.
        if ((dirtyFlags & 0x11L) != 0) {

                if (themeData != null) {
                    // read themeData.getValue()
                    themeDataValue = themeData.getValue();
                }


                if (themeDataValue != null) {
                    // read themeData.getValue().getBackgroundColor()
                    themeDataBackgroundColor = themeDataValue.getBackgroundColor();
                    // read themeData.getValue().getPrimaryTextColor()
                    themeDataPrimaryTextColor = themeDataValue.getPrimaryTextColor();
                    // read themeData.getValue().getIconTintColor()
                    themeDataIconTintColor = themeDataValue.getIconTintColor();
                    // read themeData.getValue().getSecondaryTextColor()
                    themeDataSecondaryTextColor = themeDataValue.getSecondaryTextColor();
                }
        }

        if ((dirtyFlags & 0x11L) != 0) {

            this.message.setTextColor(themeDataSecondaryTextColor);
            app.theming.PinBindingAdapters.applyImageTheme(this.logo, themeDataValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(themeDataBackgroundColor));
            // The keypad gets the primary text color directly and then the whole theme object
            // through applyPinKeyboardTheme.
            this.keyboard.setTextColor(themeDataPrimaryTextColor);
            app.theming.PinBindingAdapters.applyPinKeyboardTheme(this.keyboard, themeDataValue);
            this.title.setTextColor(themeDataPrimaryTextColor);
            // setImageTintList exists only from API 21, so on older builds the logo tint is not
            // applied.
            if(getBuildSdkInt() >= 21) {
                this.logo.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeDataIconTintColor));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Uses the negated busy value, so setHidden gets true while busy is null or false.
            app.ui.BindingAdapters.setHidden(this.logo, viewModelBusyGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The expected PIN length changes only with a new view model or a full invalidation,
            // since getPinLength is a plain value with no LiveData registered for it.
            this.pinView.setPinLength(viewModelPinLengthViewModelSetTextLengthViewModelPinInt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.pinView.setSelected(viewModelSetTextLengthViewModelPinInt0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeData
        flag 1 (0x2L): viewModel.getPinText()
        flag 2 (0x4L): viewModel.getBusy()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
