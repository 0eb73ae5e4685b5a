/*
 * Wraps an input image either as a Bitmap (format -1, rotation 0) or as a media Image with a
 * caller-supplied size, rotation and transform (format 35). Rotations other than 0, 90, 180 or 270
 * are rejected. fromUri loads a Bitmap through MediaStore, applies the EXIF Orientation of content
 * and file URIs to the pixels with a Matrix, and then records the construction through
 * logImageEvent. logImageEvent gets an EventLogger from the shared LoggerRegistry under its class
 * lock, throttles each event type, and hands a LogEvent carrying ImageInfo to an executor.
 */
package app.vision;

import app.model.LazyInstanceMap;

import telemetry.EventDetails;
import telemetry.EventLogger;
import telemetry.EventType;
import telemetry.ImageFormatType;
import telemetry.ImageInfo;
import telemetry.ImageInfoBuilder;
import telemetry.ImageSourceType;
import telemetry.LogEvent;
import telemetry.LogEventTask;
import telemetry.LoggerRegistry;
import telemetry.LoggingOptions;

import tasks.PendingResult;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;

import common.mlkit.ImageSource;
import common.mlkit.ComposeStateQ;

import exif.ExifReader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import support.ComposeHelperP;
import support.ReceiverComponent;

import imaging.ChallengeEvent;

import app.di.BaseApplication;

/**
 * {@link ImageSource} backed either by a {@link Bitmap} or by a media {@link Image}.
 */
public final class VisionImage implements ImageSource {

  /**
   * Width and height come from the bitmap itself, and there is no transform, because fromUri has
   * already rotated the pixels.
   */
  public VisionImage(Bitmap bitmap) {
    ComposeHelperP.requireNonNull(bitmap);
    this.bitmap = bitmap;
    this.width = bitmap.getWidth();
    this.height = bitmap.getHeight();
    this.rotationDegrees = 0;
    this.format = -1;
    this.transform = null;
    checkRotation(rotationDegrees);
  }

  /**
   * The format 35 set here is the value that logImageEvent reports as YUV_420_888.
   */
  public VisionImage(Image mediaImage, int width, int height, int rotationDegrees, Matrix transform) {
    this.mediaImage = new MediaImageHolder(mediaImage);
    this.width = width;
    this.height = height;
    this.rotationDegrees = rotationDegrees;
    this.format = 35;
    this.transform = transform;
    checkRotation(rotationDegrees);
  }
  
  /**
   * Throws through checkArgument for any value outside 0, 90, 180 and 270, so a negative angle
   * such as -90 is rejected.
   */
  public static void checkRotation(int rotation) {
    boolean valid = rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270;
    ComposeHelperP.checkArgument("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", valid);
  }

  public volatile MediaImageHolder mediaImage;
  public final int width;
  public final int height;
  public final int rotationDegrees;
  public final Matrix transform;
  public final int format;
  public volatile Bitmap bitmap;

  /**
   * A Bitmap-backed instance returns null because it has no media image.
   */
  public final Image.Plane[] getPlanes() {
    if (mediaImage == null) {
      return null;
    }
    return mediaImage.image.getPlanes();
  }

