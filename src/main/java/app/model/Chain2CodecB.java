/*
 * Encoder type exposed as one shared INSTANCE, which is created when the class loads.
 */
package app.model;

public final class Chain2CodecB implements encoding.ValueEncoder {

   public static final Chain2CodecB INSTANCE;


   static {
      Class fieldType = ProtoField.class;
      INSTANCE = new Chain2CodecB();
      // Builds a two-level map keyed by the ProtoField class, value 2 wrapping value 1, and passes
      // it to immutableCopy.
      util.StringBuilderHelper.immutableCopy(CodecFactory.singletonClassMap(fieldType, ProtoFieldFactory.createUnmodifiableValue(2, CodecFactory.singletonClassMap(fieldType, new ProtoFieldValue(1)))));
   }

   public Chain2CodecB() {}

   @Override
   public final void encode(Object value, Object context) {
      throw null;
   }
}
