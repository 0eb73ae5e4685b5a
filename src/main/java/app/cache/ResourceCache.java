/*
 * Keeps a provider of b6.a_2 values and a new, empty HashMap. The context argument is accepted but
 * not kept.
 */
package app.cache;

import D6.b_2;

import android.content.Context;

import java.util.HashMap;

public final class ResourceCache {

    public final b_2<b6.a_2> provider;

    public final HashMap cache;

    public ResourceCache(Context context, b_2<b6.a_2> provider) {
        cache = new HashMap<>();
        this.provider = provider;
    }

}
