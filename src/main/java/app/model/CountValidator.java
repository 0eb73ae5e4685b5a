/*
 * Shared validator for CountRecord values; loading the class builds a one-level map from
 * FieldTag.class to FieldTagValue(1).
 */
package app.model;

import app.text.StringBuilderHelper;
import app.validation.RecordValidator;

public final class CountValidator implements RecordValidator {
   public static final CountValidator INSTANCE;

   static {
      INSTANCE = new CountValidator();
      StringBuilderHelper.unmodifiableCopy(CodecFactory.singletonClassMap(FieldTag.class, new FieldTagValue(1)));
   }

   @Override
   public final void validate(Object value, Object output) {
      // Values that are not CountRecords fail with ClassCastException.
      CountRecord record = (CountRecord)value;
      throw null;
   }
}
