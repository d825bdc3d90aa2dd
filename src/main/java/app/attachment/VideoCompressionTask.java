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
   * callback always receives the original path.
   */
  @Override
  public void onSuccess(String outputPath) {
    // Delete first because File.renameTo may fail when the target already exists.
    originalFile.delete();
    tempFile.renameTo(originalFile);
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
