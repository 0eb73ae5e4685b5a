/*
 * Implements pc.a_2 with a switch over classId covering 0 through 10 and a default. Every branch
 * returns cc.q_2.a, so b() yields that value whatever index the constructor received.
 */
package app.alert;

public final class ComposeProviderZero implements pc.a_2 {
    public final int classId;

    public ComposeProviderZero(int i) {
        this.classId = i;
    }

    @Override
    public final Object b() {
        switch (this.classId) {
            case 0:
                return cc.q_2.a;
            case 1:
                return cc.q_2.a;
            case 2:
                return cc.q_2.a;
            case 3:
                return cc.q_2.a;
            case 4:
                return cc.q_2.a;
            case 5:
                return cc.q_2.a;
            case 6:
                return cc.q_2.a;
            case 7:
                return cc.q_2.a;
            case 8:
                return cc.q_2.a;
            case 9:
                return cc.q_2.a;
            case 10:
                return cc.q_2.a;
            default:
                return cc.q_2.a;
        }
    }
}
