/*
 * Stores the keypad's views as final public fields: the delete key, a footer spacer, the four
 * table rows, the ten digit keys and the table itself. It declares no variables and no inflate or
 * bind methods, so an implementing class maps the views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding of the PIN keyboard's table (layout table_base): three rows of three keys and a
 * footer row with the 0 key and the delete key.
 */
public abstract class TableBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView keyDelete;

  @NonNull
  public final Space footerSpace;

  @NonNull
  public final TableRow firstRow;

  @NonNull
  public final TableRow footerRow;

  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TableRow secondRow;

  @NonNull
  public final TableRow thirdRow;

  /**
   * Seventeen views are taken in a fixed order, and the implementation must pass them in exactly
   * this order. Many share a type, such as the ten key TextViews and the four TableRows, so a swap
   * would compile and put the wrong view into a field.
   */
  protected TableBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView keyDelete, Space footerSpace, TableRow firstRow, TableRow footerRow, TextView key0,
      TextView key1, TextView key2, TextView key3, TextView key4, TextView key5, TextView key6,
      TextView key7, TextView key8, TextView key9, TableLayout tableLayout, TableRow secondRow,
      TableRow thirdRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyDelete = keyDelete;
    this.footerSpace = footerSpace;
    this.firstRow = firstRow;
    this.footerRow = footerRow;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.tableLayout = tableLayout;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
  }
}
