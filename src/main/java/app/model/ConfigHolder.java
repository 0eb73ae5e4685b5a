/*
 * Casts a ClipboardHelper's context, scope and clipJob into typed final fields; a value of the
 * wrong type throws ClassCastException.
 */
package app.model;

public final class ConfigHolder {
   public final ConfigValues values;
   public final Integer count;
   public final MetaValue meta;

   public ConfigHolder(ClipboardHelper source) {
      this.values = (ConfigValues)source.context;
      this.count = (Integer)source.scope;
      this.meta = (MetaValue)source.clipJob;
   }
}
