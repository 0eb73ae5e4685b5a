/*
 * Shared validator for SimpleRecord values; loading the class builds a one-level map from
 * FieldTag.class to FieldTagValue(1).
 */
package app.model;

import app.text.StringBuilderHelper;
import app.validation.RecordValidator;

public final class SimpleValidator implements RecordValidator {
   public static final SimpleValidator INSTANCE;

   static {
      INSTANCE = new SimpleValidator();
      StringBuilderHelper.unmodifiableCopy(CodecFactory.singletonClassMap(FieldTag.class, new FieldTagValue(1)));
   }

   @Override
   public final void validate(Object value, Object output) {
      // Values that are not SimpleRecords fail with ClassCastException.
      SimpleRecord record = (SimpleRecord)value;
      throw null;
   }
}
