/*
 * Holds the owned and shared environment lists that EnvironmentsAdapter shows as its two sections,
 * with emptiness checks for each.
 */
package com.zennetec.mobilesky.ui.environments;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentListData {

  private List<EnvironmentModel> ownedEnvironments = new ArrayList<>();
  private List<EnvironmentModel> sharedEnvironments = new ArrayList<>();

  /**
   * Starts with two empty lists, so an adapter given this instance shows no rows.
   */
  EnvironmentListData() {

  }

  /**
   * Keeps the given list references without copying them. A null list makes the emptiness checks
   * throw.
   */
  public EnvironmentListData(List<EnvironmentModel> ownedEnvironments, List<EnvironmentModel> sharedEnvironments) {
    this.ownedEnvironments = ownedEnvironments;
    this.sharedEnvironments = sharedEnvironments;
  }

  public List<EnvironmentModel> getSharedEnvironments() {
    return sharedEnvironments;
  }

  public List<EnvironmentModel> getOwnedEnvironments() {
    return ownedEnvironments;
  }

  public boolean hasSharedEnvironments() {
    return !sharedEnvironments.isEmpty();
  }

  public boolean hasOwnedEnvironments() {
    return !ownedEnvironments.isEmpty();
  }

  public boolean isEmpty() {
    return ownedEnvironments.isEmpty() && sharedEnvironments.isEmpty();
  }

}
