/*
 * Shared validator for DeepRecord values; loading the class also builds a six-level map keyed by
 * FieldTag.class.
 */
package app.model;

import app.text.StringBuilderHelper;
import app.validation.RecordValidator;

public final class DeepValidator implements RecordValidator {
   public static final DeepValidator INSTANCE;

   static {
      // INSTANCE is set first, but an exception in the next statement still fails class
      // initialization.
      INSTANCE = new DeepValidator();
      // Levels nest from FieldTagValue(1) outward through createUnmodifiableValue 2 to 6.
      StringBuilderHelper.unmodifiableCopy(CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(6, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(5, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(4, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(3, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(2, CodecFactory.singletonClassMap(FieldTag.class, new FieldTagValue(1)))))))))))));
   }

   @Override
   public final void validate(Object value, Object output) {
      // Values that are not DeepRecords fail with ClassCastException.
      DeepRecord record = (DeepRecord)value;
      throw null;
   }
}
