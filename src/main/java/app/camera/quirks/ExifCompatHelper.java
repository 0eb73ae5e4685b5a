/*
 * Bundles several unrelated helpers that share one untyped delegate. Each method casts delegate to
 * the type it needs: Parcel for the write methods, RpcParams for invokeRemote, LargeJpegImageQuirk
 * for getJpegSize, BaseApplication for the notification check and Z1_2 for loadConfiguration. The
 * caller must set delegate to the matching type before calling a method, or the cast throws. The
 * no-argument constructor fills it with the registry's LargeJpegImageQuirk, which makes it ready
 * for getJpegSize.
 */
package app.camera.quirks;

import units.CompactLongParts;
import units.LongComparison;

import tasks.ResultHandler;

import devicequirk.QuirkRegistry;

import app.di.BaseApplication;

import app.extensions.IntentHelpersKt;

import app.netutil.RpcBinder;

import android.content.ContentProviderClient;
import android.database.Cursor;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import com.google.android.gms.internal.measurement.Z1_2;

import collection.ArrayMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import remotecall.RemoteInvoker;

import compat.ContextCompat;

import remoteapi.RemoteService;

import remoteimpl.RemoteServiceImpl;
import remoteimpl.RpcBinderImpl;
import remoteimpl.RpcCallback;
import remoteimpl.RpcParams;

import parcelutil.ParcelUtils;

public final class ExifCompatHelper implements RemoteInvoker {
   /**
    * Public and mutable. Its runtime type decides which methods can be called.
    */
   public Object delegate;

   public ExifCompatHelper() {
      this.delegate = (LargeJpegImageQuirk)QuirkRegistry.quirks.get(LargeJpegImageQuirk.class);
   }

   /**
    * Leaves delegate null. With a null delegate, getJpegSize returns the plain array length and
    * the other methods fail.
    */
   public ExifCompatHelper(int marker) {
   }

   public void writeByte(byte value) {
      ((Parcel)this.delegate).writeByte(value);
   }

   public void writeFloat(float value) {
      ((Parcel)this.delegate).writeFloat(value);
   }

   // Writes a unit code (0 = unspecified, 1 or 2) followed by the value when a unit is set
   public void writeUnitValue(long packed) {
      long unit = CompactLongParts.extractUnit(packed);
      boolean unspecified = LongComparison.matches(unit, 0L);
      int unitCode = 0;
      if (!unspecified) {
         // 4294967296 is 1L<<32 and 8589934592 is 2L<<32. A unit equal to one of these is written
         // as code 1 or 2.
         if (LongComparison.matches(unit, 4294967296L)) {
            unitCode = 1;
         } else if (LongComparison.matches(unit, 8589934592L)) {
            unitCode = 2;
         }
      }

      this.writeByte((byte)unitCode);
      // The float follows only when the unit is non-zero, so an unspecified value takes exactly
      // one byte.
      if (!LongComparison.matches(CompactLongParts.extractUnit(packed), 0L)) {
         this.writeFloat(CompactLongParts.extractFloat(packed));
      }
   }

   @Override
   public void invokeRemote(Object service, Object handler) {
      RemoteService remoteService = (RemoteServiceImpl)service;
      ResultHandler resultHandler = (ResultHandler)handler;
      RpcCallback callback = new RpcCallback(resultHandler);
      RpcBinder binder = (RpcBinderImpl)remoteService.getBinder();
      RpcParams params = (RpcParams)this.delegate;
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(binder.descriptor);
      ParcelUtils.writeValue(parcel, callback);
      ParcelUtils.writeParams(parcel, params);
      ParcelUtils.writeValue(parcel, null);
      binder.transact(parcel, 2);
   }

