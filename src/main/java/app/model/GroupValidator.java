/*
 * Shared validator for GroupRecord values; loading the class also builds a four-level map keyed by
 * FieldTag.class.
 */
package app.model;

import app.text.StringBuilderHelper;
import app.validation.RecordValidator;

public final class GroupValidator implements RecordValidator {
   public static final GroupValidator INSTANCE;

   static {
      INSTANCE = new GroupValidator();
      // Levels nest from FieldTagValue(1) outward through createUnmodifiableValue 2, 3 and 4.
      StringBuilderHelper.unmodifiableCopy(CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(4, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(3, CodecFactory.singletonClassMap(FieldTag.class, TagMaps.createUnmodifiableValue(2, CodecFactory.singletonClassMap(FieldTag.class, new FieldTagValue(1)))))))));
   }

   @Override
   public final void validate(Object value, Object output) {
      // Values that are not GroupRecords fail with ClassCastException.
      GroupRecord record = (GroupRecord)value;
      throw null;
   }
}
