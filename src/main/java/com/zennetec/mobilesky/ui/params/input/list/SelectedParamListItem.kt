/*
 * Extends a parameter list item with a selection flag and a copy of the item's paramId taken at
 * construction, and carries the flag through Parcel and equality. The flag is written as one byte
 * after the superclass fields and read back in the same order.
 */
package com.zennetec.mobilesky.ui.params.input.list

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem

import java.util.Objects

/**
 * Wrapper for parameter list item models.
 */
open class SelectedParamListItem : ParamListItem {
  private var selected = false
  private var paramId: String = ""

  constructor(
    item: ParamListItem,
    isSelected: Boolean
  ) : super(item) {
    selected = isSelected
    paramId = item.paramId
  }

  constructor(parcel: Parcel) : super(parcel) {
    selected = parcel.readByte() != 0.toByte()
    paramId = (this as ParamListItem).paramId
  }

  val selectedParamId
    get() = paramId

  val isSelected
    get() = selected

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Two items are equal only when they have the exact same runtime class, the superclass considers
   * them equal and their selection flags match; hashCode combines the same two parts.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false
    if (!super.equals(other)) return false
    other as SelectedParamListItem
    return selected == other.selected
  }

  fun setSelected(value: Boolean) {
    selected = value
  }

  override fun hashCode(): Int {
    return Objects.hash(super.hashCode(), selected)
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    super.writeToParcel(parcel, flags)
    parcel.writeByte(if (selected) 1 else 0)
  }

  /**
   * Builds a new item from this one through the item constructor, keeping the current selection
   * flag.
   */
  open fun copy(): SelectedParamListItem {
    return SelectedParamListItem(this, selected)
  }

  companion object CREATOR : Parcelable.Creator<SelectedParamListItem> {
    override fun createFromParcel(parcel: Parcel): SelectedParamListItem {
      return SelectedParamListItem(parcel)
    }

    override fun newArray(size: Int): Array<SelectedParamListItem?> {
      return arrayOfNulls(size)
    }
  }
}
