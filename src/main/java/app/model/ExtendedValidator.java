/*
 * Shared validator for ExtendedRecord values; loading the class builds a one-level map from
 * FieldTag.class to FieldTagValue(1).
 */
package app.model;

import app.text.StringBuilderHelper;
import app.validation.RecordValidator;

public final class ExtendedValidator implements RecordValidator {
   public static final ExtendedValidator INSTANCE;

   static {
      INSTANCE = new ExtendedValidator();
      StringBuilderHelper.unmodifiableCopy(CodecFactory.singletonClassMap(FieldTag.class, new FieldTagValue(1)));
   }

   @Override
   public final void validate(Object value, Object output) {
      // Values that are not ExtendedRecords fail with ClassCastException.
      ExtendedRecord record = (ExtendedRecord)value;
      throw null;
   }
}
