/*
 * Shared validator for BundleRecord values; loading the class also builds a three-level FieldTag
 * map.
 */
package app.model;

import app.text.StringBuilderHelper;
import app.validation.RecordValidator;

public final class BundleValidator implements RecordValidator {
   public static final BundleValidator INSTANCE;

   static {
      INSTANCE = new BundleValidator();
      // FieldTagValue(1) is innermost; createUnmodifiableValue wraps it with 2, then 3.
      StringBuilderHelper.unmodifiableCopy(CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(3, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(2, CodecFactory.singletonClassMap(FieldTag.class, new FieldTagValue(1)))))));
   }

   @Override
   public final void validate(Object value, Object output) {
      // Values that are not BundleRecords fail here with ClassCastException.
      BundleRecord record = (BundleRecord)value;
      throw null;
   }
}
