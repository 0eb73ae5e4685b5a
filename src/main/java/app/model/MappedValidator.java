/*
 * Shared validator for MappedRecord values; loading the class builds an eleven-level map keyed by
 * FieldTag.class and a read-only copy of that map.
 */
package app.model;

import app.validation.RecordValidator;

import java.util.Collections;
import java.util.HashMap;

public final class MappedValidator implements RecordValidator {
   public static final MappedValidator INSTANCE;

   static {
      // INSTANCE is set first, but an exception in the statements below still fails class
      // initialization.
      INSTANCE = new MappedValidator();
      // FieldTagValue(1) is innermost; each outer level wraps the previous map with
      // createUnmodifiableValue, counting from 2 up to 11.
      HashMap tagMap = CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(11, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(10, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(9, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(8, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(7, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(6, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(5, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(4, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(3, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(2, CodecFactory.singletonClassMap(FieldTag.class, new FieldTagValue(1))))))))))))))))))))));
      // new HashMap copies the mappings, so the unmodifiable view does not follow later changes to
      // tagMap.
      Collections.unmodifiableMap(new HashMap(tagMap));
   }

   @Override
   public final void validate(Object value, Object output) {
      MappedRecord record = (MappedRecord)value;
      throw null;
   }
}
