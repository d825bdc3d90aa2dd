package app.di2;

import android.content.Context;

import java.io.File;

/**
 * Yields the attachments directory from AppModule.getAttachmentsDir, using the Context fetched on
 * each get().
 */
public final class FileFactory implements tt.e<File> {
  private final AppModule module;

  private final gv.a<Context> contextProvider;

  public FileFactory(AppModule module, gv.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideFile(module, contextProvider.get());
  }

  public static FileFactory create(AppModule module, gv.a<Context> contextProvider) {
    return new FileFactory(module, contextProvider);
  }

  /**
   * The result passes through tt.j.f.
   */
  public static File provideFile(AppModule instance, Context context) {
    return tt.j.f(instance.getAttachmentsDir(context));
  }
}
