package com.facebook.imagepipeline.nativecode;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;

import com.facebook.c.e.d_2;
import com.facebook.c.e.k;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Transcode webp to other formats
 */
@d_2
public class WebpTranscoder {

  static {
    // Static initializers run in textual order, so this call completes before the support flag
    // below is computed and before any method of this class runs.
    a_2.a();
  }

  /**
   * Whether the device supports some WebP functionality or not.
   */
  private static final boolean a = a();

  /**
   * Transcodes WebP to PNG format.
   *
   * @throws IOException
   *             if the transcoding is unsuccessful
   */
  public static void a(final InputStream inputStream, final OutputStream outputStream)
      throws IOException {
    nativeTranscodeWebpToPng(k.a(inputStream), k.a(outputStream));
  }

  /**
   * Transcodes WebP to JPEG format with the given quality.
   *
   * @param quality
   *            the quality value to use
   * @throws IOException
   *             if the transcoding is unsuccessful
   */
  public static void a(final InputStream inputStream, final OutputStream outputStream, final int quality)
      throws IOException {
    // The quality value goes to native code unchanged; no range check is made here.
    nativeTranscodeWebpToJpeg(k.a(inputStream), k.a(outputStream), quality);
  }

  /**
   * Tests whether the device can decode WebP images.
   *
   * @return true if this device supports WebP
   */
  private static boolean a() {
    // Below API 17 the answer is always false. The result is cached in the static flag, so the
    // probe decode runs at most once per class load.
    boolean retVal = false;
    // Supported from API level 17 on; on level 17 itself the embedded data
    // must decode to 1x1 bounds.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // Only exactly API 17 needs the probe decode. Later levels are accepted without decoding
      // anything.
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) {
        final String name = "UklGRkoAAABXRUJQVlA4WAoAAAAQAAAAAAAAAAAAQUxQSAwAAAARBxAR/Q9ERP8DAABWUDggGAAAABQBAJ0BKgEAAQAAAP4AAA3AAP7mtQAAAA==";
        final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is allocated. Support is judged from
        // outWidth and outHeight alone.
        bitmapOptions.inJustDecodeBounds = true;
        final byte[] imageAsBytes = Base64.decode(name, Base64.DEFAULT);
        BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length, bitmapOptions);
        // Any other bounds, including those left when the data cannot be decoded, count as
        // unsupported.
        if (bitmapOptions.outHeight == 1 && bitmapOptions.outWidth == 1) {
          retVal = true;
        }
      }
      else {
        retVal = true;
      }
    }
    return retVal;
  }

  /**
   * Whether or not the given format can be transcoded by this transcoder.
   */
  public static boolean a(final com.facebook.f.b_2 imageFormat) {
    boolean retVal;
    switch (imageFormat) {
      case WEBP_SIMPLE:
        // Simple WebP needs only API 14 and skips the probe.
        retVal = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH);
        break;
      case WEBP_LOSSLESS:
      case WEBP_EXTENDED:
      case WEBP_EXTENDED_WITH_ALPHA:
        // Lossless and extended variants share the probed flag.
        retVal = a;
        break;
      case WEBP_ANIMATED:
        retVal = false;
        break;
      // Any format outside the WebP family yields false.
      default:
        k.a(false);
        retVal = false;
        break;
    }
    return retVal;
  }

  /**
   * Transcodes a WebP image to a PNG.
   *
   * @param inputStream the InputStream to read the WebP compressed data from
   * @param outputStream the OutputStream to write the decompressed PNG data to
   * @throws IOException if the conversion is unsuccessful
   */
  @d_2
  private static native void nativeTranscodeWebpToPng(InputStream inputStream, OutputStream outputStream)
      throws IOException;

  /**
   * Transcodes a WebP image to JPEG.
   *
   * @param inputStream the InputStream to read the WebP compressed data from
   * @param outputStream the OutputStream to write the decompressed JPEG data to
   * @param quality the JPEG quality to be used
   * @throws IOException if the conversion is unsuccessful
   */
  @d_2
  private static native void nativeTranscodeWebpToJpeg(InputStream inputStream, OutputStream outputStream, int quality)
      throws IOException;

}
