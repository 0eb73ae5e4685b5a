/*
 * Turns each channel info callback into a ChannelEvent holding the resolved code and the info, and
 * passes it to deliver.
 */
package app.wear.parcel;

import app.status.IdentityResolver;
import app.tasks.EventTarget;

public final class ChannelInfoForwarder extends ForwarderBase {
    public ChannelInfoForwarder(EventTarget eventTarget) {
        super(eventTarget);
    }

    @Override
    public final void onChannelInfo(ChannelInfoParcelable channelInfo) {
        this.deliver(new ChannelEvent(IdentityResolver.resolve(channelInfo.code), channelInfo.info));
    }
}
