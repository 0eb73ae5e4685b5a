/*
 * Shows the outcome of a login approval, a login denial or an account pairing, chosen from the
 * "actionResult" argument, and closes either through a close button or after a timer.
 * onViewCreated finds the views, tolerating any that are missing, and onResume fills them from the
 * arguments each time it runs, picking colours, texts and sizes by application variant. Without a
 * close button, clicks on the whole layout are handled instead, and onResume starts an
 * AutoCloseTimer for whatever remains of a two-second window counted from the first resume. After
 * a pairing it may enable the Bluetooth presence service, or offer to, once per fragment instance.
 */
package com.mivilin.authenticator.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranenix.authenticator.R;
import com.mivilin.authenticator.app.LMIAuthenticatorApplication;
import com.mivilin.authenticator.bluetooth.BTServiceMaintainerIntervalReceiver;
import com.mivilin.authenticator.bluetooth.BluetoothPresenceHelper;
import com.mivilin.authenticator.logging.LogManager;
import com.mivilin.authenticator.logging.Logger;
import com.mivilin.authenticator.totp.TotpManager;

/**
 * A fragment to display the result of an action initiated by the user previously.
 * It displays the result to the user for a short time and then closes itself.
 * The duration of the display is configured with {@link #autoCloseDelayMillis}, it's counted from the time
 * {@link #onResume()} is called, the timer is stopped in {@link #onPause()}.
 * Note: onResume makes sure that if the fragment is already resumed from an earlier time, the timer is
 * not resumed or reset - it keeps counting from the first onResume call.
 */
public class UserActionResultFragment extends BaseFragment {
    private static Logger logger = LogManager.getLogger("UserActionResultFragment");

    /**
     * time to display user action result before autoclose, millisecs
     */
    final long autoCloseDelayMillis = 2000L;
    /**
     * system time of the first onResume call
     */
    long openedAtMillis = 0L;
    /**
     * thread of the timer that's counting down the display time
     */
    volatile Thread timerThread;
    /**
     * whether the user should still be offered to turn on the presence service
     */
    boolean bluetoothPromptPending = true;

    /**
     * Each view reference stays null when the layout has no matching view of the expected type, so
     * the code that uses these fields checks for null first.
     */
    private LinearLayout fullLayout;
    private RelativeLayout topLayout;
    private ImageView topImage;
    private TextView topText;
    private RelativeLayout bottomLayout;
    private TextView bottomText;
    private Button closeButton;

    /**
     * basic constructor
     */
    public UserActionResultFragment() {
        super(false, false, false);
    }

