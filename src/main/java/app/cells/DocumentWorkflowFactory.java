/*
 * Creates AppseePreferences from a DocumentRepository through the static newInstance. The Factory
 * get() always throws, so callers must supply the repository themselves.
 */
package app.cells;

import com.zennetec.mobilesky.repository.DocumentRepository;

import dagger.internal.Factory;

public final class DocumentWorkflowFactory implements Factory<AppseePreferences> {
  @Override
  public AppseePreferences get() {
    // Instances are created through newInstance only.
    throw new UnsupportedOperationException();
  }

  public static AppseePreferences newInstance(
      DocumentRepository documentRepository) {
    return new AppseePreferences(
       documentRepository);
  }
}