   // Returns the offset just past the JPEG end-of-image marker, or the full length if none is found
   public int getJpegSize(byte[] bytes) {
      // Scans only when the quirk is present and one of three things holds: the device is a listed
      // Samsung model, e() is true, or the data exceeds 10,000,000 bytes. In every other case the
      // full length is returned.
      if ((LargeJpegImageQuirk)this.delegate != null && ("Samsung".equalsIgnoreCase(Build.BRAND)
              && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US)) || LargeJpegImageQuirk.e()
              || bytes.length > 10000000)) {
         int segmentLength;
         int end;
         // Starts at 2 to skip the start-of-image marker. Each segment is a 2-byte marker plus a
         // length that counts its own two bytes, so the next offset is offset + length + 2.
         for (int offset = 2; offset + 4 <= bytes.length; offset += segmentLength + 2) {
            byte marker = bytes[offset];
            // If a 0xFF marker byte is missing, the loop stops and the whole array length is
            // returned.
            if (marker != -1) {
               break;
            }

            int position = offset + 2;
            // Reads a big-endian 16-bit segment length. For example, bytes 0x01 0x02 give 258.
            segmentLength = (bytes[position] & 0xff) << 8 | bytes[offset + 3] & 0xff;
            // Start-of-scan segment: search for the end-of-image marker (0xFF 0xD9)
            if (marker == -1 && bytes[offset + 1] == -38) {
               while (true) {
                  // end is the offset just past a candidate 0xFF 0xD9 pair. If that pair sits at
                  // indices 100 and 101, the method returns 102.
                  end = position + 2;
                  // If fewer than two bytes remain, no end marker was found, so the full array
                  // length is returned.
                  if (end > bytes.length) {
                     int notFound = -1;
                     return notFound == -1 ? bytes.length : notFound;
                  }

                  if (bytes[position] == -1 && bytes[position + 1] == -39) {
                     return end == -1 ? bytes.length : end;
                  }

                  ++position;
               }
            }
         }

         end = -1;
         return end == -1 ? bytes.length : end;
      }

      return bytes.length;
   }

   /**
    * Returns false only when isTiramisuOrLater() holds and POST_NOTIFICATIONS is not granted,
    * since checkSelfPermission returns 0 when granted. Otherwise it returns true.
    */
   public boolean areNotificationsAllowed() {
      BaseApplication application = (BaseApplication)this.delegate;
      boolean allowed;
      if (IntentHelpersKt.isTiramisuOrLater() && ContextCompat.checkSelfPermission(application, "android.permission.POST_NOTIFICATIONS") != 0) {
         allowed = false;
      } else {
         allowed = true;
      }

      return allowed;
   }

   /**
    * Reads key/value rows from a content provider through an unstable client. A missing client, a
    * null cursor, zero rows, an incomplete read or a RemoteException all give an empty map.
    */
   public Object loadConfiguration() {
      Z1_2 loader = (Z1_2)this.delegate;
      ContentProviderClient client = loader.a.acquireUnstableContentProviderClient(loader.b);
      Object result;
      if (client == null) {
         Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values");
         result = Collections.emptyMap();
      } else {
         try {
            try (Cursor cursor = client.query(loader.b, Z1_2.i, null, null, null)) {
               if (cursor == null) {
                  Log.w("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values");
                  return Collections.emptyMap();
               }

               int count = cursor.getCount();
               if (count == 0) {
                  return Collections.emptyMap();
               }

               Map<String, String> values;
               // Up to 256 rows go into an ArrayMap. Larger sets use a HashMap sized to the row
               // count with load factor 1.0, so it does not resize while being filled.
               if (count <= 256) {
                  values = new ArrayMap<>(count);
               } else {
                  values = new HashMap<>(count, 1.0F);
               }

               while (cursor.moveToNext()) {
                  // Column 0 is the key and column 1 the value. If a key repeats, the later row
                  // overwrites the earlier one.
                  values.put(cursor.getString(0), cursor.getString(1));
               }

               // If moveToNext stopped before the cursor reached after-last, the read was cut
               // short, so everything read so far is dropped.
               if (!cursor.isAfterLast()) {
                  Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values");
                  return Collections.emptyMap();
               }

               return values;
            }
         } catch (RemoteException e) {
            Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e);
            result = Collections.emptyMap();
         } finally {
            // Runs on every path through the try, including the early returns, so the client is
            // always released.
            client.release();
         }
      }

      return result;
   }
}
