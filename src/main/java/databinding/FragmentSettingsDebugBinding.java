/*
 * Maps the 24 views of the debug settings screen into fields, nests a toolbar binding for the
 * included toolbar layout and forwards the colors LiveData to it. The two setters register their
 * LiveData in observer slots 0 and 1 and mark dirty bits, and emissions reaching onFieldChange
 * mark the same bits. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on the nested toolbar binding. As a result, the pair is invalidated, queried,
 * owned and bound together.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ToolbarSimpleBinding;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_settings_debug (SettingsDebugFragment): its toolbar (the included toolbar_simple, slot 1)
 * gets the colors; variables colors and darkTheme (no BR id names them). Dirty bits 0x1 colors, 0x2 darkTheme, 0x4 all.
 */
public class FragmentSettingsDebugBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 is the size of the bindings array, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Index 0 is the root view that holds the include; toolbar_simple's binding goes into slot
        // 1 of the bindings array.
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_simple});
        // Slots 2 to 23 are views found by id; slot 0 is the root and slot 1 the included toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.versionEditText, 2);
        sViewsWithIds.put(R.id.triStateComposeView, 3);
        sViewsWithIds.put(R.id.secondaryTriStateComposeView, 4);
        sViewsWithIds.put(R.id.optionOneSwitch, 5);
        sViewsWithIds.put(R.id.optionTwoSwitch, 6);
        sViewsWithIds.put(R.id.optionThreeSwitch, 7);
        sViewsWithIds.put(R.id.optionFourSwitch, 8);
        sViewsWithIds.put(R.id.networkMetricsSwitch, 9);
        sViewsWithIds.put(R.id.networkMetricsButton, 10);
        sViewsWithIds.put(R.id.leakCanarySwitch, 11);
        sViewsWithIds.put(R.id.clientScriptLoggingButton, 12);
        sViewsWithIds.put(R.id.clientScriptLoggingIcon, 13);
        sViewsWithIds.put(R.id.clientScriptLoggingText, 14);
        sViewsWithIds.put(R.id.themeColorsButton, 15);
        sViewsWithIds.put(R.id.testTraceButton, 16);
        sViewsWithIds.put(R.id.indexCrashButton, 17);
        sViewsWithIds.put(R.id.crashButton, 18);
        sViewsWithIds.put(R.id.nukeButton, 19);
        sViewsWithIds.put(R.id.switchEnvironmentButton, 20);
        sViewsWithIds.put(R.id.resetEnvironmentButton, 21);
        sViewsWithIds.put(R.id.exportDbButton, 22);
        sViewsWithIds.put(R.id.dbViewerButton, 23);
    }

    @NonNull
    public final ToolbarSimpleBinding toolbarLayout;
    @NonNull
    public final EditText versionEditText;
    @NonNull
    public final ComposeView triStateComposeView;
    @NonNull
    public final ComposeView secondaryTriStateComposeView;
    @NonNull
    public final SwitchCompat optionOneSwitch;
    @NonNull
    public final SwitchCompat optionTwoSwitch;
    @NonNull
    public final SwitchCompat optionThreeSwitch;
    @NonNull
    public final SwitchCompat optionFourSwitch;
    @NonNull
    public final SwitchCompat networkMetricsSwitch;
    @NonNull
    public final Button networkMetricsButton;
    @NonNull
    public final SwitchCompat leakCanarySwitch;
    @NonNull
    public final LinearLayout clientScriptLoggingButton;
    @NonNull
    public final ImageView clientScriptLoggingIcon;
    @NonNull
    public final TextView clientScriptLoggingText;
    @NonNull
    public final Button themeColorsButton;
    @NonNull
    public final Button testTraceButton;
    @NonNull
    public final Button indexCrashButton;
    @NonNull
    public final Button crashButton;
    @NonNull
    public final Button nukeButton;
    @NonNull
    public final Button switchEnvironmentButton;
    @NonNull
    public final Button resetEnvironmentButton;
    @NonNull
    public final Button exportDbButton;
    @NonNull
    public final Button dbViewerButton;
    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private LiveData<ThemeColors> mColors;
    @Nullable
    private LiveData<Boolean> mDarkTheme;

    /**
     * All ones until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsDebugBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the 24-slot array, creating the nested toolbar
        // binding for slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsDebugBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two LiveData slots used by setColors and setDarkTheme.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.toolbarLayout = (ToolbarSimpleBinding) bindings[1];
        // Makes this binding the toolbar binding's container, so rebinds the toolbar requests are
        // routed through this binding.
        setContainedBinding(this.toolbarLayout);
        this.versionEditText = (EditText) bindings[2];
        this.triStateComposeView = (ComposeView) bindings[3];
        this.secondaryTriStateComposeView = (ComposeView) bindings[4];
        this.optionOneSwitch = (SwitchCompat) bindings[5];
        this.optionTwoSwitch = (SwitchCompat) bindings[6];
        this.optionThreeSwitch = (SwitchCompat) bindings[7];
        this.optionFourSwitch = (SwitchCompat) bindings[8];
        this.networkMetricsSwitch = (SwitchCompat) bindings[9];
        this.networkMetricsButton = (Button) bindings[10];
        this.leakCanarySwitch = (SwitchCompat) bindings[11];
        this.clientScriptLoggingButton = (LinearLayout) bindings[12];
        this.clientScriptLoggingIcon = (ImageView) bindings[13];
        this.clientScriptLoggingText = (TextView) bindings[14];
        this.themeColorsButton = (Button) bindings[15];
        this.testTraceButton = (Button) bindings[16];
        this.indexCrashButton = (Button) bindings[17];
        this.crashButton = (Button) bindings[18];
        this.nukeButton = (Button) bindings[19];
        this.switchEnvironmentButton = (Button) bindings[20];
        this.resetEnvironmentButton = (Button) bindings[21];
        this.exportDbButton = (Button) bindings[22];
        this.dbViewerButton = (Button) bindings[23];
        // The root's layout tag is cleared before setRootTag links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resetting to 0x4 and also invalidating the toolbar means the next pass rebinds both,
            // handing colors to the toolbar again.
            mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, so a caller waiting for no pending bindings also
        // waits for the toolbar.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so a generic setVariable call cannot set colors or
        // darkTheme; callers must use the typed setters.
        return false;
    }

    public void setColors(@Nullable LiveData<ThemeColors> Colors) {
        // Slot 0 is observed, so when the holder emits, onFieldChange sets 0x1 and the next pass
        // passes the colors to the toolbar again.
        updateLiveDataRegistration(0, Colors);
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public LiveData<ThemeColors> getColors() {
        return mColors;
    }

    public void setDarkTheme(@Nullable LiveData<Boolean> DarkTheme) {
        // Slot 1 is observed and marks 0x2, but executeBindings reads nothing for darkTheme, so
        // such a pass binds nothing here.
        updateLiveDataRegistration(1, DarkTheme);
        this.mDarkTheme = DarkTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public LiveData<Boolean> getDarkTheme() {
        return mDarkTheme;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this forward the nested toolbar binding would have no lifecycle owner for
        // observing its own LiveData.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Emissions report fieldId 0; slot 0 sets 0x1 and slot 1 sets 1L << 1 = 0x2, and any other
        // combination returns false.
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock, so changes made during this pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> colors = this.mColors;
        // 0x5 is colors or a full invalidation. The LiveData holder itself, possibly null, is
        // handed to the toolbar rather than its current value.
        if ((dirtyFlags & 0x5L) != 0) {
            toolbarLayout.setStatus(colors);
        }
        // Runs the toolbar's pending bindings now, after setStatus, so the toolbar reflects the
        // new colors within the same pass.
        executeBindingsOn(toolbarLayout);
    }
    /* flag mapping
        flag 0 (0x1L): colors
        flag 1 (0x2L): darkTheme
        flag 2 (0x4L): null
    flag mapping end*/
}
