/*
 * Encoder type exposed as one shared INSTANCE, which is created when the class loads.
 */
package app.model;

public final class Chain4Codec implements encoding.ValueEncoder {

   public static final Chain4Codec INSTANCE;


   static {
      Class fieldType = ProtoField.class;
      INSTANCE = new Chain4Codec();
      // Builds a four-level map keyed by the ProtoField class at each level, with numbers 4, 3 and
      // 2 each wrapping the next map, down to value 1 innermost, then passes it to immutableCopy.
      util.StringBuilderHelper.immutableCopy(CodecFactory.singletonClassMap(fieldType, ProtoFieldFactory.createUnmodifiableValue(4, CodecFactory.singletonClassMap(fieldType, ProtoFieldFactory.createUnmodifiableValue(3, CodecFactory.singletonClassMap(fieldType, ProtoFieldFactory.createUnmodifiableValue(2, CodecFactory.singletonClassMap(fieldType, new ProtoFieldValue(1)))))))));
   }

   public Chain4Codec() {}

   @Override
   public final void encode(Object value, Object context) {
      throw null;
   }
}
