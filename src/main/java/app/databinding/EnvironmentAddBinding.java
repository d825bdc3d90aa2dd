/*
 * Two-way binds an environment form's URL and name fields to an observable view model.
 * setViewModel registers the model under local id 0 and requests a rebind. Property changes come
 * back through onFieldChange and onChangeViewModel as bits for the whole model, the URL or the
 * name. executeBindings reads only the properties whose bits are set and writes them into the
 * inputs. On the first full pass it installs text watchers that push each edit back through the
 * inverse listeners to setUrl or setName. The theme colours are kept but never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.EnvironmentFormViewModel;

import app.resources2.R;
import theme.ThemeColors;

/** EnvironmentFormBinding's implementation for fragment_environment_add: the URL and name fields are two-way bound to viewModel.url and viewModel.name. */
public class EnvironmentAddBinding extends EnvironmentFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 are found by id. Slot 0, the form container, comes from its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.urlInput, 2);
        sViewsWithIds.put(R.id.nameInput, 3);
        sViewsWithIds.put(R.id.scanButton, 4);
        sViewsWithIds.put(R.id.saveButton, 5);
    }

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener urlInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.url
            //         is viewModel.setUrl((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(urlInput);
            // localize variables for thread safety
            // viewModel
            EnvironmentFormViewModel viewModel = mViewModel;
            // Without a view model the typed URL is dropped, and the field keeps showing it.
            if ((viewModel) != (null)) {
                // If the model then notifies BR.url, bit 0x4 leads to setText with the same
                // string. TextViewBindingAdapter skips unchanged text, so the edit does not loop.
                viewModel.setUrl(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    private androidx.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel
            EnvironmentFormViewModel viewModel = mViewModel;
            // Same rule for the name: with no model, nothing is updated.
            if ((viewModel) != (null)) {
                viewModel.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public EnvironmentAddBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Six slots: the container, the included toolbar, the two inputs and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EnvironmentAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, watches the view model's property changes. The included toolbar
        // gets its own binding, or null when its slot is empty.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                , (bindings[1] != null) ? EnvironmentFormToolbarBinding.bind((View) bindings[1]) : null
                , (com.zennetec.mobilesky.ui.environments.SuffixEditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
        );
        this.formContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in all four masks of executeBindings, so the first pass sets both
                // texts and installs the watchers. Later passes without this bit leave the
                // watchers in place.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 162 takes the theme colours and id 176 the view model. A value of the wrong class
        // fails its cast.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else if (176 == variableId) {
            setViewModel((EnvironmentFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Only stored: no dirty bit is set and no rebind is requested.
        this.mThemeColors = ThemeColors;
    }
    @Override
    public void setViewModel(@Nullable EnvironmentFormViewModel ViewModel) {
        // Moves the property listener from the previous model to this one, and a null model just
        // removes it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both text masks, so a new model refreshes both inputs.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EnvironmentFormViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EnvironmentFormViewModel ViewModel, int fieldId) {
        // 0 is BR._all, 172 BR.url, 104 BR.name
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            // Returning true makes the base request a rebind.
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    // Example: a BR.url change sets 0x4. 0x4 & 0x16 is nonzero and 0x4 & 0x1a is
                    // zero, so only the URL input is rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass are kept for the next one.
            mDirtyFlags = 0;
        }
        EnvironmentFormViewModel viewModel = mViewModel;
        java.lang.String viewModelUrl = null;
        java.lang.String viewModelName = null;

        // 0x1e covers the model, URL, name and full bits, and no property is read unless one of
        // them is set.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x16L) != 0) {
                // A null model leaves the value null, which clears the input.
                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlInput, viewModelUrl);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelName);
        }
        // Watchers are installed only on a full invalidation. The inverse listeners they carry
        // read mViewModel when they fire, so a new model needs no new watcher.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.urlInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, urlInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.url
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): null
    flag mapping end*/
}
