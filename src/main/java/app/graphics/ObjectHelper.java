/*
 * Gathers small unrelated helpers: a hash combiner, a builder shortcut and a null-parameter check
 * that throws a NullPointerException naming the caller. It also has three interface methods, which
 * return a constant, return their input, or pass on to A_2.a.
 */
package app.graphics;

import D0.A_2;
import D0.Y_2;
import D0.u_2;
import D0.x_2;
import D0.x_2$a_2$b;

import E1.H_2;

import E4.p0_2;

import m0.C_2;

public final class ObjectHelper implements x_2, S4.a_2, C_2 {
    /**
     * Adds i to the value's hash, then multiplies by i2. For hash 5, i 1 and i2 31 the result is
     * (5+1)*31 = 186.
     */
    public static int hashWith(int i, int i2, H_2 value) {
        return (value.hashCode() + i) * i2;
    }

    public static w6.b_2 addAndBuild(int i, w6.b_2.a_2 builder) {
        builder.b(new p0_2(i));
        return builder.a();
    }

    public static void throwIfParameterNull(int present, String parameter) {
        // A present value of 0 means the parameter was null; any other value returns at once. The
        // message reads like "Parameter specified as non-null is null: method a.B.c, parameter x".
        if (present == 0) {
            // Skips the k_2 frames so the message names the calling method.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String name = qc.k_2.class.getName();
            int index;
            for (index = 0; !stackTrace[index].getClassName().equals(name); index++) {}
            for (; stackTrace[index].getClassName().equals(name); index++) {}
            StackTraceElement element = stackTrace[index];
            String message = E.h_2.d("Parameter specified as non-null is null: method ", element.getClassName(), ".",
                    element.getMethodName(), ", parameter ").append(parameter).toString();
            NullPointerException e = new NullPointerException(message);
            qc.k_2.g(e, qc.k_2.class.getName());
            throw e;
        }
    }

    @Override
    public Object f(S4.g_2 task) {
        return 403;
    }

    @Override
    public float a(float f) {
        return f;
    }

    @Override
    public u_2 c(Y_2 source) {
        return A_2.a(source, x_2$a_2$b.a);
    }
}