  /**
   * Creates a {@link VisionImage} from uri.
   *
   * @param app The app context.
   * @param imageUri The image uri.
   * @return A {@link VisionImage}.
   * @throws IOException If the image is failed to be loaded from local file.
   */
  public static VisionImage fromUri(BaseApplication app, Uri imageUri) throws IOException {
    ComposeHelperP.checkNotNull(imageUri, "Please provide a valid imageUri");
    // The start time is taken before decoding, so the logged duration includes loading and any
    // EXIF rotation.
    long startMs = SystemClock.elapsedRealtime();
    ContentResolver resolver = app.getContentResolver();

    try {
      Bitmap bitmap = MediaStore.Images.Media.getBitmap(resolver, imageUri);
      if (bitmap != null) {
        // EXIF is read only for content and file URIs, which are the schemes openInputStream is
        // used for here. Other URIs keep the bitmap as decoded.
        if ("content".equals(imageUri.getScheme()) || "file".equals(imageUri.getScheme())) {
          try {
            InputStream inputStream = resolver.openInputStream(imageUri);
            Throwable throwable = null;
            ExifReader exifInterface = null;
            // The stream is needed only for the ExifReader constructor and is closed right after.
            // If construction fails, an error from close is attached to the first error instead of
            // replacing it.
            try {
              if (inputStream != null) {
                exifInterface = new ExifReader(inputStream);
              }
            } catch (Throwable t) {
              throwable = t;
              throw t;
            } finally {
              if (inputStream != null) {
                if (throwable != null) {
                  try {
                    inputStream.close();
                  } catch (Throwable t) {
                    // addSuppressed is called through reflection, and if that call fails the close
                    // error is dropped.
                    try {
                      Throwable.class
                              .getDeclaredMethod("addSuppressed", Throwable.class)
                              .invoke(throwable, t);
                    } catch (Exception ignored) {
                      // ignore
                    }
                  }
                } else {
                  inputStream.close();
                }
              }
            }
            int orientation = 0;
            if (exifInterface != null) {
              orientation = exifInterface.getIntAttribute(1, "Orientation");
            }
            Matrix matrix = new Matrix();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The cases follow the EXIF orientation values: 2 and 4 are mirror flips, 3 is 180°, 6
            // and 8 are ±90°, and 5 and 7 combine a turn with a mirror.
            switch (orientation) {
              case 2:
                matrix = new Matrix();
                matrix.postScale(-1.0F, 1.0F);
                break;
              case 3:
                matrix.postRotate(180.0F);
                break;
              case 4:
                matrix.postScale(1.0F, -1.0F);
                break;
              case 5:
                matrix.postRotate(90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
              case 6:
                matrix.postRotate(90.0F);
                break;
              case 7:
                matrix.postRotate(-90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
              case 8:
                matrix.postRotate(-90.0F);
                break;
              default:
                // Orientation 1, a missing tag and unknown values all mean no transform, which
                // skips creating a new bitmap.
                matrix = null;
                break;
            }
            if (matrix != null) {
              // createBitmap can return the same bitmap, so the source is recycled only when a new
              // one was made.
              Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
              if (bitmap != rotated) {
                bitmap.recycle();
                bitmap = rotated;
              }
            }
          } catch (IOException ioe) {
            ChallengeEvent.logger.logError(
                    "MLKitImageUtils",
                    "failed to open file to read rotation meta data: " + imageUri,
                    ioe);
          }
        }
        VisionImage result = new VisionImage(bitmap);
        // -1 is reported as BITMAP format and 4 as the FILEPATH source. The logged dimensions come
        // from the bitmap after rotation.
        logImageEvent(
                -1,
                4,
                startMs,
                bitmap.getHeight(),
                bitmap.getWidth(),
                bitmap.getAllocationByteCount(),
                0);

        return result;
      }
      // Reached when MediaStore returns a null bitmap.
      throw new IOException("The image Uri could not be resolved.");

    } catch (FileNotFoundException ex) {
      // This catch only sees FileNotFoundException thrown by getBitmap, since the inner handler
      // takes those from the EXIF read. It logs the exception and rethrows it.
      ChallengeEvent.logger.logError("MLKitImageUtils", "Could not open file: " + imageUri, ex);
      throw ex;
    }
  }

  public static void logImageEvent(int format, int type, long startMs, int height, int width, int size, int rotation) {
    Class<LoggerRegistry> registryLock = LoggerRegistry.class;
    EventLogger eventLogger;
    synchronized (registryLock) {
      // Both required logging options are always set, so this check never fails
      byte setProperties = (byte) ((byte) 1 | 2);
      if (setProperties != 3) {
        StringBuilder missing = new StringBuilder();
        if ((setProperties & 1) == 0) {
          missing.append(" enableFirelog");
        }
        if ((setProperties & 2) == 0) {
          missing.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
      }
      LoggingOptions options = new LoggingOptions();
      synchronized (registryLock) {
        // The registry map is created on first use with capacity 1, and each LoggingOptions key is
        // looked up in it.
        if (LoggerRegistry.instances == null) {
          LoggerRegistry.instances = new LazyInstanceMap(1);
        }
        eventLogger = (EventLogger) LoggerRegistry.instances.get(options);
      }
    }

    long elapsed = SystemClock.elapsedRealtime() - startMs;
    EventType eventType = EventType.INPUT_IMAGE_CONSTRUCTION;
    long now = SystemClock.elapsedRealtime();
    // The check and update of the last-log time happen on the logger's shared map without the
    // registry lock.
    HashMap lastLogTimes = eventLogger.lastLogTimes;
    // Log the same event type at most once every 30 seconds
    if (lastLogTimes.get(eventType) != null && now - (Long) lastLogTimes.get(eventType) <= TimeUnit.SECONDS.toMillis(30L)) {
      return;
    }
    lastLogTimes.put(eventType, now);

    ImageInfoBuilder builder = new ImageInfoBuilder();
    // The format values map as follows: -1 to BITMAP, 35 to YUV_420_888, 842094169 to YV12, 16 to
    // NV16 and 17 to NV21. Anything else is UNKNOWN_FORMAT.
    builder.format = format != -1
            ? format != 35
            ? format != 842094169
            ? format != 16
            ? format != 17
            ? ImageFormatType.UNKNOWN_FORMAT
            : ImageFormatType.NV21
            : ImageFormatType.NV16
            : ImageFormatType.YV12
            : ImageFormatType.YUV_420_888
            : ImageFormatType.BITMAP;
    // Types 1 to 4 map to BITMAP, BYTEARRAY, BYTEBUFFER and FILEPATH. Every other value, including
    // 0, is reported as ANDROID_MEDIA_IMAGE.
    builder.sourceType = (type != 1) ?
        ((type != 2) ?
            ((type != 3) ?
                ((type != 4) ?
                    ImageSourceType.ANDROID_MEDIA_IMAGE :
                    ImageSourceType.FILEPATH) :
                ImageSourceType.BYTEBUFFER) :
            ImageSourceType.BYTEARRAY) :
        ImageSourceType.BITMAP;
    // Masking only clears the sign bit, so a negative value becomes a large positive one rather
    // than zero. For example, -1 becomes 2147483647.
    builder.size = size & 0x7fffffff;
    builder.height = height & 0x7fffffff;
    builder.width = width & 0x7fffffff;
    builder.durationMs = 0x7fffffffffffffffL & elapsed;
    builder.rotation = rotation & 0x7fffffff;

    ImageInfo info = new ImageInfo(builder);
    EventDetails details = new EventDetails();
    details.imageInfo = info;
    LogEvent event = new LogEvent(details);
    PendingResult labelTask = eventLogger.labelTask;
    // The label comes from the logger's task once it has succeeded. Until then it is resolved from
    // labelKey.
    String label = labelTask.isSuccessful()
            ? (String) labelTask.getResult()
            : ReceiverComponent.instance.resolve(eventLogger.labelKey);
    // Logging is handed off as a LogEventTask to the shared executor.
    ComposeStateQ.INSTANCE.execute(new LogEventTask(eventLogger, event, label));
  }
}
