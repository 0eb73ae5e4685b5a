/*
 * Returns one of three values from b, chosen by kind. Kind 0 sends 4 to an l_2 callback. Kind 1
 * reads the type and resultCode entries from a SavedStateHandle into AddAccountResultFragmentArgs.
 * Any other kind returns the number of tutorial pages.
 */
package app.pin;

import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.dranenix.authenticator.ui.result.AddAccountResultFragmentArgs;
import com.dranenix.authenticator.ui.result.ResultType;
import com.dranenix.authenticator.ui.tutorial.TutorialState;

import java.io.Serializable;
import java.util.Map;

import cc.q_2;

import pc.a_2;
import pc.l_2;

public final class ResultArgsFactory implements a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object handle;

    public ResultArgsFactory(int kind, Object handle) {
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                Integer key = 4;
                ((l_2) this.handle).p(key);
                return q_2.a;

            case 1:
                SavedStateHandle savedState = (SavedStateHandle) this.handle;
                qc.k_2.e(savedState, "savedStateHandle");
                // Key presence is checked on this map first, so that a missing key and a stored
                // null are told apart.
                Map<String, Object> store = savedState.a;

                ResultType type;
                if (!store.containsKey("type")) {
                    // A missing type falls back to DONE, while resultCode below has no fallback.
                    type = ResultType.DONE;
                } else {
                    // ResultType must be Parcelable or Serializable, or the read is refused before
                    // any value is fetched.
                    if (!Parcelable.class.isAssignableFrom(ResultType.class) &&
                            !Serializable.class.isAssignableFrom(ResultType.class)) {
                        throw new UnsupportedOperationException(ResultType.class.getName()
                                .concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                    type = (ResultType) savedState.b("type");
                    // A type key that is present but holds null throws, rather than falling back
                    // to DONE.
                    if (type == null) {
                        throw new IllegalArgumentException(
                                "Argument \"type\" is marked as non-null but was passed a null value");
                    }
                }

                // A missing resultCode always throws, even when type was found.
                if (!store.containsKey("resultCode")) {
                    throw new IllegalArgumentException(
                            "Required argument \"resultCode\" is missing and does not have an android:defaultValue");
                }

                Integer resultCode = (Integer) savedState.b("resultCode");
                // A resultCode key stored with null is also rejected, so the args always carry a
                // real integer.
                if (resultCode == null) {
                    throw new IllegalArgumentException(
                            "Argument \"resultCode\" of type integer does not support null values");
                }
                return new AddAccountResultFragmentArgs(resultCode, type);

            default:
                TutorialState state = (TutorialState) this.handle;
                // The page count is returned boxed; an empty page list gives 0.
                return state.pages.size();
        }
    }
}
