/*
 * Mutable holder of five settings that FrozenConfig copies field by field.
 */
package app.model;

public final class ConfigBuilder {
   public KeySpec key;
   public PolicyValue enabled;
   public TargetValue primaryTarget;
   public TargetValue secondaryTarget;
   public PolicySpec policy;
}
