/*
 * Encoder type exposed as one shared INSTANCE; loading the class also builds an eleven-level
 * nested map and an unmodifiable copy of it.
 */
package app.model;

import java.util.Collections;
import java.util.HashMap;

public final class MapCodec implements encoding.ValueEncoder {

   public static final MapCodec INSTANCE;


   static {
      Class fieldType = ProtoField.class;
      INSTANCE = new MapCodec();
      // Each level maps the ProtoField class to a value that wraps the next level's map, with
      // numbers counting down from 11 at the outside to 2, and value 1 at the innermost level.
      HashMap map = CodecFactory.singletonClassMap(fieldType,
            ProtoFieldFactory.createUnmodifiableValue(11,
            CodecFactory.singletonClassMap(fieldType,
            ProtoFieldFactory.createUnmodifiableValue(10,
            CodecFactory.singletonClassMap(fieldType,
            ProtoFieldFactory.createUnmodifiableValue(9,
            CodecFactory.singletonClassMap(fieldType,
            ProtoFieldFactory.createUnmodifiableValue(8,
            CodecFactory.singletonClassMap(fieldType,
            ProtoFieldFactory.createUnmodifiableValue(7,
            CodecFactory.singletonClassMap(fieldType,
            ProtoFieldFactory.createUnmodifiableValue(6,
            CodecFactory.singletonClassMap(fieldType,
            ProtoFieldFactory.createUnmodifiableValue(5,
            CodecFactory.singletonClassMap(fieldType,
            ProtoFieldFactory.createUnmodifiableValue(4,
            CodecFactory.singletonClassMap(fieldType,
            ProtoFieldFactory.createUnmodifiableValue(3,
            CodecFactory.singletonClassMap(fieldType,
            ProtoFieldFactory.createUnmodifiableValue(2,
            CodecFactory.singletonClassMap(fieldType, new ProtoFieldValue(1))))))))))))))))))))));
      // Copies the outermost map into a new HashMap before wrapping it, so later changes to map
      // would not show through the unmodifiable view.
      Collections.unmodifiableMap(new HashMap(map));
   }

   public MapCodec() {}

   @Override
   public final void encode(Object value, Object context) {
      throw null;
   }
}
