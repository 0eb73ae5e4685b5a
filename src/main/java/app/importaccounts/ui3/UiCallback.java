/*
 * One Function1 class backs several small UI callbacks, with kind picking the behaviour and arg
 * holding its target. Kind 0 builds the file-backup view model from an importer provider, and kind
 * 1 forwards a pairing pick result. Kinds 2, 3 and 5 handle back presses on the setup, review and
 * tutorial screens, and kind 4 stores text into a MutableState. Any other kind builds a
 * NumberPicker view from a swipeable picker state. Each branch casts value and arg to the types it
 * expects.
 */
package app.importaccounts.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import app.activity.BackCallback;
import app.analytics.AddAccountAnalytics;
import app.backup3.BackupImporter;
import app.inject.Provider;
import app.navigation.NavDirection;
import app.ui2.Navigator;

import com.dranenix.authenticator.review.SendReviewFragment;
import com.dranenix.authenticator.ui.authentication.setup.SetupAuthFragment;
import com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportViewModelFactory;
import com.dranenix.authenticator.ui.importaccounts.scan.ScanImportAccountsFragment;
import com.dranenix.authenticator.ui.pairing.PickResult;
import com.dranenix.authenticator.ui.tutorial.TutorialFragment;
import com.dranenix.authenticator.ui.tutorial.TutorialFragmentArgs;
import com.dranenix.authenticator.ui.tutorial.TutorialViewModel;

import compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import numberpicker.SwipeableNumberPickerState;
import numberpicker.ValueChangeListener;

public final class UiCallback implements Function1 {
    public final int kind;
    public final Object arg;

    public UiCallback(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object value) {
        Object target = this.arg;
        switch (this.kind) {
            case 0: {
                FileBackupImportViewModelFactory factory = (FileBackupImportViewModelFactory) value;
                Intrinsics.checkNotNullParameter(factory, "factory");

                // The importer is taken from the provider at call time and checked non-null before
                // the factory uses it.
                Object obj = ((Provider) target).get();
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");

                return factory.create((BackupImporter) obj);
            }

            case 1: {
                PickResult result = (PickResult) value;
                Intrinsics.checkNotNullParameter(result, "result");
                ((ScanImportAccountsFragment) target).getViewModel().onPickResult(result);
                return Unit.INSTANCE;
            }

            case 2: {
                BackCallback backCallback = (BackCallback) value;
                NavDirection direction = SetupAuthFragment.NAV_DIRECTION;
                Intrinsics.checkNotNullParameter(backCallback, "$this$addCallback");
                // The presenter's view and its navigator must both be set. If either is unset,
                // UninitializedPropertyAccessException is thrown naming it.
                SetupAuthFragment view = ((SetupAuthFragment) target).getPresenter().view;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }

                Navigator navigator = view.navigator;
                if (navigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                navigator.navigateBack(2131362403, Boolean.TRUE);
                return Unit.INSTANCE;
            }

            case 3: {
                Intrinsics.checkNotNullParameter((BackCallback) value, "$this$addCallback");
                SendReviewFragment fragment = (SendReviewFragment) target;
                AddAccountAnalytics segment = fragment.segment;
                if (segment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("segment");
                    throw null;
                }

                // The Back action is recorded first and then the fragment goes home. An unset
                // segment throws before either step, so neither happens.
                segment.trackSendReviewActionClicked("Back");
                fragment.navigateToHome();
                return Unit.INSTANCE;
            }

            case 4: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                ((MutableState) target).setValue(text);
                return Unit.INSTANCE;
            }

            case 5: {
                Intrinsics.checkNotNullParameter((BackCallback) value, "$this$addCallback");
                TutorialFragment fragment = (TutorialFragment) target;
                // When showActions is true the back press does nothing here. Otherwise the
                // tutorial is marked finished before navigating back.
                if (!((TutorialFragmentArgs) fragment.navArgs.getValue()).showActions) {
                    TutorialViewModel model = fragment.getViewModel();
                    model.finishTutorial();
                    model.navigator.navigateBack(null, null);
                }
                return Unit.INSTANCE;
            }

            default: {
                Context context = (Context) value;
                Intrinsics.checkNotNullParameter(context, "context");
                View rootView = LayoutInflater.from(context).inflate(2131558521, null, false);
                if (rootView == null) {
                    throw new NullPointerException("rootView");
                }
                // The layout's root must itself be a NumberPicker, or this cast throws
                // ClassCastException.
                NumberPicker picker = (NumberPicker) rootView;
                picker.setMinValue(0);
                SwipeableNumberPickerState state = (SwipeableNumberPickerState) target;
                // The picker works with indexes into selectableNumbers, not the numbers
                // themselves. For [5, 10, 15] the range is 0 to 2 and the labels are 5, 10 and 15.
                // An empty list gives a max of -1, which NumberPicker rejects with
                // IllegalArgumentException.
                picker.setMaxValue(((List) state.selectableNumbers.getValue()).size() - 1);
                Iterable numbers = (Iterable) (List) state.selectableNumbers.getValue();
                // collectionSizeOrDefault presizes the list to the collection's size and falls
                // back to 10 only for an Iterable that is not a collection.
                ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(numbers, 10));

                for (Object number : numbers) {
                    // Labels use each number's int value, so a fractional Number would lose its
                    // decimals.
                    labels.add(String.valueOf(((Number) number).intValue()));
                }

                picker.setDisplayedValues((String[]) labels.toArray(new String[0]));
                // The picker opens at the state's current index, which is a position in the list,
                // not a number from it.
                picker.setValue(state.indexState.currentIndex());
                picker.setOnValueChangedListener(new ValueChangeListener(state));
                return picker;
            }
        }
    }
}
