/*
 * Converts connected-node callbacks into a ConnectedNodesEvent with the resolved code and a list
 * of nodes.
 */
package app.wear.parcel;

import java.util.ArrayList;

import app.status.IdentityResolver;
import app.tasks.EventTarget;

public final class ConnectedNodesForwarder extends ForwarderBase {
    public ConnectedNodesForwarder(EventTarget eventTarget) {
        super(eventTarget);
    }

    @Override
    public final void onConnectedNodes(ConnectedNodesParcelable parcelable) {
        ArrayList list = new ArrayList();
        ArrayList nodes = parcelable.nodes;
        // A null node list becomes an empty one, and the event always gets its own list.
        if(nodes != null) {
            list.addAll(nodes);
        }

        this.deliver(new ConnectedNodesEvent(IdentityResolver.resolve(parcelable.code), list));
    }
}
