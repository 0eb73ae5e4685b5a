/*
 * On first class initialization, registers with StringBuilderHelper a one-entry map from
 * RecordModel.class to a SingleValue; INSTANCE is the single shared instance.
 */
package app.model;

import encoders.ObjectEncoder;
import helpers.StringBuilderHelper;
import java.util.HashMap;

public final class EncoderConfigSeven implements ObjectEncoder {
    public static final EncoderConfigSeven INSTANCE = new EncoderConfigSeven();

    static {
        // createUnmodifiableValue returns a SingleValue of its first argument, so only the outer 3
        // reaches the registered map.
        HashMap fieldMap = CodecFactory.singletonClassMap(RecordModel.class, MetricCodec.createUnmodifiableValue(3, CodecFactory.singletonClassMap(RecordModel.class, MetricCodec.createUnmodifiableValue(2, CodecFactory.singletonClassMap(RecordModel.class, new SingleValue(1))))));
        
        StringBuilderHelper.register(fieldMap);
    }

    @Override
    public final void encode(Object object, Object context) {
        SpareTypeSeven spareTypeSeven = (SpareTypeSeven) object;
        throw null;
    }
}
