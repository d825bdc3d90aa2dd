/*
 * Turns the six variables of the signature input into view state. Each setter stores its field,
 * raises its bit in mDirtyFlags, notifies property observers and requests a rebind; the observed
 * theme LiveData raises its bit when it emits. executeBindings takes and clears the bits under the
 * lock, then updates only the views whose inputs changed. A full rebind touches every view and
 * attaches the click callback. Taps reach onItemClick, which reads the current listener, input and
 * read-only flag at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.injection.app.ParameterListener;
import app.injection.app.ParameterViewModel;
import app.storage.FileVault;
import listeners.ClickListener;
import theme.ThemeColors;

/**
 * Binds the plain_value layout. Bits in mDirtyFlags: 0x1 the theme LiveData's value, 0x2
 * fileVault, 0x4 formListener, 0x8 input, 0x10 readOnly, 0x20 viewModel, 0x40 full rebind.
 */
public class PlainValueBindingImpl extends PlainValueBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Built once in the constructor from this handler with id 1, and attached to valueLayout only
     * during a full rebind.
     */
    private final View.OnClickListener mCallback1;
    // One bit per variable or observed LiveData whose bindings still have to run
    private long mDirtyFlags = -1L;

    public PlainValueBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root ConstraintLayout, and indexes 1 to 3 are the label, image and text.
     * With no id map, mapBindings finds them by their layout tags alone.
     */
    private PlainValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot: 0 the theme LiveData.
        super(bindingComponent, root, 1
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Each view's lookup tag is cleared once the view is mapped; setRootTag then ties the root
        // to this binding.
        this.labelView.setTag(null);
        this.signatureImage.setTag(null);
        this.signatureText.setTag(null);
        this.valueLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the callback already exists when the scheduled full
        // rebind attaches it.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone marks a full rebind. executeBindings tests every group mask together
                // with 0x40, so every view is refreshed.
                mDirtyFlags = 0x40L;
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
        // Each id here is the one the matching setter passes to notifyPropertyChanged. An unknown
        // id returns false, so the caller can tell that this layout has no such variable.
        if (48 == variableId) {
            setFileVault((FileVault) variable);
        }
        else if (1 == variableId) {
            setFormListener((ParameterListener) variable);
        }
        else if (52 == variableId) {
            setInput((Input) variable);
        }
        else if (70 == variableId) {
            setReadOnly((Boolean) variable);
        }
        else if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else if (177 == variableId) {
            setViewModel((ParameterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFileVault(FileVault FileVault) {
        // The field is written before the bit is raised, so an executeBindings pass that sees 0x2
        // also reads the new vault.
        this.fileVault = FileVault;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setFormListener(ParameterListener FormListener) {
        this.formListener = FormListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setInput(Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setReadOnly(Boolean ReadOnly) {
        this.readOnly = ReadOnly;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setThemeColors(LiveData<ThemeColors> ThemeColors) {
        // Moves the slot-0 observer from any previous LiveData to this one, or drops it for null,
        // so emissions from the old source stop marking this binding dirty.
        updateLiveDataRegistration(0, ThemeColors);
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ParameterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists; any other id is not observed and reports no change.
                return onChangeThemeColors((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeColors(LiveData<ThemeColors> ThemeColors, int fieldId) {
        // A LiveData emission arrives with fieldId 0. Returning true tells ViewDataBinding that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter running during the pass raises
            // its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = this.themeColors;
        FileVault fileVault = this.fileVault;
        Input input = this.input;
        Boolean readOnly = this.readOnly;
        ParameterViewModel viewModel = this.viewModel;
        ThemeColors themeColorsGetValue = null;
        int themeColorsLabelColor = 0;
        int themeColorsTextColor = 0;
        String inputLabel = null;
        boolean readOnlySafeUnbox = false;

        // Registration is renewed on a full rebind too. With no LiveData or no value yet, both
        // colours stay 0, the fully transparent colour int, and are applied as such.
        if ((dirtyFlags & 0x41L) != 0) {
                updateLiveDataRegistration(0, themeColors);
                if (themeColors != null) {
                    // read themeColors.getValue()
                    themeColorsGetValue = themeColors.getValue();
                }
                if (themeColorsGetValue != null) {
                    themeColorsLabelColor = themeColorsGetValue.getLabelColor();
                    themeColorsTextColor = themeColorsGetValue.getTextColor();
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {
                if (input != null) {
                    // read input.getLabel()
                    inputLabel = input.getLabel();
                }
        }
        // safeUnbox maps null to false, so a missing readOnly leaves the value enabled.
        if ((dirtyFlags & 0x50L) != 0) {
                // read ViewDataBinding.safeUnbox(readOnly)
                readOnlySafeUnbox = ViewDataBinding.safeUnbox(readOnly);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.valueLayout.setOnClickListener(mCallback1);
        }
        // Example: setInput alone leaves 0x8. 0x8 & 0x48, 0x8 & 0x6a and 0x8 & 0x68 are all
        // non-zero, so the label and both signature views refresh. 0x41 and 0x50 miss, so the
        // colours and enabled state stay as they were.
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, inputLabel);
        }
        // The signature adapters take non-null arguments: they run once the input and the view
        // model (and, for the image, the vault) are set.
        if ((dirtyFlags & 0x6aL) != 0 && input != null && viewModel != null && fileVault != null) {
            app.signature.ParameterBindingAdaptersKt.bindSignatureImage(this.signatureImage, input, viewModel, fileVault);
        }
        // The text adapter needs no vault, so its mask 0x68 lacks the vault bit 0x2 that the image
        // mask 0x6a includes.
        if ((dirtyFlags & 0x68L) != 0 && input != null && viewModel != null) {
            app.signature.ParameterBindingAdaptersKt.bindSignatureText(this.signatureText, input, viewModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.valueLayout.setEnabled(!readOnlySafeUnbox);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.labelView.setTextColor(themeColorsLabelColor);
            this.signatureText.setTextColor(themeColorsTextColor);
        }
    }

    /**
     * A tap opens the input through the form listener, unless it is read-only.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ParameterListener formListener = this.formListener;
        Input input = this.input;
        // Reads the fields at tap time, so later setter calls count even before the next rebind. A
        // null readOnly counts as editable.
        boolean readOnly = ViewDataBinding.safeUnbox(this.readOnly);
        // A null listener or a read-only value drops the tap. The input, which may be null, is
        // passed on as it is.
        if (formListener != null && !readOnly) {
            formListener.showInput(input);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): fileVault
        flag 2 (0x4L): formListener
        flag 3 (0x8L): input
        flag 4 (0x10L): readOnly
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
