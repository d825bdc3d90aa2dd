package app.attachment;

import java.io.File;

/**
 * Compresses a video file using the videocompressor library. If compression fails, the original file is used instead.
 */
public class VideoCompressionTask implements com.iamkdblue.videocompressor.VideoCompress.CompressListener {

  private final File originalFile;
  private final File tempFile;
  private final CompressionCallback callback;

  VideoCompressionTask(File originalFile, File tempFile, CompressionCallback callback) {
    this.originalFile = originalFile;
    this.tempFile = tempFile;
    this.callback = callback;
  }

  /**
   * Results arrive through onSuccess, onFail() or onProgress(float) on this object.
   */
  void execute() {
    com.iamkdblue.videocompressor.VideoCompress.compressVideoMedium(originalFile.getPath(), tempFile.getPath(), this);
  }

  @Override
  public void onStart() {}

  /**
   * outputPath is ignored: tempFile is taken as the output and moved over originalFile, so the
   * callback receives the original path, or tempFile if the move cannot be completed.
   */
  @Override
  public void onSuccess(String outputPath) {
    if (!tempFile.renameTo(originalFile)) {
      // File.renameTo may fail when the target already exists, so delete it and try again.
      originalFile.delete();
      if (!tempFile.renameTo(originalFile)) {
        callback.onCompressed(tempFile);
        return;
      }
    }
    callback.onCompressed(originalFile);
  }

  @Override
  public void onFail() {
    // Compression failed, but we have the original file we can use.
    callback.onCompressed(originalFile);
  }

  @Override
  public void onProgress(float percent) {}

  public interface CompressionCallback {

    void onCompressed(File compressedFile);
  }
}
