/*
 * Shared validator for PairRecord values; loading the class also builds a two-level FieldTag map.
 */
package app.model;

import app.text.StringBuilderHelper;
import app.validation.RecordValidator;

public final class PairValidator implements RecordValidator {
   public static final PairValidator INSTANCE;

   static {
      INSTANCE = new PairValidator();
      // FieldTagValue(1) is wrapped once, through createUnmodifiableValue with 2.
      StringBuilderHelper.unmodifiableCopy(CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(2, CodecFactory.singletonClassMap(FieldTag.class, new FieldTagValue(1)))));
   }

   @Override
   public final void validate(Object value, Object output) {
      // Values that are not PairRecords fail with ClassCastException.
      PairRecord record = (PairRecord)value;
      throw null;
   }
}
