/*
 * Dispatches one of three deferred actions by kind, casting the host and payload to the types that
 * kind needs. Kind 0 builds an authenticator prompt using the activation code title resource. Kind
 * 1 starts a drag of a row in the reorder list through its touch helper. Any other kind calls p on
 * the host with an account type.
 */
package app.ui;

import android.util.Log;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;

import app.accountstate.AccountType;
import app.di.BaseApplication;
import app.reorder.ReorderAdapter;
import app.ui2.SwipeToDismissCallback;

import cc.q_2;

import com.dranenix.authenticator.R;

import pc.a_2;
import pc.l_2;

import q.m_2;

public final class SwitchTask implements a_2 {
    public final Object host;
    public final int kind;
    public final Object payload;

    /**
     * The host and payload must match the kind, for example a ReorderAdapter and its view holder
     * for kind 1, or the casts in b() fail.
     */
    public SwitchTask(Object host, int kind, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final Object b() {
        int kind = this.kind;
        Object target = this.host;
        Object argument = this.payload;
        switch (kind) {
            case 0:
                BaseApplication application = (BaseApplication) argument;
                m_2.a_2 prompt = ((BiometricAuthenticatorImpl) target).createPromptInfo(application);
                prompt.b = application.getText(R.string.activation_code_info_title);
                return prompt.a();
            case 1:
                // Starts dragging the given row with the adapter's touch helper.
                ReorderAdapter reorderAdapter = (ReorderAdapter) target;
                // listener.b() runs before the position is recorded and the drag is checked.
                reorderAdapter.listener.b();
                RecyclerView.E_2 viewHolder = (ReorderAdapter.DraggableViewHolder) argument;
                // Stores the holder's position, narrowed to int, as the adapter's pending scroll
                // position.
                reorderAdapter.pendingScrollPosition = (int) ((ReorderAdapter.AccountViewHolder) viewHolder).position;
                androidx.recyclerview.widget.m_2 touchHelper = reorderAdapter.touchHelper;
                SwipeToDismissCallback swipeToDismissCallback = touchHelper.m;
                RecyclerView recyclerView = touchHelper.q;
                swipeToDismissCallback.f(recyclerView, viewHolder);
                // The drag starts only if the flags from d_2.b for 196611 and the layout direction
                // have bits inside 16711680. Otherwise the call only logs an error.
                if (((androidx.recyclerview.widget.m_2.d_2.b(196611, recyclerView.getLayoutDirection()) & 16711680) != 0 ? 1 : 0) == 0) {
                    Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                } else if (viewHolder.a.getParent() != touchHelper.q) {
                    Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                } else {
                    // Any previous VelocityTracker is recycled before a new one is obtained. The
                    // fields h and i_3 are reset to zero before q is called with the holder and 2.
                    VelocityTracker velocityTracker = touchHelper.s;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    touchHelper.s = VelocityTracker.obtain();
                    touchHelper.i_3 = 0.0f;
                    touchHelper.h = 0.0f;
                    touchHelper.q(viewHolder, 2);
                }
                // q_2.a is returned whether the drag started or an error was logged.
                return q_2.a;
            // Every kind other than 0 and 1 reaches this branch.
            default:
                ((l_2) target).p((AccountType) argument);
                return q_2.a;
        }
    }
}
