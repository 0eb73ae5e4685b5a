/*
 * Immutable snapshot of five values copied from a RecordHolder, compared and hashed by those
 * values.
 */
package app.model;

import app.common.Equality;

import java.util.Arrays;

public final class ConfigValues {
   public final KeyValue key;
   public final Boolean enabled;
   public final PolicyValue policy;
   public final TargetValue primaryTarget;
   public final TargetValue secondaryTarget;

   /**
    * Copies flag into enabled and owner into policy; the two targets keep their first and second
    * order.
    */
   public ConfigValues(RecordHolder holder) {
      this.key = holder.key;
      this.enabled = holder.flag;
      this.policy = holder.owner;
      this.primaryTarget = holder.first;
      this.secondaryTarget = holder.second;
   }

   @Override
   public final boolean equals(Object candidate) {
      if (candidate == this) {
         return true;
      } else {
         if (candidate instanceof ConfigValues) {
            ConfigValues other = (ConfigValues)candidate;
            KeyValue otherKey = other.key;
            // Each field is compared with Equality.equal; the two null-to-null calls sit where
            // hashCode places null at slots 1 and 3.
            if (Equality.equal(this.key, otherKey) && Equality.equal(null, null) && Equality.equal(this.enabled, other.enabled) && Equality.equal(null, null) && Equality.equal(this.policy, other.policy) && Equality.equal(this.primaryTarget, other.primaryTarget) && Equality.equal(this.secondaryTarget, other.secondaryTarget)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The seven slots follow the order of checks in equals: key, null, enabled, null, policy,
      // primaryTarget, secondaryTarget.
      Object[] parts = new Object[7];
      parts[0] = this.key;
      parts[1] = null;
      parts[2] = this.enabled;
      parts[3] = null;
      parts[4] = this.policy;
      parts[5] = this.primaryTarget;
      parts[6] = this.secondaryTarget;
      // Arrays.hashCode counts null elements as 0, so unset fields can still be hashed.
      return Arrays.hashCode(parts);
   }
}
