package app.database;

import O4.R2_2;
import O4.T2;
import O4.d1_2;

import android.database.Cursor;

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Kind 0 reads AuthHistory rows. 1 reads a single count. Any other value looks up an app instance
 * id, gated on analytics-storage consent.
 */
public final class QueryCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public QueryCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                AuthenticatorDatabase_Impl authenticatorDatabase_Impl =
                        ((AuthHistoryDaoImpl) this.owner).database;
                k3.q_2 space = (k3.q_2) this.argument;
                Cursor historyCursor = m3.b_2.a(authenticatorDatabase_Impl, space);
                try {
                    int typeColumn = m3.a_2.a(historyCursor, "type");
                    int statusColumn = m3.a_2.a(historyCursor, "status");
                    int timestampColumn = m3.a_2.a(historyCursor, "timestamp");
                    int localIdColumn = m3.a_2.a(historyCursor, "localId");
                    int clsIdColumn = m3.a_2.a(historyCursor, "clsId");
                    int ipColumn = m3.a_2.a(historyCursor, "ip");
                    int deviceColumn = m3.a_2.a(historyCursor, "device");
                    int locationColumn = m3.a_2.a(historyCursor, "location");
                    ArrayList arrayList = new ArrayList(historyCursor.getCount());
                    while (historyCursor.moveToNext()) {
                        String typeValue = historyCursor.getString(typeColumn);
                        // getClass() throws NullPointerException on a NULL type column before any
                        // comparison.
                        typeValue.getClass();
                        HistoryType historyType;
                        // Matching is exact and case-sensitive against the strings typeToString
                        // writes. An unknown value throws and aborts the whole list.
                        if (typeValue.equals("REMOTE")) {
                            historyType = HistoryType.REMOTE;
                        } else if (typeValue.equals("LOCAL")) {
                            historyType = HistoryType.LOCAL;
                        } else {
                            throw new IllegalArgumentException(
                                    "Can't convert value to enum, unknown value: ".concat(typeValue));
                        }
                        String statusValue = historyCursor.getString(statusColumn);
                        statusValue.getClass();
                        HistoryStatus historyStatus;
                        // The hash switch only narrows the choice and equals decides. A string
                        // with a colliding hash that is not listed still throws.
                        switch (statusValue.hashCode()) {
                            case -1363898457:
                                if (statusValue.equals("ACCEPTED")) {
                                    historyStatus = HistoryStatus.ACCEPTED;
                                    break;
                                } else {
                                    throw new IllegalArgumentException(
                                            "Can't convert value to enum, unknown value: "
                                                    .concat(statusValue));
                                }
                            case -535128833:
                                if (statusValue.equals("NO_RESPONSE")) {
                                    historyStatus = HistoryStatus.NO_RESPONSE;
                                    break;
                                } else {
                                    throw new IllegalArgumentException(
                                            "Can't convert value to enum, unknown value: "
                                                    .concat(statusValue));
                                }
                            case 174130302:
                                if (statusValue.equals("REJECTED")) {
                                    historyStatus = HistoryStatus.REJECTED;
                                    break;
                                } else {
                                    throw new IllegalArgumentException(
                                            "Can't convert value to enum, unknown value: "
                                                    .concat(statusValue));
                                }
                            default:
                                throw new IllegalArgumentException(
                                        "Can't convert value to enum, unknown value: "
                                                .concat(statusValue));
                        }
                        long timestamp = historyCursor.getLong(timestampColumn);
                        int localId = historyCursor.getInt(localIdColumn);
                        // Each nullable column stays null when the cursor reports NULL.
                        String location = null;
                        String clsId = historyCursor.isNull(clsIdColumn) ? null : historyCursor.getString(clsIdColumn);
                        String ip = historyCursor.isNull(ipColumn) ? null : historyCursor.getString(ipColumn);
                        String device = historyCursor.isNull(deviceColumn) ? null : historyCursor.getString(deviceColumn);
                        if (!historyCursor.isNull(locationColumn)) {
                            location = historyCursor.getString(locationColumn);
                        }
                        arrayList.add(
                                new AuthHistory(
                                        historyType,
                                        historyStatus,
                                        timestamp,
                                        localId,
                                        clsId,
                                        ip,
                                        device,
                                        location));
                    }
                    return arrayList;
                } finally {
                    historyCursor.close();
                    // The cursor is closed and the query released whether reading succeeded or
                    // threw.
                    space.b();
                }
            case 1:
                AuthenticatorDatabase_Impl folderDatabase =
                        ((FolderDaoImpl) this.owner).database;
                k3.q_2 countQuery = (k3.q_2) this.argument;
                Cursor countCursor = m3.b_2.a(folderDatabase, countQuery);
                try {
                    // Only column 0 of the first row is read. An empty result returns 0 rather
                    // than throwing.
                    if (countCursor.moveToFirst()) {
                        return Integer.valueOf(countCursor.getInt(0));
                    }
                    return 0;
                } finally {
                    countCursor.close();
                    countQuery.b();
                }
            default:
                T2 queryParams = (T2) this.argument;
                String appId = queryParams.s;
                m4.p_2.i(appId);
                R2_2 service = (R2_2) this.owner;
                d1_2 consent = service.J(appId);
                d1_2.a_2 analyticsStorage = d1_2.a_2.ANALYTICS_STORAGE;
                // Both the stored consent for appId and the consent built from queryParams.N must
                // grant analytics storage. If either denies it, the result is null.
                if (consent.i(analyticsStorage)
                        && d1_2.c(100, queryParams.N).i(analyticsStorage)) {
                    return service.f(queryParams).g();
                }
                // Null is a normal outcome here: it is logged, not thrown, and callers must handle
                // it.
                service.h().F.b(
                        "Analytics storage consent denied. Returning null app instance id");
                return null;
        }
    }
}
