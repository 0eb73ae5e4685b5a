/*
 * On first class initialization, registers with StringBuilderHelper a one-entry map from
 * RecordModel.class to a SingleValue; INSTANCE is the single shared instance.
 */
package app.model;

import encoders.ObjectEncoder;
import helpers.StringBuilderHelper;
import java.util.HashMap;

public final class EncoderConfigSix implements ObjectEncoder {
    public static final EncoderConfigSix INSTANCE = new EncoderConfigSix();

    static {
        // The calls nest seven deep, counting down from 7 to 1; createUnmodifiableValue returns a
        // SingleValue of its first argument, so the registered map holds SingleValue 7 and the
        // inner numbers never reach it.
        HashMap fieldMap = CodecFactory.singletonClassMap(RecordModel.class, MetricCodec.createUnmodifiableValue(7, CodecFactory.singletonClassMap(RecordModel.class, MetricCodec.createUnmodifiableValue(6, CodecFactory.singletonClassMap(RecordModel.class, MetricCodec.createUnmodifiableValue(5, CodecFactory.singletonClassMap(RecordModel.class, MetricCodec.createUnmodifiableValue(4, CodecFactory.singletonClassMap(RecordModel.class, MetricCodec.createUnmodifiableValue(3, CodecFactory.singletonClassMap(RecordModel.class, MetricCodec.createUnmodifiableValue(2, CodecFactory.singletonClassMap(RecordModel.class, new SingleValue(1))))))))))))));
        
        StringBuilderHelper.register(fieldMap);
    }

    @Override
    public final void encode(Object object, Object context) {
        SpareTypeZero spareTypeZero = (SpareTypeZero) object;
        throw null;
    }
}
