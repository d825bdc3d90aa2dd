/*
 * Supplies AnchoredSingleSelectControl objects, which need no dependencies, through one shared
 * stateless factory.
 */
package com.zennetec.nowchat.ui.controls;

import com.zennetec.nowchat.ui.BindableViewHolder;

import dagger.internal.Factory;

public final class AnchoredSingleSelectControl_Factory<T, VH extends BindableViewHolder<? super T>> implements Factory<AnchoredSingleSelectControl<T, VH>> {
  @Override
  public AnchoredSingleSelectControl<T, VH> get() {
    return newInstance();
  }

  public static <T, VH extends BindableViewHolder<? super T>> AnchoredSingleSelectControl_Factory<T, VH> create(
      ) {
    // Returns the single raw-typed holder instance under whatever T and VH the caller requests;
    // this unchecked conversion holds because the factory keeps no state and get builds a fresh
    // control each time.
    return InstanceHolder.INSTANCE;
  }

  public static <T, VH extends BindableViewHolder<? super T>> AnchoredSingleSelectControl<T, VH> newInstance(
      ) {
    return new AnchoredSingleSelectControl<>();
  }

  private static final class InstanceHolder {
    private static final AnchoredSingleSelectControl_Factory INSTANCE = new AnchoredSingleSelectControl_Factory<>();
  }
}