    /**
     * Laying out the view. All setup is done in {@link #onViewCreated(View, Bundle)}.
     * @return the default view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_action_result, container, false);
    }

    /**
     * Acquire and store all views, set them up if needed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // fullLayout is the fallback click target when the layout has no close button.
        View layout = view.findViewById(R.id.user_action_result_full);
        if (layout != null && layout instanceof LinearLayout) {
            fullLayout = (LinearLayout) layout;
        }

        layout = view.findViewById(R.id.user_action_result_top);
        if (layout != null && layout instanceof RelativeLayout) {
            topLayout = (RelativeLayout) layout;
        }

        View image = view.findViewById(R.id.user_action_result_top_image);
        if (image instanceof ImageView) {
            topImage = (ImageView) image;
        }

        // These ids are resolved by name at runtime; getIdentifier returns 0 when the application
        // package defines no such id, and the field is then left null.
        int id = getResources().getIdentifier("user_action_result_top_text", "id",
                LMIAuthenticatorApplication.getInstance().getPackageName());
        if (id != 0) {
            View textView = view.findViewById(id);
            if (textView != null && textView instanceof TextView) {
               topText = (TextView) textView;
            }
        }

        id = getResources().getIdentifier("user_action_result_bottom", "id",
                LMIAuthenticatorApplication.getInstance().getPackageName());
        if (id != 0) {
            View bottomLayout = view.findViewById(id);
            if (bottomLayout != null && bottomLayout instanceof RelativeLayout) {
                this.bottomLayout = (RelativeLayout) bottomLayout;
            }
        }

        id = getResources().getIdentifier("user_action_result_bottom_text", "id",
                LMIAuthenticatorApplication.getInstance().getPackageName());
        if (id != 0) {
            View textView = view.findViewById(id);
            if (textView instanceof TextView) {
                bottomText = (TextView) textView;
            }
        }

        View button;
        id = getResources().getIdentifier("user_action_result_close_button", "id",
                LMIAuthenticatorApplication.getInstance().getPackageName());
        if (id != 0) {
            button = view.findViewById(id);
        } else {
            button = null;
        }
        // With a close button, closing is left to its listener and no timer is started in
        // onResume; without one, the whole layout takes the click, and if fullLayout is also
        // missing, only the timer closes the fragment.
        if (button != null && button instanceof Button) {
            closeButton = (Button)button;
            closeButton.setText(R.string.user_action_result_close);
            button.setOnClickListener(new CloseButtonListener(this));
        } else if (fullLayout != null) {
            // if there's no close button, the event listener should be set on the entire fragment
            fullLayout.setClickable(true);
            fullLayout.setOnClickListener(new OverlayClickListener(this));
        }
    }

    /**
     * Setting up the view according to arguments. Starting the autoclose timer if needed.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Zero means the fragment has not been resumed yet; keeping the first timestamp stops a
        // later resume from restarting the display window.
        if (openedAtMillis == 0L) {
            // store initial resume time for automatic close
            openedAtMillis = System.currentTimeMillis();
        }

        // Null texts and zero size or image id mean "leave that view unchanged" in the block that
        // applies the values after the switch.
        Spanned topTextToSet = null;
        Spanned bottomTextToSet = null;
        int bottomTextSize = 0;
        int topImageId = 0;
        // Left unassigned here because every switch branch sets it, which Java's
        // definite-assignment check verifies before the value is used.
        int topLayoutBgColorId;

        Bundle args = getArguments();
        if (args != null && args.containsKey("actionResult")) {
            EUserActionResults actionResult = (EUserActionResults) args.getSerializable("actionResult");

            switch (actionResult) {
                case LOGIN_ALLOWED:
                    // Variant 2 uses fixed top and bottom texts and its own background colour;
                    // other variants build the bottom text from the "loginResult" parcelable at
                    // 16dp and set no top text.
                    if (LMIAuthenticatorApplication.getVariant() == 2) {
                        topLayoutBgColorId = R.color.user_action_allowed_bg;
                        topTextToSet = Html.fromHtml(getString(R.string.user_action_result_allowed_top));
                        bottomTextToSet = Html.fromHtml(getString(R.string.user_action_result_allowed_bottom));
                        topImageId = R.drawable.check_big;
                        break;
                    }

                    topLayoutBgColorId = R.color.MainColor;

                    UserActionResultFragment$LoginRequestResult loginResult = args.getParcelable("loginResult");

                    // The format string receives the result word, the account name and the client
                    // name, in that order.
                    bottomTextToSet = Html.fromHtml(getString(
                            R.string.user_action_result_message_format_html,
                            getString(R.string.user_action_result_allowed),
                            loginResult.accountName,
                            loginResult.clientName));

                    bottomTextSize = 16;
                    topImageId = R.drawable.check_big;
                    break;

                case LOGIN_DENIED:
                    if (LMIAuthenticatorApplication.getVariant() == 2) {
                        topLayoutBgColorId = R.color.user_action_denied_bg;
                        topTextToSet = Html.fromHtml(getString(R.string.user_action_result_denied_top));
                        bottomTextToSet = Html.fromHtml(getString(R.string.user_action_result_denied_bottom));
                        topImageId = R.drawable.denied_big;
                        break;
                    }

                    topLayoutBgColorId = R.color.MainColor;

                    UserActionResultFragment$LoginRequestResult loginRequestResult = args.getParcelable("loginResult");

                    bottomTextToSet = Html.fromHtml(getString(
                            R.string.user_action_result_message_format_html,
                            getString(R.string.user_action_result_denied),
                            loginRequestResult.accountName,
                            loginRequestResult.clientName));

                    bottomTextSize = 16;
                    topImageId = R.drawable.denied_big;
                    break;

                case ACCOUNT_PAIRING_SUCCESS:
                    // For pairing, variant 2 sets a top text, a fixed bottom text at 32dp and the
                    // allowed colour, while other variants put "accountToDisplay" into the pairing
                    // message at 16dp on the main colour.
                    topLayoutBgColorId = LMIAuthenticatorApplication.getVariant() == 2
                            ? R.color.user_action_allowed_bg
                            : R.color.MainColor;

                    if (LMIAuthenticatorApplication.getVariant() == 2) {
                        topTextToSet = Html.fromHtml(getString(R.string.user_action_result_paired_top));
                    }

                    bottomTextToSet = LMIAuthenticatorApplication.getVariant() == 2
                            ? Html.fromHtml(getString(R.string.user_action_result_paired_bottom))
                            : Html.fromHtml(getString(R.string.user_action_result_pairing_success, args.getString("accountToDisplay")));

                    bottomTextSize = LMIAuthenticatorApplication.getVariant() == 2
                            ? 32
                            : 16;

                    FragmentActivity activity = getActivity();
                    // The flag is cleared before acting, so this block runs at most once per
                    // fragment instance, and only when presence is available and at least one TOTP
                    // account exists.
                    if (BluetoothPresenceHelper.isAvailable(activity)
                            && TotpManager.getInstance().hasAccounts()
                            && bluetoothPromptPending)
                    {
                        bluetoothPromptPending = false;

                        if (LMIAuthenticatorApplication.getVariant() == 1) {
                            // turn on the presence service right away
                            BluetoothPresenceHelper.setServiceEnabled(activity, true);
                            // and run the maintainer sooner
                            BTServiceMaintainerIntervalReceiver.schedule(activity, 500L);
                        } else {
                            // The user is asked only if the service is still off; both dialog
                            // buttons share one listener.
                            if (!BluetoothPresenceHelper.isServiceEnabled(activity)) {
                                // ask the user whether to turn on the presence service
                                DialogInterface.OnClickListener dialogOnclickListener
                                        = new BluetoothPromptListener(this, activity);
                                new AlertDialog.Builder(getActivity())
                                        .setMessage(getString(R.string.btpresence_service_turn_on_question))
                                        .setPositiveButton(getString(R.string.dialog_yes), dialogOnclickListener)
                                        .setNegativeButton(getString(R.string.dialog_no), dialogOnclickListener).show();
                            }
                        }
                    }
                    topImageId = R.drawable.check_big;
                    break;

                default:
                    // An unexpected enum value is logged and only the main background colour is
                    // applied; no texts, image or size are set.
                    logger.log("Unhandled EUserActionResults element on UserActionResultFragment!", LogManager.FLAG_ERROR + LogManager.FLAG_DETAILS);
                    topLayoutBgColorId = R.color.MainColor;
                    break;
            }

            // Applies the chosen values to whichever views were found; a view found in
            // onViewCreated but given no value here keeps its previous content.
            if (topLayout != null)
                topLayout.setBackgroundColor(getResources().getColor(topLayoutBgColorId));
            if (topImage != null && topImageId != 0)
                topImage.setImageDrawable(getResources().getDrawable(topImageId));
            if (topText != null && topTextToSet != null)
                topText.setText(topTextToSet);
            if (bottomText != null) {
                if (bottomTextToSet != null)
                    bottomText.setText(bottomTextToSet);
                // Sizes are given in density-independent pixels, so 16 and 32 scale with screen
                // density.
                if (bottomTextSize != 0)
                    bottomText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bottomTextSize);
            }
        } else {
            // With missing arguments no view is changed, but the auto-close logic below still
            // runs.
            logger.log("Invalid arguments!", LogManager.FLAG_ERROR + LogManager.FLAG_DETAILS);
        }

        // Example: first resume at 1000 ms and a later resume at 2500 ms give closeAt 3000 and a
        // 500 ms timer; a resume at 3200 ms gives a delay of -200 and closes at once.
        if (closeButton == null) {
            long closeAt = openedAtMillis + autoCloseDelayMillis;
            long now = System.currentTimeMillis();
            long delay = closeAt - now;
            if (delay <= 0L) {
                // it's time to close
                close();
            } else {
                // now start the timer
                timerThread = new AutoCloseTimer(this, delay);
                // Each resume without a close button whose window has not yet run out starts a new
                // AutoCloseTimer thread and stores it in the shared volatile field.
                timerThread.start();
            }
        }
    }

    /**
     * Drop the reference to the timer thread.
     */
    @Override
    public void onPause() {
        // Only the shared field is cleared here; the thread itself is not interrupted by this
        // method.
        timerThread = null;
        super.onPause();
    }
}
