// Stand-in for iamkdblue's VideoCompressor (not served by Maven Central): the call and listener the app
// uses. The tracks are copied into a new MP4 (MediaExtractor to MediaMuxer, no re-encoding) on a worker
// thread; the listener hears of it on the main thread.
package com.iamkdblue.videocompressor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;

public final class VideoCompress {

  public interface CompressListener {
    void onStart();

    void onSuccess(String compressVideoPath);

    void onFail();

    void onProgress(float percent);
  }

  private VideoCompress() {
  }

  public static void compressVideoMedium(String srcPath, String destPath, CompressListener listener) {
    Handler main = new Handler(Looper.getMainLooper());
    main.post(listener::onStart);
    new Thread(() -> {
      boolean done = remux(srcPath, destPath, percent -> main.post(() -> listener.onProgress(percent)));
      main.post(() -> {
        if (done) {
          listener.onSuccess(destPath);
        } else {
          listener.onFail();
        }
      });
    }, "VideoCompress").start();
  }

  private interface Progress {
    void report(float percent);
  }

  /**
   * The library's medium setting re-encodes the video to a lower quality, so its output is usually
   * smaller; this stub copies the samples unchanged, so the output stays about the size of the
   * source.
   */
  private static boolean remux(String srcPath, String destPath, Progress progress) {
    MediaExtractor extractor = new MediaExtractor();
    MediaMuxer muxer = null;
    try {
      extractor.setDataSource(srcPath);
      muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
      int count = extractor.getTrackCount();
      int[] tracks = new int[count];
      long durationUs = 0;
      for (int i = 0; i < count; i++) {
        MediaFormat format = extractor.getTrackFormat(i);
        extractor.selectTrack(i);
        tracks[i] = muxer.addTrack(format);
        if (format.containsKey(MediaFormat.KEY_DURATION)) {
          durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
        }
      }
      muxer.start();
      ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
      MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
      int size;
      while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
        info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
        muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
        if (durationUs > 0) {
          progress.report(Math.min(100f, 100f * extractor.getSampleTime() / durationUs));
        }
        extractor.advance();
      }
      muxer.stop();
      return true;
    } catch (Exception e) {
      return false;
    } finally {
      extractor.release();
      if (muxer != null) {
        try {
          muxer.release();
        } catch (Exception ignored) {
          // a muxer that never started can't be released cleanly
        }
      }
    }
  }
}
