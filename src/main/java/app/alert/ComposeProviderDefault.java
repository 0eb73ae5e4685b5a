/*
 * Acts as a pc.a_2 whose b() result is chosen by classId. Indexes 2 and 6 call out to other code,
 * and every other value returns cc.q_2.a.
 */
package app.alert;

public final class ComposeProviderDefault implements pc.a_2 {
    public final int classId;

    public ComposeProviderDefault(int i) {
        this.classId = i;
    }

    @Override
    public final Object b() {
        switch (this.classId) {
            case 0:
                return cc.q_2.a;
            case 1:
                return cc.q_2.a;
            case 2: {
                // Reading the static field b7.c_2.g makes sure class b7.c_2 is initialized before
                // its nested a_2 is called.
                U0.o_2 holderValue = b7.c_2.g;
                return b7.c_2.a_2.a();
            }
            case 3:
                return cc.q_2.a;
            case 4:
                return cc.q_2.a;
            case 5:
                return cc.q_2.a;
            case 6:
                return l9.d_2.b();
            default:
                return cc.q_2.a;
        }
    }
}
