/*
 * Tracks items in two EditorHelper collections. Primary items go into both. Other items go only
 * into the second, and only if they are not already among the primary ones. Every method casts
 * both Any fields to EditorHelper, so they work on instances built with the no-argument
 * constructor.
 */
package cloudsync

import android.database.Cursor
import app.cloudsync.CloudSyncSessionInfoRaw
import app.contentresolver.CursorExtractContinuation
import app.wear.pin2.PwmContentResolverHolder
import editor.EditorHelper
import javax.inject.Inject
import util.runSuspendingScope
import v1.Item
import v1.ItemSet

class CloudSyncSessionInfoFromCursorExtractor {
    private val pwmContentResolverHolder: Any
    private val provider: Any

    @Inject
    constructor(
        pwmContentResolverHolder: PwmContentResolverHolder,
        provider: SessionInfoRawFactory
    ) {
        this.pwmContentResolverHolder = pwmContentResolverHolder
        this.provider = provider
    }

    // Builds an item tracker: the first helper holds primary items, the second one all others.
    constructor() {
        pwmContentResolverHolder = EditorHelper(6)
        provider = EditorHelper(6)
    }

    fun record(item: Item, primary: Boolean) {
        val secondary = provider as EditorHelper
        val first = pwmContentResolverHolder as EditorHelper
        if (primary) {
            first.add(item)
            secondary.add(item)
        } else if (!(first.items as ItemSet).contains(item)) {
            secondary.add(item)
        }
    }

    fun isRecorded(item: Item, primaryOnly: Boolean): Boolean {
        var contains = ((pwmContentResolverHolder as EditorHelper).items as ItemSet).contains(item)
        // With primaryOnly false, membership in the second helper also counts.
        if (!primaryOnly) {
            contains = contains || ((provider as EditorHelper).items as ItemSet).contains(item)
        }
        return contains
    }

    /**
     * Returns false only when both helpers are empty, and true as soon as either one holds an
     * item.
     */
    fun hasRecords(): Boolean =
        !(((provider as EditorHelper).items as ItemSet).isEmpty() &&
            ((pwmContentResolverHolder as EditorHelper).items as ItemSet).isEmpty())
}
