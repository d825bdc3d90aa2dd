/*
 * Dagger factory that resolves the attachments directory as a File from the module and an Android
 * Context fetched on each get().
 */
package app.di2;

import android.content.Context;

import java.io.File;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileFactory implements Factory<File> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public FileFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideFile(module, contextProvider.get());
  }

  public static FileFactory create(AppModule module, Provider<Context> contextProvider) {
    return new FileFactory(module, contextProvider);
  }

  public static File provideFile(AppModule instance, Context context) {
    // getAttachmentsDir must return a non-null File, or checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getAttachmentsDir(context));
  }
}
