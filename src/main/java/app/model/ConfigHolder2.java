/*
 * Captures a ValueHolder's value as ConfigData once, when constructed.
 */
package app.model;

public final class ConfigHolder2 {
   public final ConfigData config;

   public ConfigHolder2(accountsync.ValueHolder holder) {
      this.config = (ConfigData) holder.value;
   }
}
