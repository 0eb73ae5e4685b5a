/*
 * Shared validator for ResultRecord values; loading the class also builds a three-level FieldTag
 * map.
 */
package app.model;

import app.text.StringBuilderHelper;
import app.validation.RecordValidator;

public final class ResultValidator implements RecordValidator {
   public static final ResultValidator INSTANCE;

   static {
      INSTANCE = new ResultValidator();
      // FieldTagValue(1) is innermost; createUnmodifiableValue wraps it with 2, then 3.
      StringBuilderHelper.unmodifiableCopy(CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(3, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(2, CodecFactory.singletonClassMap(FieldTag.class, new FieldTagValue(1)))))));
   }

   @Override
   public final void validate(Object value, Object output) {
      // Values that are not ResultRecords fail with ClassCastException.
      ResultRecord record = (ResultRecord)value;
      throw null;
   }
}
