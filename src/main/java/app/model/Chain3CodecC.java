/*
 * Encoder type exposed as one shared INSTANCE, which is created when the class loads.
 */
package app.model;

public final class Chain3CodecC implements encoding.ValueEncoder {

   public static final Chain3CodecC INSTANCE;


   static {
      Class fieldType = ProtoField.class;
      INSTANCE = new Chain3CodecC();
      // Builds a three-level map keyed by the ProtoField class at each level, counting down from 3
      // at the outside to value 1 innermost, then passes it to immutableCopy.
      util.StringBuilderHelper.immutableCopy(CodecFactory.singletonClassMap(fieldType, ProtoFieldFactory.createUnmodifiableValue(3, CodecFactory.singletonClassMap(fieldType, ProtoFieldFactory.createUnmodifiableValue(2, CodecFactory.singletonClassMap(fieldType, new ProtoFieldValue(1)))))));
   }

   public Chain3CodecC() {}

   @Override
   public final void encode(Object value, Object context) {
      throw null;
   }
}
