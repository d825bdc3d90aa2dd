package com.zennetec.analytics.internal.layers.detection.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * An internal listener that forwards Fragment lifecycle events from the
 * {@link FragmentManager} to the hosting {@link FragmentTracker}.
 */
final class FragmentCallbacksForwarder extends FragmentManager.FragmentLifecycleCallbacks {
  /**
   * The {@link FragmentTracker} responsible for managing the fragment and activity lifecycle
   * callbacks.
   */
  final FragmentTracker owner;

  /**
   * Constructs a new {@link FragmentCallbacksForwarder}.
   *
   * @param owner The owning {@link FragmentTracker}.
   */
  FragmentCallbacksForwarder(final FragmentTracker owner) {
    this.owner = owner;
  }


  @Override
  public void onFragmentActivityCreated(
      final FragmentManager fm,
      final Fragment f,
      final Bundle savedInstanceState) {
    this.owner.fragmentActivityCreated(fm, f, savedInstanceState);
  }


  @Override
  public void onFragmentAttached(
      final FragmentManager fm,
      final Fragment f,
      final Context context) {
    this.owner.fragmentAttached(fm, f, context);
  }


  @Override
  public void onFragmentCreated(
      final FragmentManager fm,
      final Fragment f,
      final Bundle savedInstanceState) {
    this.owner.fragmentCreated(fm, f, savedInstanceState);
  }


  @Override
  public void onFragmentDestroyed(
      final FragmentManager fm,
      final Fragment f) {
    this.owner.fragmentDestroyed(fm, f);
  }


  @Override
  public void onFragmentDetached(
      final FragmentManager fm,
      final Fragment f) {
    this.owner.fragmentDetached(fm, f);
  }


  @Override
  public void onFragmentPaused(
      final FragmentManager fm,
      final Fragment f) {
    this.owner.fragmentPaused(fm, f);
  }


  @Override
  public void onFragmentPreAttached(
      final FragmentManager fm,
      final Fragment f,
      final Context context) {
    this.owner.fragmentPreAttached(fm, f, context);
  }


  @Override
  public void onFragmentPreCreated(
      final FragmentManager fm,
      final Fragment f,
      final Bundle savedInstanceState) {
    this.owner.fragmentPreCreated(fm, f, savedInstanceState);
  }


  @Override
  public void onFragmentResumed(
      final FragmentManager fm,
      final Fragment f) {
    this.owner.fragmentResumed(fm, f);
  }


  @Override
  public void onFragmentSaveInstanceState(
      final FragmentManager fm,
      final Fragment f,
      final Bundle outState) {
    this.owner.fragmentSaveInstanceState(fm, f, outState);
  }


  @Override
  public void onFragmentStarted(
      final FragmentManager fm,
      final Fragment f) {
    this.owner.fragmentStarted(fm, f);
  }


  @Override
  public void onFragmentStopped(
      final FragmentManager fm,
      final Fragment f) {
    this.owner.fragmentStopped(fm, f);
  }


  @Override
  public void onFragmentViewCreated(
      final FragmentManager fm,
      final Fragment f,
      final View v,
      final Bundle savedInstanceState) {
    this.owner.fragmentViewCreated(fm, f, v, savedInstanceState);
  }


  @Override
  public void onFragmentViewDestroyed(
      final FragmentManager fm,
      final Fragment f) {
    this.owner.fragmentViewDestroyed(fm, f);
  }
}
