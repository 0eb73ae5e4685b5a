/*
 * On first class initialization, registers with StringBuilderHelper a one-entry map from
 * RecordModel.class to a SingleValue of 2, the outer number passed to createUnmodifiableValue;
 * INSTANCE is the single shared instance.
 */
package app.model;

import encoders.ObjectEncoder;
import helpers.StringBuilderHelper;
import java.util.HashMap;

public final class EncoderConfigEight implements ObjectEncoder {
    public static final EncoderConfigEight INSTANCE = new EncoderConfigEight();

    static {
        HashMap fieldMap = CodecFactory.singletonClassMap(RecordModel.class, MetricCodec.createUnmodifiableValue(2, CodecFactory.singletonClassMap(RecordModel.class, new SingleValue(1))));
        
        StringBuilderHelper.register(fieldMap);
    }

    @Override
    public final void encode(Object object, Object context) {
        EmptyModelSixG emptyModelSixG = (EmptyModelSixG) object;
        throw null;
    }
}
