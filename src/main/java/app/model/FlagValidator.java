/*
 * Shared validator for FlagRecord values; loading the class builds a one-level map from
 * FieldTag.class to FieldTagValue(1).
 */
package app.model;

import app.text.StringBuilderHelper;
import app.validation.RecordValidator;

public final class FlagValidator implements RecordValidator {
   public static final FlagValidator INSTANCE;

   static {
      INSTANCE = new FlagValidator();
      StringBuilderHelper.unmodifiableCopy(CodecFactory.singletonClassMap(FieldTag.class, new FieldTagValue(1)));
   }

   @Override
   public final void validate(Object value, Object output) {
      // Values that are not FlagRecords fail with ClassCastException.
      FlagRecord record = (FlagRecord)value;
      throw null;
   }
}
