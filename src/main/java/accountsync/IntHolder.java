/*
 * Holds one int; the HashMap argument isn't kept.
 */
package accountsync;

import java.util.HashMap;

public final class IntHolder {

    public final int value;

    public IntHolder(int i, HashMap iconByDomainNotFound) {
        this.value = i;
    }
}
