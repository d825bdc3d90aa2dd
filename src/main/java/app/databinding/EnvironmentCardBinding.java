/*
 * Binds an environment card to five variables: theme colors, a compact flag, an editable flag, the
 * environment type and a highlighted flag. Each setter ORs its own bit (0x1, 0x2, 0x4, 0x8, 0x10)
 * into mDirtyFlags and asks for a rebind, and invalidateAll sets the full-rebind bit 0x20.
 * executeBindings snapshots the bits, then adds derived bits for each boolean's true or false
 * branch so later steps know which values to compute. Finally it writes only the views whose
 * inputs changed. Colors come from the ThemeColors item, the pointer drawable from the environment
 * type and highlight state, and visibility from the flags.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.sdk.auth.environments.EnvironmentType;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import app.ui.BindingAdapters;
import theme.ThemeColors;
import ui.binding.ViewBindingAdapters;

public class EnvironmentCardBinding extends EnvironmentBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with an id but no binding expression take array slots 12 to 15, so mapBindings can
        // hand them to the base class with the other 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.environment_content, 12);
        sViewsWithIds.put(ViewIds.environment_details, 13);
        sViewsWithIds.put(ViewIds.environment_card, 14);
        sViewsWithIds.put(ViewIds.environment_anchor, 15);
    }
    // System Flags
    private long mDirtyFlags = -1L;

    public EnvironmentCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private EnvironmentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[15]
            , (View) bindings[11]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[1]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        this.containerView.setTag(null);
        this.foregroundView.setTag(null);
        this.headerLayout.setTag(null);
        this.highlightView.setTag(null);
        this.iconImage.setTag(null);
        this.menuImage.setTag(null);
        this.pointerImage.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.typeText.setTag(null);
        this.urlText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone marks a full rebind. Every mask tested in executeBindings either
                // includes it or is derived from one that does, so all views are rewritten.
                mDirtyFlags = 0x20L;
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
        // Ids: 162 item, 54 compact, 103 editable, 42 environment, 72 highlighted; any other id
        // returns false without change. A value of the wrong type fails its cast.
        if (162 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (54 == variableId) {
            setCompact((Boolean) variable);
        }
        else if (103 == variableId) {
            setEditable((Boolean) variable);
        }
        else if (42 == variableId) {
            setEnvironment((EnvironmentType) variable);
        }
        else if (72 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own dirty bit under the lock, notifies listeners of
     * its property id and asks for a rebind; nothing is drawn until executeBindings runs.
     */
    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setCompact(@Nullable Boolean Compact) {
        this.mCompact = Compact;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setEditable(@Nullable Boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setEnvironment(@Nullable EnvironmentType Environment) {
        this.mEnvironment = Environment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(@Nullable Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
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
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so the whole pass works from one set of values.
        final ThemeColors item = mItem;
        final Boolean compact = mCompact;
        final Boolean editable = mEditable;
        final EnvironmentType environment = mEnvironment;
        final Boolean highlighted = mHighlighted;
        int itemBackgroundColor;
        int itemTextColor;
        int itemValueColor;
        int itemHintColor;
        int itemBadgeTintColor;
        int itemTitleColor;
        // Theme colors are read here only when the item or full-rebind bit is set. Otherwise, or
        // with a null item, they start at 0, and some are re-read further down.
        if ((dirtyFlags & 0x21L) != 0 && item != null) {
            itemBackgroundColor = item.getBackgroundColor();
            itemTextColor = item.getTextColor();
            itemValueColor = item.getValueColor();
            itemHintColor = item.getHintColor();
            itemTitleColor = item.getTitleColor();
            itemBadgeTintColor = item.getBadgeTintColor();
        } else {
            itemBackgroundColor = 0;
            itemBadgeTintColor = 0;
            itemTextColor = 0;
            itemValueColor = 0;
            itemHintColor = 0;
            itemTitleColor = 0;
        }
        // Mask 0x26 covers compact, editable and full rebind. A null Boolean unboxes to false. The
        // derived bit 0x800 means compact is true and 0x400 means false.
        long compactFlags = dirtyFlags & 0x26L;
        boolean booleanCompact;
        if (compactFlags != 0) {
            booleanCompact = ViewDataBinding.safeUnbox(compact);
            if (compactFlags != 0) {
                if (booleanCompact) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        } else {
            booleanCompact = false;
        }
        boolean booleanEditable = (dirtyFlags & 0x24L) != 0 ? ViewDataBinding.safeUnbox(editable) : false;
        // The pointer drawable depends on both environment and highlighted, hence mask 0x38. Any
        // value but PREDEFINED, including null, counts as custom: 0x80 marks predefined and 0x40
        // custom.
        long environmentFlags = dirtyFlags & 0x38L;
        boolean booleanEnvironmentPredefined;
        if (environmentFlags != 0) {
            booleanEnvironmentPredefined = environment == EnvironmentType.PREDEFINED;
            if (environmentFlags != 0) {
                if (booleanEnvironmentPredefined) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        } else {
            booleanEnvironmentPredefined = false;
        }
        // Mask 0x31 is used because the highlight state picks both the url and pointer colors from
        // the item, so an item change also recomputes it. True sets 0x2200 and false sets 0x1100;
        // these steer which item colors are re-read below. The later pairs record the highlight
        // state for the drawable branch chosen by 0x80 or 0x40.
        long highlightedFlags = dirtyFlags & 0x31L;
        boolean booleanHighlighted;
        if (highlightedFlags != 0) {
            booleanHighlighted = ViewDataBinding.safeUnbox(highlighted);
            if (highlightedFlags != 0) {
                if (booleanHighlighted) {
                        dirtyFlags |= 0x2200L;
                }
                else {
                        dirtyFlags |= 0x1100L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (booleanHighlighted) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (booleanHighlighted) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        } else {
            booleanHighlighted = false;
        }
        // 0x800 is set only for a compact card, and then editable is unboxed here. Otherwise
        // booleanEditable is used, which is the unboxed editable when 0x24 is set and false when
        // not.
        boolean compactEditable = (dirtyFlags & 0x800L) != 0 ? ViewDataBinding.safeUnbox(editable) : booleanEditable;
        Drawable predefinedDrawable;
        Drawable customDrawable;
        // Runs whenever an environment branch bit was set, even if highlighted did not change.
        // Highlighted is unboxed again so a pass with only 0x8 set, where the earlier block left
        // booleanHighlighted false, still picks the highlighted icon when mHighlighted is true.
        if ((dirtyFlags & 0xc0L) != 0) {
            booleanHighlighted = ViewDataBinding.safeUnbox(highlighted);
            if ((dirtyFlags & 0x31L) != 0) {
                if (booleanHighlighted) {
                        dirtyFlags |= 0x2200L;
                }
                else {
                        dirtyFlags |= 0x1100L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (booleanHighlighted) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (booleanHighlighted) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Only the drawable for the chosen branch is loaded: with 0x80 the predefined pair,
            // with 0x40 the custom pair, each in its highlighted or plain form; the other stays
            // null.
            predefinedDrawable = (dirtyFlags & 0x80L) != 0
                    ? AppCompatResources.getDrawable(this.pointerImage.getContext(), booleanHighlighted ? DrawableIds.ic_predefined_highlighted : DrawableIds.ic_predefined) : null;
            customDrawable = (dirtyFlags & 0x40L) != 0
                    ? AppCompatResources.getDrawable(this.pointerImage.getContext(), booleanHighlighted ? DrawableIds.ic_custom_highlighted : DrawableIds.ic_custom) : null;
        } else {
            predefinedDrawable = null;
            customDrawable = null;
        }
        long environmentDrawableFlags = dirtyFlags & 0x38L;
        // Example: environment PREDEFINED with highlighted true gives 0x80, so the pointer gets
        // ic_predefined_highlighted. A null environment with highlighted false gives 0x40 and
        // ic_custom.
        Drawable environmentDrawable = environmentDrawableFlags != 0 ? booleanEnvironmentPredefined ? predefinedDrawable : customDrawable : null;
        long iconFlags = dirtyFlags & 0x26L;
        // the icon is only shown for a compact card that is editable
        boolean iconVisible = iconFlags != 0 && booleanCompact ? compactEditable : false;
        int itemHighlightColor;
        // 0x3300 is set exactly when mask 0x31 was hit. Because the first color block runs only
        // for 0x21, a pass with just 0x10 set has zero colors there. This block therefore reads
        // the highlight, value or title color straight from the item, so the url text and pointer
        // still get real colors. A null item leaves them 0.
        if ((dirtyFlags & 0x3300L) != 0) {
            itemHighlightColor = (dirtyFlags & 0x2000L) != 0 && item != null ? item.getHighlightColor() : 0;
            if ((dirtyFlags & 0x200L) != 0 && item != null) {
                itemValueColor = item.getValueColor();
            }
            itemTitleColor = (dirtyFlags & 0x1100L) != 0 && item != null ? item.getTitleColor() : itemTitleColor;
        } else {
            itemHighlightColor = 0;
        }
        // Highlighted: the url text takes the highlight color and the pointer the value color. Not
        // highlighted: both take the title color.
        long colorFlags = dirtyFlags & 0x31L;
        int urlTextColor;
        int pointerTintColor;
        if (colorFlags != 0) {
            urlTextColor = !booleanHighlighted ? itemTitleColor : itemHighlightColor;
            pointerTintColor = booleanHighlighted ? itemValueColor : itemTitleColor;
        } else {
            pointerTintColor = 0;
            urlTextColor = 0;
        }

        // Theme writes. The tint lists are applied only on API 21 and up, where setImageTintList,
        // setIndeterminateTintList and setBackgroundTintList exist.
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.containerView, Converters.convertColorToDrawable(itemBackgroundColor));
            ViewBindingAdapters.applyImageTheme(this.iconImage, item);
            BindingAdapters.setImageTintColor(this.menuImage, itemBadgeTintColor);
            this.titleText.setTextColor(itemTitleColor);
            this.typeText.setTextColor(itemTitleColor);
            this.valueText.setTextColor(itemValueColor);
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(Converters.convertColorToColorStateList(itemTextColor));
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(itemTextColor));
                this.valueText.setBackgroundTintList(Converters.convertColorToColorStateList(itemHintColor));
            }
        }
        // The header follows the editable flag alone. For example, compact false with editable
        // true still passes true, since compactEditable then equals booleanEditable.
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setVisible(this.headerLayout, compactEditable);
        }
        // Mask 0x30 leaves out the item bit, so an item change alone does not rewrite this
        // visibility.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setVisible(this.highlightView, booleanHighlighted);
        }
        // Driven by mask 0x26: compact true with editable true passes true; compact false passes
        // false whatever editable is.
        if (iconFlags != 0) {
            BindingAdapters.setVisible(this.iconImage, iconVisible);
        }
        if (environmentDrawableFlags != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.pointerImage, environmentDrawable);
        }
        if (colorFlags != 0) {
            BindingAdapters.setImageTintColor(this.pointerImage, pointerTintColor);
            this.urlText.setTextColor(urlTextColor);
        }
    }
}
