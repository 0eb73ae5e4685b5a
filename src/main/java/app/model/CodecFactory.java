/*
 * Bundles several callback roles in one class, with the type field choosing what apply does: type
 * 1 encodes a LogEvent to bytes, and any other type queries an SQLiteDatabase and maps the rows to
 * a list. create assembles a ProviderGroup from the container's TrackingInfo set and one shared
 * TrackingProvider made on first use. The static helpers are small utilities, such as the
 * one-entry class map that the encoder config classes register.
 */
package app.model;

import android.database.sqlite.SQLiteDatabase;
import callbacks.ErrorHandler;
import callbacks.Mapper;
import components.ComponentContainer;
import components.ComponentFactory;
import components.Dependency;
import cursor.CursorMapper;
import events.LogEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import proto.ProtoEncoder;
import protoconfig.ProtoEncoders;
import sql.SqlUtil;
import sql.SqlUtil.SqlCallback;
import tracking.ProviderGroup;
import tracking.TrackingInfo;
import tracking.TrackingProvider;
import util.ChainNode;

public final class CodecFactory implements Mapper, ComponentFactory, ErrorHandler, SqlCallback {

    public final int type;

    public CodecFactory(int type) {
        this.type = type;
    }

    /**
     * Adds the boolean's hash to seed, then multiplies; seed 3, multiplier 31 and false give (1237
     * + 3) * 31 = 38440.
     */
    public static int combineHash(int seed, int multiplier, boolean flag) {
        return (Boolean.hashCode(flag) + seed) * multiplier;
    }

    public static ChainNode addAndCreate(ArrayList arrayList, ChainNode node) {
        arrayList.add(node);
        return new ChainNode();
    }

    public static HashMap singletonClassMap(Class cls, SingleValue value) {
        HashMap map = new HashMap();
        map.put(cls, value);
        return map;
    }

    @Override
    public void onError(Exception exc) {
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 1: {
                LogEvent event = (LogEvent) obj;
                ProtoEncoder encoder = ProtoEncoders.ENCODER;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.encode(event, stream);
                } catch (IOException e) {
                    // ignored; whatever was written so far is returned
                }
                return stream.toByteArray();
            }
            default:
                // Any type other than 1 lands here, so obj must then be an SQLiteDatabase; the
                // join yields each transport context that has at least one event, with distinct
                // dropping repeats.
                return (List) SqlUtil.mapCursor(((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new CursorMapper(1));
        }
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        Set trackingInfos = componentContainer.setOf(Dependency.required(TrackingInfo.class));
        // Lazily creates the shared provider
        TrackingProvider provider = TrackingProvider.instance;
        if (provider == null) {
            synchronized (TrackingProvider.class) {
                // Reading again under the lock ensures that two threads which both saw null still
                // create only one provider.
                provider = TrackingProvider.instance;
                if (provider == null) {
                    provider = new TrackingProvider();
                    TrackingProvider.instance = provider;
                }
            }
        }
        return new ProviderGroup(trackingInfos, provider);
    }
}
