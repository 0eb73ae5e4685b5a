/*
 * Caches one created object per key for subclasses that implement create, with kind setting how
 * value starts. Kind 1 gets a mutable state holding false, any other kind an empty HashMap, and
 * the two-argument constructor leaves value null. get casts value to HashMap, so it needs the map
 * setup.
 */
package common.mlkit;

import runtime.Stable;

import snapshots.StringResources;

import java.util.HashMap;

public abstract class Memoizer {
    public final int kind;
    public Object value;

    public Memoizer(int i, boolean z) {
        this.kind = i;
    }

    public Memoizer(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.value = StringResources.mutableStateOf(Boolean.FALSE, Stable.structural);
                return;
            default:
                this.value = new HashMap();
                return;
        }
    }

    public abstract Object create(Object obj);

    /**
     * The check and the create both run under the map's lock, so create runs at most once per key
     * even with concurrent callers. A null result is cached too, because presence is tested with
     * containsKey.
     */
    public Object get(Object obj) {
        Object obj2;
        HashMap hashMap = (HashMap) this.value;
        synchronized (hashMap) {
            if (!hashMap.containsKey(obj)) {
                Object created = create(obj);
                hashMap.put(obj, created);
                obj2 = created;
            } else {
                obj2 = hashMap.get(obj);
            }
        }
        return obj2;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                return "ObservableProperty(value=" + this.value + ")";
            default:
                return super.toString();
        }
    }
}
