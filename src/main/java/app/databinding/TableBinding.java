/*
 * Binds a fixed table layout with three rows of start, middle and end text and a footer row
 * holding a space, a text and an icon. It declares no variables and observes nothing. The binding
 * sets none of these views itself and only exposes them to the base class; executeBindings just
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.resources2.ViewIds;

public class TableBinding extends TableBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.firstRow, 1);
    sViewsWithIds.put(ViewIds.firstRowStartText, 2);
    sViewsWithIds.put(ViewIds.firstRowMiddleText, 3);
    sViewsWithIds.put(ViewIds.firstRowEndText, 4);
    sViewsWithIds.put(ViewIds.secondRow, 5);
    sViewsWithIds.put(ViewIds.secondRowStartText, 6);
    sViewsWithIds.put(ViewIds.secondRowMiddleText, 7);
    sViewsWithIds.put(ViewIds.secondRowEndText, 8);
    sViewsWithIds.put(ViewIds.thirdRow, 9);
    sViewsWithIds.put(ViewIds.thirdRowStartText, 10);
    sViewsWithIds.put(ViewIds.thirdRowMiddleText, 11);
    sViewsWithIds.put(ViewIds.thirdRowEndText, 12);
    sViewsWithIds.put(ViewIds.footerRow, 13);
    sViewsWithIds.put(ViewIds.footerSpace, 14);
    sViewsWithIds.put(ViewIds.footerText, 15);
    sViewsWithIds.put(ViewIds.footerIcon, 16);
  }

  private long mDirtyFlags = -1L;

  public TableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: the root plus the 16 views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private TableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable local fields. The views follow the base constructor's parameter order rather
    // than slot order; for example footerIcon in slot 16 comes first and the root in slot 0 comes
    // near the end.
    super(bindingComponent, root, 0
        , (ImageView) bindings[16]
        , (Space) bindings[14]
        , (TableRow) bindings[1]
        , (TableRow) bindings[13]
        , (TextView) bindings[15]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TableLayout) bindings[0]
        , (TableRow) bindings[5]
        , (TableRow) bindings[9]
        );
    // Only the root's tag is cleared; the other views were located through sViewsWithIds.
    this.tableLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 only marks a pass as pending, since no values depend on it.
        mDirtyFlags = 0x1L;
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
    // No variables are declared here; the method returns true without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags ends the pending state that invalidateAll started, so hasPendingBindings
    // returns false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
