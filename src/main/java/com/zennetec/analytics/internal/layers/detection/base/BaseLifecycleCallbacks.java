package com.zennetec.analytics.internal.layers.detection.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A base implementation of {@link Application.ActivityLifecycleCallbacks} (and
 * {@link FragmentManager.FragmentLifecycleCallbacks}) and {@link Registrable} that provides no-op
 * implementations for all lifecycle events. This allows subclasses to override only the specific
 * callbacks they are interested in.
 */
public abstract class BaseLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks
    implements Application.ActivityLifecycleCallbacks, Registrable {
  /** The provider this listener registers with. */
  private ActivityProvider owner;

  /**
   * Constructs a new {@link BaseLifecycleCallbacks}.
   *
   * @param owner The provider this listener registers with.
   */
  protected BaseLifecycleCallbacks(final ActivityProvider owner) {
    this.owner = owner;
  }


  @Override
  public void register() {
    this.owner.register(this);
  }


  @Override
  public void unregister() {
    this.owner.unregister(this);
  }

  public void onFragmentHidden(final FragmentManager fm, final Fragment f) {

  }


  public void onFragmentShown(final FragmentManager fm, final Fragment f) {

  }


  @Override
  public void onActivityCreated(final Activity a, final Bundle savedInstanceState) {

  }


  @Override
  public void onActivityDestroyed(final Activity a) {

  }


  @Override
  public void onActivityPaused(final Activity a) {

  }


  @Override
  public void onActivityPostCreated(
      final Activity a,
      final Bundle savedInstanceState) {

  }


  @Override
  public void onActivityPostDestroyed(final Activity a) {

  }


  @Override
  public void onActivityPostPaused(final Activity a) {

  }


  @Override
  public void onActivityPostResumed(final Activity a) {

  }


  @Override
  public void onActivityPostSaveInstanceState(
      final Activity a,
      final Bundle outState) {

  }


  @Override
  public void onActivityPostStarted(final Activity a) {

  }


  @Override
  public void onActivityPostStopped(final Activity a) {

  }


  @Override
  public void onActivityPreCreated(
      final Activity a,
      final Bundle savedInstanceState) {

  }


  @Override
  public void onActivityPreDestroyed(final Activity a) {

  }


  @Override
  public void onActivityPrePaused(final Activity a) {

  }


  @Override
  public void onActivityPreResumed(final Activity a) {

  }


  @Override
  public void onActivityPreSaveInstanceState(
      final Activity a,
      final Bundle outState) {

  }


  @Override
  public void onActivityPreStarted(final Activity a) {

  }


  @Override
  public void onActivityPreStopped(final Activity a) {

  }


  @Override
  public void onActivityResumed(final Activity a) {

  }


  @Override
  public void onActivitySaveInstanceState(
      final Activity a,
      final Bundle outState) {

  }


  @Override
  public void onActivityStarted(final Activity a) {

  }


  @Override
  public void onActivityStopped(final Activity a) {

  }
}
