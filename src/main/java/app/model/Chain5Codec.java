/*
 * Encoder type exposed as one shared INSTANCE, which is created when the class loads.
 */
package app.model;

public final class Chain5Codec implements encoding.ValueEncoder {

   public static final Chain5Codec INSTANCE;


   static {
      Class fieldType = ProtoField.class;
      INSTANCE = new Chain5Codec();
      // Builds a five-level map keyed by the ProtoField class at each level, with numbers 5, 4, 3
      // and 2 each wrapping the next map, down to value 1 innermost, then passes it to
      // immutableCopy and keeps nothing.
      util.StringBuilderHelper.immutableCopy(CodecFactory.singletonClassMap(fieldType, ProtoFieldFactory.createUnmodifiableValue(5, CodecFactory.singletonClassMap(fieldType, ProtoFieldFactory.createUnmodifiableValue(4, CodecFactory.singletonClassMap(fieldType, ProtoFieldFactory.createUnmodifiableValue(3, CodecFactory.singletonClassMap(fieldType, ProtoFieldFactory.createUnmodifiableValue(2, CodecFactory.singletonClassMap(fieldType, new ProtoFieldValue(1)))))))))));
   }

   public Chain5Codec() {}

   @Override
   public final void encode(Object value, Object context) {
      throw null;
   }
}
