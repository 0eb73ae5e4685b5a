/*
 * Picks one fixed body per instance from kind and applies it to the argument of p, casting that
 * argument to the type the body expects.
 */
package app.database;

import com.google.android.gms.maps.model.CameraPosition;

import ac.d_2;

import cc.q_2;

import pc.l_2;

import qc.k_2;

import java.util.List;

// One function class shared by several small lambdas; kind selects which body runs.
public final class SwitchFunction implements l_2 {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object p(Object obj) {
        // An argument of the wrong type for the chosen kind fails with ClassCastException at the
        // cast.
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                k_2.e(list, "it");
                // Kind 0 hands back the very list it received.
                return list;
            case 1:
                d_2 builder = (d_2) obj;
                k_2.e(builder, "$this$type");
                builder.a();
                return q_2.a;
            case 2:
                CameraPosition position = (CameraPosition) obj;
                k_2.e(position, "it");
                return new b7.c_2(position);
            case 3:
                ((Integer) obj).intValue();
                return q_2.a;
            case 4:
                k_2.e((String) obj, "it");
                return q_2.a;
            case 5:
                ((Long) obj).longValue();
                return q_2.a;
            // Any kind outside 0 to 5 ends up here and, like kind 3, expects an Integer.
            default:
                ((Integer) obj).intValue();
                return q_2.a;
        }
    }
}
