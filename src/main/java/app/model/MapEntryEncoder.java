/*
 * Encodes a Map.Entry by adding its key and then its value to the encoder context under the two
 * MapEntryFields fields; any IOException from the context reaches the caller.
 */
package app.model;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object object, Object context) throws IOException {
        Map.Entry entry = (Map.Entry) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        Object key = entry.getKey();
        objectEncoderContext.add(MapEntryFields.KEY_FIELD, key);
        Object value = entry.getValue();
        objectEncoderContext.add(MapEntryFields.VALUE_FIELD, value);
    }
}
