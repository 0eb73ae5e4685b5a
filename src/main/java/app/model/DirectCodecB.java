/*
 * Encoder type exposed as one shared INSTANCE, which is created when the class loads.
 */
package app.model;

public final class DirectCodecB implements encoding.ValueEncoder {

   public static final DirectCodecB INSTANCE;


   static {
      Class fieldType = ProtoField.class;
      INSTANCE = new DirectCodecB();
      // Single-level map with no nesting, from the ProtoField class to value 1, passed to
      // immutableCopy.
      util.StringBuilderHelper.immutableCopy(CodecFactory.singletonClassMap(fieldType, new ProtoFieldValue(1)));
   }

   public DirectCodecB() {}

   @Override
   public final void encode(Object value, Object context) {
      throw null;
   }
}
