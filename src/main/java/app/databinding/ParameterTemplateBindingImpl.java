/*
 * Binds the parameter form's root layout and its five included bindings: the toolbar, three
 * dividers and the footer. Setters record values and dirty bits, and a LiveData observer on status
 * can set bit 0x1. Each pass of executeBindings clears the bits, sets the progress visibility and
 * the theme colours, and then runs the included bindings. The lifecycle owner, invalidation and
 * pending-binding checks are all forwarded to the five included bindings, so they rebind together
 * with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.app.ParameterViewModel;
import app.resources2.R;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel;
import theme.ThemeColors;

/**
 * Binds the parameter form (fragment_parameter_template): the toolbar and the Previous, Next and
 * Submit rows are included bindings; isLoading shows the progress over the pages; status colours the
 * Submit button and the toolbar. viewModel, parameterTemplate and offline are held for the form; no
 * view binds them. Bits in mDirtyFlags:
 * 0x1 status, 0x2 viewModel, 0x4 parameterTemplate, 0x8 offline, 0x10 isLoading, 0x20 full rebind.
 */
public class ParameterTemplateBindingImpl extends ParameterTemplateBinding {

    /**
     * Holds the included layouts, keyed by the slot of the parent view that contains them. It is
     * needed so that mapBindings can create a nested binding for each include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have an id but no binding expression. There
     * are 16 slots in all: 0 is the root, 1 and 2 are the containers, 3 to 7 are the includes, and
     * 8 to 15 are set here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The main layout (slot 1) includes the toolbar; the button row (slot 2) the three divider
        // rows and the submit footer.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The parent is slot 1 (mainLayout), and the toolbar lands in slot 3.
        sIncludes.setIncludes(1,
            new String[] {"toolbar_parameter"},
            new int[] {3},
            new int[] {R.layout.toolbar_parameter});
        // Slot 2 (buttonRow) holds four includes, in slots 4, 5 and 6 (divider rows) and 7
        // (footer). Their order matches the casts in the constructor.
        sIncludes.setIncludes(2,
            new String[] {"footer_button_parameter", "footer_button_parameter", "footer_button_parameter", "footer_button"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.footer_button_parameter, R.layout.footer_button_parameter, R.layout.footer_button_parameter, R.layout.footer_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.parameterScreenSgvHeaderContainer, 11);
        sViewsWithIds.put(R.id.contentFrame, 12);
        sViewsWithIds.put(R.id.list, 13);
        sViewsWithIds.put(R.id.emptyLayout, 14);
        sViewsWithIds.put(R.id.progress, 15);
    }

    /**
     * All bits are set before the constructor runs, and invalidateAll there narrows this to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ParameterTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 16 slots. Each entry is a view
        // or an included binding, placed by its slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * The slot indexes in the casts below must match the ones in sIncludes and sViewsWithIds. A
     * mismatch would fail with a ClassCastException at creation.
     */
    private ParameterTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the theme LiveData.
        super(bindingComponent, root, 1
                , (BannerMessageView) bindings[8]
                , (RelativeLayout) bindings[9]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[1]
                , (DividerBinding) bindings[4]
                , (DividerBinding) bindings[5]
                , (FrameLayout) bindings[12]
                , (DividerBinding) bindings[6]
                , (ProgressView) bindings[15]
                , (RecyclerView) bindings[13]
                , (FooterButtonBinding) bindings[7]
                , (LinearLayout) bindings[14]
                , (ToolbarBinding3) bindings[3]
                , (CoordinatorLayout) bindings[0]
                , (LinearLayout) bindings[11]
        );
        // Registers each included binding as a child, so it is rebound and released with this one.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.topDivider);
        setContainedBinding(this.bottomDivider);
        setContainedBinding(this.middleDivider);
        setContainedBinding(this.footer);
        // The three views bound by slot position are untagged after mapping, and setRootTag then
        // links the root view to this binding.
        this.container.setTag(null);
        this.mainLayout.setTag(null);
        this.buttonRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so its own LiveData observers start and stop
        // with the form's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        topDivider.setLifecycleOwner(lifecycleOwner);
        bottomDivider.setLifecycleOwner(lifecycleOwner);
        middleDivider.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x20. executeBindings tests 0x20 in both of its
                // masks, so a full pass updates the progress and the colours.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        topDivider.invalidateAll();
        bottomDivider.invalidateAll();
        middleDivider.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first; otherwise the form is pending if any one of the five
            // included bindings is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings() || topDivider.hasPendingBindings() || bottomDivider.hasPendingBindings()
                || middleDivider.hasPendingBindings() || footer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // parameterTemplate, offline and isLoading have no BR id in this build: the form uses the
        // typed setters.
        boolean variableSet = true;
        // 176 and 162 are the same ids that setViewModel and setStatus pass to
        // notifyPropertyChanged. A value of the wrong type fails at the cast with a
        // ClassCastException.
        if (176 == variableId) {
            setViewModel((ParameterViewModel) variable);
        }
        else if (162 == variableId) {
            setStatus((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ParameterViewModel ViewModel) {
        // Only bit 0x2 is set here. executeBindings tests only the masks 0x30 and 0x21, so no view
        // changes because of this value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable LiveData<ThemeColors> Status) {
        // Moves the observer in local slot 0 to the new LiveData, so its later changes reach
        // onFieldChange with localFieldId 0. Passing null drops the observer.
        updateLiveDataRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setParameterTemplate(@Nullable ParameterTemplateModel ParameterTemplate) {
        // Unlike viewModel and status, no property-change id is sent here. The bit 0x4 is tested
        // by no mask in executeBindings.
        this.mParameterTemplate = ParameterTemplate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setOffline(@Nullable Boolean Offline) {
        this.mOffline = Offline;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        // Only bits 0x10 and 0x20 affect the progress view. A value set here shows up on the next
        // pass.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the status LiveData registered in setStatus, and fieldId 0 means its
        // whole value changed. Returning true makes ViewDataBinding request a rebind, and that
        // pass re-reads status.getValue().
        switch (localFieldId) {
            case 0 : {
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLoading = mIsLoading;
        // The value is null when no LiveData is set or the LiveData holds no value yet.
        ThemeColors status = mStatus != null ? mStatus.getValue() : null;
        // The mask 0x30 covers isLoading (0x10) and a full rebind (0x20). safeUnbox turns null
        // into false. For example, after invalidateAll the bits are 0x20 and isLoading is null, so
        // the progress view is GONE until setIsLoading(true).
        if ((dirtyFlags & 0x30L) != 0) {
            this.progress.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE);
        }
        // The mask 0x21 covers status (0x1) and a full rebind (0x20). When the value is null, the
        // footer and toolbar keep whatever colours they had.
        if ((dirtyFlags & 0x21L) != 0 && status != null) {
            // The submit button is filled with the primary colour; the toolbar takes the header's.
            this.footer.setBackgroundColor(status.getPrimaryColor());
            this.footer.setBorderColor(status.getPrimaryColor());
            this.footer.setTextColor(status.getOnPrimaryColor());
            this.toolbar.themedToolbar.setBackgroundColor(status.getScreenHeaderBackground());
        }
        // The included bindings run after the form's own views, each through executeBindingsOn.
        executeBindingsOn(toolbar);
        executeBindingsOn(topDivider);
        executeBindingsOn(bottomDivider);
        executeBindingsOn(middleDivider);
        executeBindingsOn(footer);
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): parameterTemplate
        flag 3 (0x8L): offline
        flag 4 (0x10L): isLoading
        flag 5 (0x20L): null
    flag mapping end*/
}
