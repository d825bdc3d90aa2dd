/*
 * Binds a parameter section header: the Section's label text and visibility, and the label colour
 * from a LiveData of ThemeColors. setSection marks bit 0x2, setLabelColorData and later value
 * changes of that LiveData mark 0x1, and invalidateAll marks 0x4. executeBindings reapplies the
 * label text only under 0x6 and the label colour only under 0x5, so a colour change leaves the
 * text alone and a section change leaves the colour alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section;

import app.resources2.ViewIds;
import app.ui.BindingAdapters;
import theme.ThemeColors;

public class SectionBinding extends SectionBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.recyclerView, 2);
  }

  private long mDirtyFlags = -1L;

  public SectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: 0 the container root, 1 the label and 2 the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observable local field, the label colour LiveData, registered as field 0.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[0]
        );
    this.labelView.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit and is part of both masks, so label text and colour are both
        // reapplied.
        mDirtyFlags = 0x4L;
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
    // 141 selects the Section and 162 the colour LiveData; any other id returns false and changes
    // nothing.
    if (141 == variableId) {
      setSection((Section) variable);
    }
    else if (162 == variableId) {
      setLabelColorData((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSection(@Nullable Section section) {
    this.section = section;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(141);
    super.requestRebind();
  }
  @Override
  public void setLabelColorData(@Nullable LiveData<ThemeColors> labelColorData) {
    // Moves the observer on field 0 to the new LiveData before storing it, so only the current
    // LiveData's value changes mark bit 0x1.
    updateLiveDataRegistration(0, labelColorData);
    this.labelColorData = labelColorData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(162);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLabelColorChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onLabelColorChanged(LiveData<ThemeColors> labelColorData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
    Section section = this.section;
    LiveData<ThemeColors> labelColorData = this.labelColorData;
    // 0x6 means the section changed or a full rebind is pending.
    long sectionFlags = 0x6L & dirtyFlags;
    ThemeColors labelColorDataColor = null;
    int integerLabelColorDataLabelColorJavaLangIntegerZero = 0;
    String sectionLabel;
    boolean hasLabel;
    if (sectionFlags != 0) {
      if (section != null) {
        sectionLabel = section.getLabel();
      } else {
        sectionLabel = null;
      }
      // Visibility depends only on whether the label is null: an empty label still counts as
      // present, while a null Section or a null label hides the view.
      if (sectionLabel != null) {
        hasLabel = true;
      } else {
        hasLabel = false;
      }
    } else {
      sectionLabel = null;
      hasLabel = false;
    }
    // 0x5 means the colour LiveData changed or a full rebind is pending. A null LiveData or a null
    // value leaves the colour at 0, which is transparent.
    long labelColorFlags = dirtyFlags & 0x5L;
    if (labelColorFlags != 0) {
      if (labelColorData != null) {
        labelColorDataColor = labelColorData.getValue();
      }
      if (labelColorDataColor != null) {
        integerLabelColorDataLabelColorJavaLangIntegerZero = labelColorDataColor.getLabelColor();
      }
    }
    if (sectionFlags != 0) {
      TextViewBindingAdapter.setText(this.labelView, sectionLabel);
      BindingAdapters.setVisible(this.labelView, hasLabel);
    }
    if (labelColorFlags != 0) {
      this.labelView.setTextColor(integerLabelColorDataLabelColorJavaLangIntegerZero);
    }
  }
}
