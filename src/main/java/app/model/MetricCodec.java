/*
 * Groups size arithmetic helpers, a small value helper and a JSON reader that builds a
 * ProcessRecord from an object with baseAddress, size, name and an optional Base64 uuid. read
 * accepts the properties in any order and tracks which required numbers it saw with a bit mask. It
 * throws an IllegalStateException naming the missing properties; write only flushes the output.
 */
package app.model;

import android.util.Base64;
import android.util.JsonReader;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import json.JsonSerializer;
import json.JsonSerializer.JsonTypeAdapter;
import readers.ReaderRegistry.ReaderRegistration;
import records.Charsets;
import records.ProcessRecord;
import util.MessageUtil;

public final class MetricCodec implements ReaderRegistration, JsonTypeAdapter {
    public static int sizeOfFields3(int value, int firstSize, int secondSize) {
        return com.google.android.gms.internal.mlkit_vision_barcode_bundled.B0_2.a(value) + firstSize + secondSize;
    }

    public static int sizeOfFields4(int value, int firstSize, int secondSize, int thirdSize) {
        return CodedOutputStream.x0(value) + firstSize + secondSize + thirdSize;
    }

    public static SingleValue createUnmodifiableValue(int value, HashMap map) {
        Collections.unmodifiableMap(new HashMap(map));
        return new SingleValue(value);
    }

    /**
     * Appends the boolean as true or false and then the suffix, returning the whole builder
     * content; a builder holding "x=" with false and ";" gives "x=false;".
     */
    public static String appendPair(StringBuilder builder, boolean flag, String suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public void write(JsonSerializer.SerializerOutput serializerOutput, JsonSerializer jsonSerializer, boolean flag) {
        serializerOutput.flush();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String name = null;
        // bit 1: baseAddress read, bit 2: size read
        byte setFields = 0;
        String uuid = null;
        long baseAddress = 0;
        long size = 0;
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            key.getClass();
            switch (key) {
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    setFields = (byte) (setFields | 1);
                    break;
                case "name":
                    String nextName = jsonReader.nextString();
                    if (nextName == null) {
                        throw new NullPointerException("Null name");
                    }
                    name = nextName;
                    break;
                case "size":
                    size = jsonReader.nextLong();
                    setFields = (byte) (setFields | 2);
                    break;
                case "uuid":
                    // The uuid arrives as Base64 text, decoded with flag 2 (NO_WRAP) and turned
                    // into a string with Charsets.CHARSET; it is optional.
                    byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
                    uuid = new String(bytes, Charsets.CHARSET);
                    break;
                default:
                    // Unknown keys are skipped, so extra properties do not break parsing.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Both bits set makes setFields 3; name must also be present, while uuid may stay null.
        if (setFields == 3 && name != null) {
            return new  ProcessRecord(baseAddress, size, name, uuid);
        }
        // An object with only name and size leaves bit 1 unset, so the missing list becomes "
        // baseAddress".
        StringBuilder missing = new StringBuilder();
        if ((setFields & 1) == 0) {
            missing.append(" baseAddress");
        }
        if ((setFields & 2) == 0) {
            missing.append(" size");
        }
        if (name == null) {
            missing.append(" name");
        }
        throw new IllegalStateException(MessageUtil.describe(missing, "Missing required properties:"));
    }
}
