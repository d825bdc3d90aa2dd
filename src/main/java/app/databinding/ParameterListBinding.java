/*
 * Binds a parameter list screen: a LinearLayout root holding an included paging header and a
 * RecyclerView. A theme LiveData (observed in local slot 0), an Input and a read-only flag each
 * set a dirty bit. executeBindings applies the theme background to the root and fades the root to
 * 0.8 alpha for a read-only input. It then pushes the input, the theme value and the flag into the
 * header binding and runs that header's pending bindings at once. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into the header, so the two bindings refresh
 * and observe together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import screen.inject.ChoicesChangedListener;
import screen.inject.DragListener;
import app.injection.app.ParameterListener;
import resources.LayoutIds;
import app.resources2.ViewIds;
import theme.ThemeColors;

public class ParameterListBinding extends ParameterListBindingBase {

    /**
     * Sized to the three binding slots. Only slot 0 has includes, which are set in the static
     * block below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    private static final SparseIntArray sViewsWithIds;

    /**
     * Binding of the included header, taken from slot 1 of the binding array. It is registered as
     * a contained binding so its state follows this one.
     */
    private final ParameterInputBaseBinding headerBinding;

    /**
     * Bits: 0x1 theme, 0x2 input, 0x10 read-only flag, 0x40 full refresh.
     */
    private long mDirtyFlags = -1L;

    public ParameterListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ParameterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.mboundView0.setTag(null);
        this.headerBinding = (ParameterInputBaseBinding) bindings[1];
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // The header is invalidated as well; without this, a full refresh here would leave the
        // header's views stale.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so callers waiting for bindings also
        // wait for the header.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (162 == variableId) {
            setDataSource((LiveData<ThemeColors>) variable);
        }
        else if (52 == variableId) {
            setInput((Input) variable);
        }
        else if (155 == variableId) {
            setCallbacks((DragListener) variable);
        }
        else if (127 == variableId) {
            setListener((ChoicesChangedListener) variable);
        }
        else if (70 == variableId) {
            setReadOnly((Boolean) variable);
        }
        else if (1 == variableId) {
            setPresenter((ParameterListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataSource(LiveData<ThemeColors> DataSource) {
        // Moves the slot-0 observer to the new LiveData, so its value changes arrive through
        // onFieldChange and set bit 0x1.
        updateLiveDataRegistration(0, DataSource);
        this.mDataSource = DataSource;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setInput(Input Input) {
        this.mInput = Input;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setCallbacks(DragListener Callbacks) {
        // Callbacks, listener and presenter are stored without a dirty bit or a rebind, because no
        // expression in executeBindings reads them.
        this.mCallbacks = Callbacks;
    }

    @Override
    public void setListener(ChoicesChangedListener Listener) {
        this.mListener = Listener;
    }

    public void setReadOnly(Boolean ReadOnly) {
        this.mReadOnly = ReadOnly;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ParameterListener Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header's LiveData observers follow the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(LiveData<ThemeColors> Data, int fieldId) {
        // Only fieldId 0, the value-changed notification, marks the theme bit and triggers a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float inputReadOnlyFloat = 0f;
        int dataValueBackgroundColor = 0;
        LiveData<ThemeColors> data = mDataSource;
        Input input = mInput;
        Boolean readOnly = mReadOnly;

        boolean inputReadOnly = false;
        ThemeColors dataValue = null;


        // 0x41 is the theme bit or a full refresh. With no LiveData, or no value in it, the
        // background colour stays 0, which is transparent.
        if ((dirtyFlags & 0x41L) != 0) {

            if (data != null) {
                // read data.value
                dataValue = data.getValue();
            }


            if (dataValue != null) {
                // read data.value.backgroundColor
                dataValueBackgroundColor = dataValue.getBackgroundColor();
            }
        }

        // 0x42 is the input bit or a full refresh. A null input counts as not read-only.
        if ((dirtyFlags & 0x42L) != 0) {

            if (input != null) {
                // read input.readOnly
                inputReadOnly = input.getReadOnly();
            }

            // These bits change only the local copy, not mDirtyFlags.
            if((dirtyFlags & 0x42L) != 0) {
                if(inputReadOnly) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }

            // For example, a read-only input gives alpha 0.8, while any other input, or none,
            // gives 1.
            inputReadOnlyFloat = ((inputReadOnly) ? (0.8f) : (1f));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // setAlpha exists from API 11; older builds keep full opacity.
            if (getBuildSdkInt() >= 11) {
                this.mboundView0.setAlpha(inputReadOnlyFloat);
            }
            this.headerBinding.setInput(input);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView0.setBackgroundColor(dataValueBackgroundColor);
            this.headerBinding.setItem(dataValue);
        }
        // 0x50 is the read-only bit or a full refresh.
        if ((dirtyFlags & 0x50L) != 0) {
            // mReadOnly is passed through without unboxing, so a null reaches the header as null. The
            // header binding names this variable (id 70) highlighted.
            headerBinding.setHighlighted(readOnly);
        }
        // Runs the header's bindings now, after its variables were set above, so the header and
        // the list update in the same pass.
        executeBindingsOn(headerBinding);
    }

    static {
        // The root in slot 0 includes item_parameter_paging_header, whose binding goes into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_parameter_paging_header"},
            new int[] {1},
            new int[] {LayoutIds.item_parameter_paging_header});
    }
    static {
        // The RecyclerView is located by its id into slot 2. The root and the include are found
        // through tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.recycler_view, 2);
    }
}
