/*
 * Builds a new BackupImportActions on every b() call from source.map, the saver function and the
 * initial value; nothing is cached, so each call reads source.map again.
 */
package app.map.compose;

public final class RememberedStateProvider implements pc.a_2 {
    public final MapHolder source;
    public final pc.p_2 saver;
    public final Object initialValue;

    public RememberedStateProvider(MapHolder source, pc.p_2 saver, Object initialValue) {
        this.source = source;
        this.saver = saver;
        this.initialValue = initialValue;
    }

    @Override
    public final Object b() {
        MapHolder mapHolder = this.source;
        pc.p_2 function2 = this.saver;
        Object obj = this.initialValue;
        K4.a_2 mapObject = mapHolder.map;
        return new BackupImportActions<>(mapObject, function2, obj);
    }
}
