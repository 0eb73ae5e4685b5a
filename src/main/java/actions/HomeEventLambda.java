/*
 * Handles a one-argument callback in one of two ways, chosen by index. Index 0 writes an incoming
 * string into a MutableState. Any other index treats the argument as a permission outcome and,
 * through the HomeFragment's view model, passes NotificationsDisabled to the model's events when
 * that outcome leaves notifications off. The receiver must have the type its branch casts it to.
 */
package actions;

import androidx.compose.runtime.MutableState;

import com.dranenix.authenticator.ui.home.HomeEvent;
import com.dranenix.authenticator.ui.home.HomeFragment;
import com.dranenix.authenticator.ui.home.HomeViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import notifications.NotificationStatus;

import permission.PermissionResult;

public final class HomeEventLambda implements Function1 {
    public final /* synthetic */ int index;
    public final Object receiver;

    public /* synthetic */ HomeEventLambda(int n, Object receiver) {
        this.index = n;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.index) {
            // Text callbacks land here; the null check rejects a null string before the state is
            // touched.
            case 0: {
                String string2 = (String)object;
                Intrinsics.checkNotNullParameter(string2, "it");
                ((MutableState)this.receiver).setValue(string2);
                return Unit.INSTANCE;
            }
            default: {
                PermissionResult result = (PermissionResult)object;
                Intrinsics.checkNotNullParameter(result, "it");
                HomeViewModel model = ((HomeFragment)this.receiver).getViewModel();
                Gc.v_2 events = model.events;
                // Prompt the user whenever notifications still cannot be shown.
                if (result instanceof PermissionResult.Granted) {
                    NotificationStatus status = model.notificationRepository.notificationStatus;
                    boolean areNotificationsEnabled;
                    // If querying the notification manager fails, the error is logged under the
                    // push-notification tag and notifications count as disabled, so the event
                    // still goes out instead of the callback failing.
                    try {
                        areNotificationsEnabled = status.notificationManager.areNotificationsEnabled();
                    } catch (Throwable throwable) {
                        Logger.error("tagpushnotification", throwable);
                        areNotificationsEnabled = false;
                    }
                    if (!(areNotificationsEnabled && status.hasPermission())) {
                        events.B(HomeEvent.NotificationsDisabled.INSTANCE);
                    }
                } else if (result instanceof PermissionResult.Denied) {
                    // A denial sends the event only when no rationale is to be shown; while a
                    // rationale is pending, nothing is reported here.
                    if (!((PermissionResult.Denied)result).shouldShowRationale) {
                        events.B(HomeEvent.NotificationsDisabled.INSTANCE);
                    }
                } else if (!(result instanceof PermissionResult.Ignored)) {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
