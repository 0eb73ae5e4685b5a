/*
 * Serves as a Function1 with two behaviours chosen by switching_field. Value 0 treats param1 as a
 * back press on a SendSuggestionFragment: it tracks a "Back" suggestion event and then closes the
 * fragment. Every other value treats param1 as a LazyColumn scope and target as a list, and adds
 * one lazy row per element; the row lookup and the row content both read that same list.
 */
package app.ui.callbacks;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.analytics.AddAccountAnalytics;
import app.support.logs.DiagnosticLogItemContent;

import com.dranenix.authenticator.review.SendSuggestionFragment;
import com.dranenix.authenticator.ui.reorder.ReorderFolderFlowList;
import com.dranenix.authenticator.ui.reorder.ReorderFragment;
import com.dranenix.authenticator.ui.reorder.ReorderMoveItemLambda;
import com.dranenix.authenticator.ui.reorder.ReorderViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import lists.ItemLookupLambda;

public final class MultiFragmentCallback implements Function1 {
   public final int switching_field;
   public final Object target;

   public MultiFragmentCallback(int switching_field, Object target) {
      this.switching_field = switching_field;
      this.target = target;
   }

   @Override
   public final Object invoke(Object param1) {
      Object target = this.target;
      switch (switching_field) {
         case 0: {
            Intrinsics.checkNotNullParameter((OnBackPressedCallback) param1, "$this$addCallback");
            SendSuggestionFragment fragment = (SendSuggestionFragment) target;
            AddAccountAnalytics segment = fragment.segment;
            // segment is late-initialised, so a back press before it is set throws rather than
            // closing the fragment silently.
            if (segment == null) {
               Intrinsics.throwUninitializedPropertyAccessException("segment");
               throw null;
            }
            segment.trackSuggestionEvent("Back");
            fragment.close();
            return Unit.INSTANCE;
         }
         // Case 1 (reorder: move a folder down) is ReorderViewModel.moveFolder.
         default: {
            LazyListScope scope = (LazyListScope) param1;
            Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
            List list = (List) target;
            // The row count is read from the list at this moment; for a list of 3 entries, indices
            // 0, 1 and 2 are handed to both the lookup and the content.
            int size = list.size();
            ItemLookupLambda lookup = new ItemLookupLambda(1, list);
            DiagnosticLogItemContent content = new DiagnosticLogItemContent(list);
            // The null argument gives the rows no explicit key, and the lookup fills the
            // content-type slot of LazyListScope.items.
            scope.items(size, null, lookup, new ComposableLambdaImpl(-632812321, true, content));
            return Unit.INSTANCE;
         }
      }
   }
}
