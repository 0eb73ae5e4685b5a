/*
 * Immutable copy of a ConfigBuilder's five fields, taken at construction; later reassignments on
 * the builder do not reach it, though the objects it refers to are shared.
 */
package app.model;

public final class FrozenConfig {
   public final KeySpec key;
   public final PolicyValue enabled;
   public final TargetValue primaryTarget;
   public final TargetValue secondaryTarget;
   public final PolicySpec policy;

   public FrozenConfig(ConfigBuilder builder) {
      this.key = builder.key;
      this.enabled = builder.enabled;
      this.primaryTarget = builder.primaryTarget;
      this.secondaryTarget = builder.secondaryTarget;
      this.policy = builder.policy;
   }
}
