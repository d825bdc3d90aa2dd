/*
 * Turns three variables into view updates lazily. Each setter stores its value, ORs its dirty bit
 * under the instance lock, notifies listeners with the variable's id and asks for a rebind.
 * executeBindings later takes the bits and writes only the views whose bits are set. setVariable
 * is the untyped entry point; it routes ids 902, 160 and 903 to the typed setters. No variable is
 * observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.row_text_filter (the filter screen's cells): the filter's title, and the operator's placeholder as the input's hint; the holder sets the typed text itself. Dirty bits 0x1 filter, 0x2 theme, 0x4 placeholder, 0x8 a full invalidation.
 */
public class TextFilterBindingImpl extends TextFilterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // textInput is found by its id and goes into slot 1. Slot 2, the title view, has no entry
        // here and is found through its binding tag. The root takes slot 0.
        sViewsWithIds.put(R.id.textInput, 1);
    }

    /**
     * Receives the filter's title; only executeBindings writes it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public TextFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 3-slot array of views. The
        // private constructor casts each slot to the type its field expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clearing the lookup tags frees each view's tag. setRootTag then stores this binding on
        // the root, so DataBindingUtil.getBinding can find it from the view.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues a first pass that writes both views, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags instead of ORing drops pending bits. That is harmless, because
            // 0x8 alone passes both masks in executeBindings, 0x9 and 0xc.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (902 == variableId) {
            bindFilter((com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter) variable);
        }
        else if (160 == variableId) {
            bindTheme((theme.ThemeColors) variable);
        }
        else if (903 == variableId) {
            setPlaceholder((java.lang.String) variable);
        }
        else {
            // Any other id returns false, so the caller can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void bindFilter(@Nullable com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter filter) {
        this.mFilter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear the id at once. The views change only when the scheduled rebind runs.
        notifyPropertyChanged(902);
        super.requestRebind();
    }

    @Override
    public void bindTheme(@Nullable theme.ThemeColors theme) {
        this.mTheme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setPlaceholder(@Nullable java.lang.String placeholder) {
        this.mPlaceholder = placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(903);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // 0x9 means filter or full invalidation. For example, after bindFilter alone the flags are
        // 0x1, so the title is rewritten and the hint is left alone. A null filter clears the
        // title.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mFilter != null ? mFilter.getTitle() : null);
        }
        // 0xc means placeholder or full invalidation. A null placeholder removes the hint.
        if ((dirtyFlags & 0xcL) != 0) {
            this.textInput.setHint(mPlaceholder);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x8 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): theme
        flag 2 (0x4L): placeholder
        flag 3 (0x8L): null
    flag mapping end*/
}
