/*
 * Forwards each message callback as a MessageEvent with the resolved code and payload, via
 * deliver.
 */
package app.wear.parcel;

import app.status.IdentityResolver;
import app.tasks.EventTarget;

public final class MessageForwarder extends ForwarderBase {
    public MessageForwarder(EventTarget eventTarget) {
        super(eventTarget);
    }

    @Override
    public final void onMessageEvent(MessageEventParcelable event) {
        this.deliver(new MessageEvent(IdentityResolver.resolve(event.code), event.payload));
    }
}
