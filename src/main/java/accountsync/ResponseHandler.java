/*
 * Wraps one untyped value whose meaning depends on the method called. a() treats it as x6_2
 * options and builds a g9_2, choosing TYPE_THICK or TYPE_THIN by l7.a_2.c(). d() passes client, a
 * TaskCompletionCallback and the value as r9.e_2 to a2_2Var.F.c. construct() always throws
 * JsonIOException with the value as its message.
 */
package accountsync;

import E4.M6_2;
import E4.c9_2;
import E4.g9_2;
import E4.w6_2;
import E4.x6_2;
import E4.z6_2;

import S4.w_2;

import U4.a2_2;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class ResponseHandler implements k4.o_2, ObjectConstructor, c9_2 {

    public final Object value;

    public ResponseHandler() {
        this.value = new w_2<>();
    }

    public ResponseHandler(Object value) {
        this.value = value;
    }

    @Override
    public g9_2 a() {
        z6_2 z6_2Var = new z6_2();
        z6_2Var.c = l7.a_2.c() ? w6_2.TYPE_THICK : w6_2.TYPE_THIN;
        OptionsWrapper optionsWrapper = new OptionsWrapper(1);
        optionsWrapper.options = (x6_2) this.value;
        z6_2Var.e = new M6_2(optionsWrapper);
        return new g9_2(z6_2Var, 0);
    }

    @Override
    public void d(Object client, Object completer) {
        a2_2 a2_2Var = (a2_2) client;
        S4.h_2 completionSource = (S4.h_2) completer;
        TaskCompletionCallback callback = new TaskCompletionCallback(completionSource);
        a2_2Var.F.c(a2_2Var, callback, (r9.e_2) this.value);
    }

    @Override
    public Object construct() {
        throw new JsonIOException((String) this.value);
    }
}
