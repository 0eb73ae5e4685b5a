/*
 * Routes one Function1 entry point to one of four behaviours chosen by switching_field, with
 * target holding the object that behaviour acts on. Cases 0 and 1 and the default branch each
 * handle a back press passed in as an OnBackPressedCallback, on a ReviewFragment, a HomeFragment
 * or a ResultFragment. Case 2 turns a picked FolderUiItem into a folder id and passes it to a
 * Function1 target. Each switching_field value must be paired with a target of the matching type,
 * or the unchecked cast in that branch throws ClassCastException.
 */
package app.ui.callbacks;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.SavedStateHandle;

import app.analytics.AddAccountAnalytics;
import app.database.Folder;
import app.ui2.Navigator;

import com.dranenix.authenticator.review.ReviewFragment;
import com.dranenix.authenticator.ui.home.HomeFragment;
import com.dranenix.authenticator.ui.home.HomeViewModel;
import com.dranenix.authenticator.ui.pairing.manual.FolderUiItem;
import com.dranenix.authenticator.ui.result.ResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressCallback implements Function1 {
   /**
    * Selects the branch in invoke: 0 for ReviewFragment, 1 for HomeFragment, 2 for folder picking,
    * and any other value for ResultFragment.
    */
   public final int switching_field;
   /**
    * Receiver for the chosen branch; it is cast without a check, so its type must match
    * switching_field.
    */
   public final Object target;

   public BackPressCallback(int switching_field, Object target) {
      this.switching_field = switching_field;
      this.target = target;
   }

   @Override
   public final Object invoke(Object param1) {
      Object target = this.target;
      switch (switching_field) {
         case 0: {
            Intrinsics.checkNotNullParameter((OnBackPressedCallback) param1, "$this$addCallback");
            ReviewFragment fragment = (ReviewFragment) target;
            AddAccountAnalytics segment = fragment.segment;
            // segment and navigator are late-initialised, so a back press before they are set
            // throws instead of skipping the event or the navigation.
            if (segment == null) {
               Intrinsics.throwUninitializedPropertyAccessException("segment");
               throw null;
            }
            segment.trackReviewEvent("Back");
            Navigator navigator = fragment.navigator;
            if (navigator == null) {
               Intrinsics.throwUninitializedPropertyAccessException("navigator");
               throw null;
            }
            // Navigation happens only after the "Back" event has been tracked, and it pops to a
            // fixed destination id.
            navigator.popBackStack(2131362359, Boolean.TRUE);
            return Unit.INSTANCE;
         }
         case 1: {
            Intrinsics.checkNotNullParameter((OnBackPressedCallback) param1, "$this$addCallback");
            HomeViewModel model = ((HomeFragment) target).getViewModel();
            // An open search is closed first; otherwise the back press navigates away.
            if ((Boolean) model.searchState.isSearchVisible.getValue()) {
               Boolean hidden = Boolean.FALSE;
               SavedStateHandle savedStateHandle = model.savedStateHandle;
               // Both keys are reset together, so a closed search does not keep its old query
               // text.
               savedStateHandle.set("is_search_visible", hidden);
               savedStateHandle.set("search_text", "");
            } else {
               model.navigation.navigateUp(null, null);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            FolderUiItem item = (FolderUiItem) param1;
            int folderId;
            // A null item means no folder was chosen and maps to id 0, so the target always
            // receives an Integer and never null.
            if (item != null) {
               folderId = item.id;
            } else {
               Folder.Id.Companion companion = Folder.Id.Companion;
               folderId = 0;
            }
            Integer boxedId = folderId;
            ((Function1) target).invoke(boxedId);
            return Unit.INSTANCE;
         }
         default: {
            // Any switching_field value other than 0, 1 or 2 lands here, so the target must then
            // be a ResultFragment.
            OnBackPressedCallback callback = (OnBackPressedCallback) param1;
            int stable = ResultFragment.$stable;
            Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
            ((ResultFragment) target).onBack();
            return Unit.INSTANCE;
         }
      }
   }
}
