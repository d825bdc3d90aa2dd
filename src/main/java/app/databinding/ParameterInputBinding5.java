/*
 * Binds one parameter input row. Its sources are theme colors from a LiveData, attachments from a
 * LiveData exposed by a file view model, the input's label, description, flags and attributes, a
 * file store for the file list, and a listener for three buttons. Each setter sets one dirty bit
 * and requests a rebind. The two LiveData sources are observed in slots 0 and 1, so a change in
 * either value also sets a bit through onFieldChange. executeBindings copies the bits, reads only
 * what the dirty mask needs and writes each view group under its own mask. Taps on the edit, photo
 * and remove buttons come back through onItemClick, which reads the current input and callbacks at
 * tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.injection.app.ParameterListener;
import listeners.ClickListener;

public class ParameterInputBinding5 extends ParameterBindingBase implements ClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so all 17 views are found by their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root is kept in this class instead of the base class and is read in executeBindings to
     * set its alpha.
     */
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The three listeners are created once in the constructor and attached during the first full
     * binding pass.
     */
    private final android.view.View.OnClickListener photoClickListener;
    private final android.view.View.OnClickListener editClickListener;
    private final android.view.View.OnClickListener removeClickListener;

    public ParameterInputBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, and indices 0 to 16 each hold one view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ParameterInputBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for the theme LiveData and slot 1 for
        // the attachments LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[13]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[14]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find each view.
        this.rowBackground.setTag(null);
        this.titleBackground.setTag(null);
        this.labelBackground.setTag(null);
        this.valueBackground.setTag(null);
        this.iconBackground.setTag(null);
        this.parameterInputFileAttachedLayout.setTag(null);
        this.parameterInputDescription.setTag(null);
        this.parameterInputEdit.setTag(null);
        this.parameterInputFileAttachedIcon.setTag(null);
        this.parameterInputFileRemove.setTag(null);
        this.parameterInputFiles.setTag(null);
        this.parameterInputPhoto.setTag(null);
        this.parameterInputRequiredIcon.setTag(null);
        // Index 0 is cast and stored here, and the base class receives indices 1 to 16.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.parameterInputFileAttachedNumber.setTag(null);
        this.parameterInputFileAttachedSize.setTag(null);
        this.parameterInputTitle.setTag(null);
        setRootTag(root);
        // Source ids 2, 1 and 3 select case 2 (photo), case 1 (edit) and case 3 (remove) in
        // onItemClick.
        photoClickListener = new ClickListener(this, 2);
        editClickListener = new ClickListener(this, 1);
        removeClickListener = new ClickListener(this, 3);
        // Sets 0x40, the bit contained in every mask, so the first pass binds everything,
        // including the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other bits, because 0x40 alone already satisfies every
                // mask.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so bindings stay pending until the first pass clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id routes to one setter and unmatched ids return false; a value of the wrong type
        // for its id fails the cast with a ClassCastException.
        if (162 == variableId) {
            setItemLiveData((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (48 == variableId) {
            setViewModel((app.storage.FileVault) variable);
        }
        else if (177 == variableId) {
            setFileViewModel((app.injection.app.ParameterViewModel) variable);
        }
        else if (52 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        }
        else if (1 == variableId) {
            setCallbacks((app.injection.app.ParameterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallbacks(@Nullable ParameterListener Callbacks) {
        // Bit 0x20 appears in no mask in executeBindings, and the callbacks are read directly in
        // onItemClick when a button is tapped.
        this.mCallbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.storage.FileVault ViewModel) {
        // Bit 0x4 triggers the attachments read (mask 0x5f) and the file list bind (mask 0x5e).
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
        // Bit 0x10 is in every data mask (0x5b, 0x5f, 0x5a, 0x50 and 0x5e), so a new input reruns
        // all of them.
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setItemLiveData(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> ItemLiveData) {
        // Moves observation in slot 0 to the new LiveData, or stops it for null, before storing
        // it; after that, value changes reach onItemChanged.
        updateLiveDataRegistration(0, ItemLiveData);
        this.mItemLiveData = ItemLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setFileViewModel(@Nullable app.injection.app.ParameterViewModel FileViewModel) {
        // Bit 0x8 makes the next pass look up the attachments LiveData again and rerun every
        // attachment section.
        this.mFileViewModel = FileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot, and 0 and 1 are the only slots registered.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
            case 1 :
                return onFilesChanged((androidx.lifecycle.LiveData<java.util.Map<java.lang.String, java.util.List<com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile>>>) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(androidx.lifecycle.LiveData<theme.ThemeColors> ItemLiveData, int fieldId) {
        // Only field id 0, a whole-value change, sets the bit; true tells the base class to
        // rebind, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilesChanged(androidx.lifecycle.LiveData<java.util.Map<java.lang.String, java.util.List<com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile>>> Files, int fieldId) {
        // The attachments slot follows the same rule and marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are 0x1 theme LiveData, 0x2 attachments value, 0x4 file store, 0x8 file view model,
     * 0x10 input, 0x20 callbacks and 0x40 full rebind. During the pass, 0x80 or 0x100 is also set
     * on the local copy from the read-only flag, and 0x200 or 0x400 from the mandatory flag.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<theme.ThemeColors> itemLiveData = mItemLiveData;
        app.storage.FileVault viewModel = mViewModel;
        app.injection.app.ParameterViewModel fileViewModel = mFileViewModel;
        java.lang.String inputLabel = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes inputAttributes = null;
        boolean attachedFilesSizeBoolean0 = false;
        java.lang.String inputName = null;
        java.lang.String inputDescription = null;
        java.util.List<com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile> attachedFiles = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = mInput;
        java.util.Map<java.lang.String, java.util.List<com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile>> filesGetValue = null;

        int itemGetSecondaryColor = 0;
        java.lang.String attributesGetDescriptionRenderType = null;
        boolean inputMandatory = false;
        float inputReadOnlyFloat01 = 0.f;
        int itemGetAccentColor = 0;
        int itemGetErrorColor = 0;
        boolean inputReadOnly = false;
        java.lang.String stringParameterInputRequired = null;
        int itemGetSurfaceColor = 0;
        theme.ThemeColors item = null;
        int itemGetIconColor = 0;
        int attachedFilesSizeInt0 = 0;
        androidx.lifecycle.LiveData<java.util.Map<java.lang.String, java.util.List<com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile>>> filesLiveData = null;

        // The mask 0x5b covers the theme, attachments, file view model, input and full bits. The
        // theme value is read here because bindParameterViewModel at the end needs it, not only
        // the color section.
        if ((dirtyFlags & 0x5bL) != 0) {
            if (itemLiveData != null) {
                // read itemLiveData.getValue()
                item = itemLiveData.getValue();
            }

            // Colors are extracted only when the theme or full bit is set. A null LiveData or null
            // value leaves every color at 0.
            if ((dirtyFlags & 0x41L) != 0) {
                if (item != null) {
                    // read item.getSecondaryColor()
                    itemGetSecondaryColor = item.getSecondaryColor();
                    // read item.getAccentColor()
                    itemGetAccentColor = item.getAccentColor();
                    // read item.getSurfaceColor()
                    itemGetSurfaceColor = item.getSurfaceColor();
                    // read item.getErrorColor()
                    itemGetErrorColor = item.getErrorColor();
                    // read item.getIconColor()
                    itemGetIconColor = item.getIconColor();
                }
            }
        }
        // The mask 0x5f adds the file store bit, so every attachment section, and the file list as
        // well, uses what this block reads.
        if ((dirtyFlags & 0x5fL) != 0) {

                    // The attachments LiveData is looked up again on each pass, and the slot 1
                    // registration follows it; a null view model clears the registration.
                    if (fileViewModel != null) {
                        // read fileViewModel.getAttachmentsLiveData()
                        filesLiveData = fileViewModel.getAttachmentsLiveData();
                    }
            updateLiveDataRegistration(1, filesLiveData);


            // The name is the key into the attachments map, and a null input gives a null key.
            if (input != null) {
                // read input.getName()
                inputName = input.getName();
            }
                if (filesLiveData != null) {
                    // read fileViewModel.getAttachmentsLiveData().getValue()
                    filesGetValue = filesLiveData.getValue();
                }


                // A missing key, a null map or a null LiveData leaves attachedFiles null.
                if (filesGetValue != null) {
                    // read fileViewModel.getAttachmentsLiveData().getValue().get(input.getName())
                    attachedFiles = filesGetValue.get(inputName);
                }


            // A list of 3 files gives size 3 and true. An empty or null list gives false, which
            // hides the attached-files layout below.
            if ((dirtyFlags & 0x5aL) != 0 && attachedFiles != null) {
                // read fileViewModel.getAttachmentsLiveData().getValue().get(input.getName()).size()
                attachedFilesSizeInt0 = attachedFiles.size();

                // read fileViewModel.getAttachmentsLiveData().getValue().get(input.getName()).size() > 0
                attachedFilesSizeBoolean0 = attachedFilesSizeInt0 > 0;
            }
            // Input fields are read only when the input or full bit is set. A null input leaves
            // the label, description and attributes null and both flags false.
            if ((dirtyFlags & 0x50L) != 0) {

                    if (input != null) {
                        // read input.getAttributes()
                        inputAttributes = input.getAttributes();
                        // read input.getDescription()
                        inputDescription = input.getDescription();
                        // read input.getReadOnly()
                        inputReadOnly = input.getReadOnly();
                        // read input.getLabel()
                        inputLabel = input.getLabel();
                        // read input.getMandatory()
                        inputMandatory = input.getMandatory();
                    }
                // The branch bits go into the local copy only, and 0x400 decides below whether the
                // required-text string is built.
                if((dirtyFlags & 0x50L) != 0) {
                    if(inputReadOnly) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    if(inputMandatory) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // A null attributes object leaves the description style null.
                if (inputAttributes != null) {
                    // read input.getAttributes().getDescriptionRenderType()
                    attributesGetDescriptionRenderType = inputAttributes.getDescriptionRenderType();
                }
                // A read-only row is drawn at 0.8 alpha; any other row is fully opaque.
                inputReadOnlyFloat01 = (inputReadOnly ? 0.8f : 1.0f);
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                // Only a mandatory input reaches this block. The required-text resource is read
                // through the title view's resources and formatted with the label.
                android.content.res.Resources parameterInputRequiredResources = this.parameterInputTitle.getResources();
                // read parameterInputTitle.getResources().getString(app.ui.common.StringRes.required)
                stringParameterInputRequired = parameterInputRequiredResources.getString(app.ui.common.StringRes.required);
                // format the required text with input.getLabel()
                stringParameterInputRequired = java.lang.String.format(stringParameterInputRequired, inputLabel);
        }
        // If the input is not mandatory, the content description is the plain label; if it is
        // mandatory, it is the formatted string. Outside an input pass it is null, but it is only
        // written inside the 0x50 section.
        if((dirtyFlags & 0x50L) != 0) {
            if(!inputMandatory) {
                    stringParameterInputRequired = inputLabel;
            }
        } else {
            stringParameterInputRequired = null;
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // All five background views share the surface color; with no theme value this is color
            // 0, a transparent drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rowBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetSurfaceColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetSurfaceColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.labelBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetSurfaceColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.valueBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetSurfaceColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetSurfaceColor));
            app.ui.BindingAdapters.setImageTintColor(this.parameterInputRequiredIcon, itemGetErrorColor);
            this.parameterInputFileAttachedNumber.setTextColor(itemGetSecondaryColor);
            this.parameterInputFileAttachedSize.setTextColor(itemGetAccentColor);
            this.parameterInputTitle.setTextColor(itemGetAccentColor);

            // setImageTintList exists only from API 21, so older devices keep the three images
            // untinted.
            if (getBuildSdkInt() >= 21) {
                this.parameterInputEdit.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemGetIconColor));
                this.parameterInputFileRemove.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemGetIconColor));
                this.parameterInputPhoto.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemGetIconColor));
            }
        }
        // Listeners are attached only on a full rebind, which the constructor triggers; later
        // setter calls do not attach them again.
        if ((dirtyFlags & 0x40L) != 0) {

            this.parameterInputEdit.setOnClickListener(editClickListener);
            this.parameterInputFileRemove.setOnClickListener(removeClickListener);
            this.parameterInputPhoto.setOnClickListener(photoClickListener);
        }
        // The mask 0x5a is attachments, file view model, input or full, which covers every input
        // to these four calls.
        if ((dirtyFlags & 0x5aL) != 0) {

            app.ui.BindingAdapters.setVisible(this.parameterInputFileAttachedLayout, attachedFilesSizeBoolean0);
            // Receives the current view model, list and input; the list may be null.
            app.attachment2.AttachedFileBindingAdapters.bindInputClick(this.parameterInputFileAttachedLayout, fileViewModel, attachedFiles, input);
            app.attachment2.AttachedFileBindingAdapters.bindFileAttachedText(this.parameterInputFileAttachedNumber, attachedFiles);
            app.attachment2.AttachedFileBindingAdapters.bindFileSizeText(this.parameterInputFileAttachedSize, attachedFiles);
        }
        if ((dirtyFlags & 0x5bL) != 0) {

            // This is the one attachment call that also receives the theme object, which is why
            // its mask includes the theme bit 0x1.
            app.attachment2.AttachedFileBindingAdapters.bindParameterViewModel(this.parameterInputFileAttachedIcon, fileViewModel, attachedFiles, inputName, item);
        }
        // Rebinds the file list whenever the attachments or the file store change.
        if ((dirtyFlags & 0x5eL) != 0) {

            app.attachment2.AttachedFileBindingAdapters.bindFileList(this.parameterInputFiles, attachedFiles, viewModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.parameterInputDescription.setInputDescContent(inputDescription);
            this.parameterInputDescription.setInputDescStyle(attributesGetDescriptionRenderType);
            // The required icon is shown only for mandatory inputs.
            app.ui.BindingAdapters.setVisible(this.parameterInputRequiredIcon, inputMandatory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parameterInputTitle, inputLabel);
            // API-level guards: 11 for setAlpha and 4 for setContentDescription.
            if(getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(inputReadOnlyFloat01);
            }
            if(getBuildSdkInt() >= 4) {
                this.parameterInputTitle.setContentDescription(stringParameterInputRequired);
            }
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean inputJavaLangObjectNull = false;
                com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = mInput;
                app.injection.app.ParameterListener callbacks = mCallbacks;
                boolean callbacksJavaLangObjectNull = false;
                // Holds true when input is not null; the next line does the same for callbacks.
                inputJavaLangObjectNull = (input) != (null);
                callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull && inputJavaLangObjectNull) {
                    // read input.getName()
                    java.lang.String inputName = input.getName();
                    // read input.getReadOnly()
                    boolean inputReadOnly = input.getReadOnly();

                    // Edit button, source id 1.
                    callbacks.setFieldEnabled(inputName, inputReadOnly);
                }
                break;
            }
            case 2: {
                boolean inputJavaLangObjectNull = false;
                app.injection.app.ParameterListener callbacks = mCallbacks;
                com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = mInput;
                boolean callbacksJavaLangObjectNull = false;
                inputJavaLangObjectNull = (input) != (null);
                callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull && inputJavaLangObjectNull) {
                    // read input.getName()
                    java.lang.String inputName = input.getName();
                    // read input.getReadOnly()
                    boolean inputReadOnly = input.getReadOnly();

                    // Photo button, source id 2.
                    callbacks.setFieldChecked(inputName, inputReadOnly);
                }
                break;
            }
            case 3: {
                boolean inputJavaLangObjectNull = false;
                com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = mInput;
                boolean callbacksJavaLangObjectNull = false;
                app.injection.app.ParameterListener callbacks = mCallbacks;
                inputJavaLangObjectNull = (input) != (null);
                callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull && inputJavaLangObjectNull) {
                    // read input.getName()
                    java.lang.String inputName = input.getName();
                    // read input.getReadOnly()
                    boolean inputReadOnly = input.getReadOnly();

                    // Remove button, source id 3.
                    callbacks.setFieldVisible(inputName, inputReadOnly);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
