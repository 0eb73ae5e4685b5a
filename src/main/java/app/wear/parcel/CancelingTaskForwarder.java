/*
 * Forwards node events as PeerEvent objects and, for any nonzero code, cancels every task in the
 * shared list.
 */
package app.wear.parcel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.FutureTask;

import app.status.IdentityResolver;

public final class CancelingTaskForwarder extends ForwarderBase {
    public final ArrayList tasks;

    public CancelingTaskForwarder(ReviewInjectorHelper reviewInjectorHelper, ArrayList tasks) {
        super(reviewInjectorHelper);
        this.tasks = tasks;
    }

    @Override
    public final void onNodeEvent(CodeAndPayload nodeEvent) {
        this.deliver(new PeerEvent(IdentityResolver.resolve(nodeEvent.code), nodeEvent.payload));
        // The event is delivered before any cancelling; a zero code leaves the tasks running, and
        // cancel(true) may interrupt tasks already executing.
        if(nodeEvent.code != 0) {
            Iterator iterator = this.tasks.iterator();
            while(iterator.hasNext()) {
                ((FutureTask)iterator.next()).cancel(true);
            }
        }
    }
}
