/*
 * Shared validator for SeriesRecord values; loading the class also builds a five-level map keyed
 * by FieldTag.class.
 */
package app.model;

import app.text.StringBuilderHelper;
import app.validation.RecordValidator;

public final class SeriesValidator implements RecordValidator {
   public static final SeriesValidator INSTANCE;

   static {
      // INSTANCE is set first, but an exception in the next statement still fails class
      // initialization.
      INSTANCE = new SeriesValidator();
      // Levels nest from FieldTagValue(1) outward through createUnmodifiableValue 2 to 5.
      StringBuilderHelper.unmodifiableCopy(CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(5, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(4, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(3, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(2, CodecFactory.singletonClassMap(FieldTag.class, new FieldTagValue(1)))))))))));
   }

   @Override
   public final void validate(Object value, Object output) {
      SeriesRecord record = (SeriesRecord)value;
      throw null;
   }
}
