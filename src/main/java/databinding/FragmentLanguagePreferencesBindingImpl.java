/*
 * Binds the language settings screen. mapBindings fills seven slots: the root (0), the included
 * toolbar binding (1) and the five views with ids (2 to 6). The only bound value is the colours
 * LiveData, observed in local field 0. Setting it, or a new value from it, marks bit 0x1, and
 * executeBindings then hands it to the toolbar's setStatus. Invalidation, pending-binding checks
 * and the lifecycle owner are passed on to the toolbar, and each pass ends by running the
 * toolbar's own bindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ToolbarSimpleBinding;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_language_preferences (LanguageSettingsFragment): the toolbar (the included
 * toolbar_simple, slot 1) gets the screen's colours; the fragment fills the rows. Dirty bits are
 * 0x1 colors and 0x2 a full invalidation.
 */
public class FragmentLanguagePreferencesBindingImpl extends FragmentLanguagePreferencesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 is the number of slots. The include list is attached to the view at index 0 and fills
        // slot 1 from toolbar_simple.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.languageSubtitle, 2);
        sViewsWithIds.put(R.id.language, 3);
        sViewsWithIds.put(R.id.displayLanguageValue, 4);
        sViewsWithIds.put(R.id.instanceLanguage, 5);
        sViewsWithIds.put(R.id.instanceLanguageValue, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1L has every bit set, so the first executeBindings treats every value as dirty.
     */
    private long mDirtyFlags = -1L;

    public FragmentLanguagePreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentLanguagePreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ToolbarSimpleBinding) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well makes its own bindings rerun in the same pass.
        settingsPreferencesToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or the toolbar still has work of its own.
        return settingsPreferencesToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 162 is the colours variable. Any other id returns false without touching state.
        if (162 == variableId) {
            setColors((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setColors(@Nullable LiveData<ThemeColors> Colors) {
        // Moves the slot 0 observer from the previous LiveData to this one; null just drops the
        // observer.
        updateLiveDataRegistration(0, Colors);
        this.colors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its LiveData observers follow the same lifecycle as
        // this binding's.
        settingsPreferencesToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0, a new colours value, marks the binding dirty; returning true
        // lets the base schedule the rebind.
        if (localFieldId == 0 && fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> colors = this.colors;
        // 0x3 is colors (0x1) or full invalidation (0x2). For example, right after invalidateAll
        // the flags are 0x2, and the current LiveData, possibly null, is passed to the toolbar.
        if ((dirtyFlags & 0x3L) != 0) {
            settingsPreferencesToolbar.setStatus(colors);
        }
        // Runs the toolbar's pending bindings after setStatus, so its views show the new colours
        // in this same pass.
        executeBindingsOn(settingsPreferencesToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): colors
        flag 1 (0x2L): null
    flag mapping end*/
}
