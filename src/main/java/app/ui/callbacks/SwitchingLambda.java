/*
 * Packs four behaviours behind one Function1, chosen by switching_field, with first and second
 * carrying the data each one needs. Case 0 handles a review dialog event: it either completes at
 * once or starts the Play Core dialog activity and waits on a result receiver, then hands the task
 * to a TaskAdapter for the launcher. Cases 1 and 2 fill a LazyColumn with one row per list item.
 * Any other value adds a screenshots switch to a settings section.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.capture.TaskAdapter;

import codes.CodeItemLookupLambda;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.ListItemLookupLambda;
import com.dranenix.authenticator.ui.settings.language.LanguageListItemContent;
import com.dranenix.authenticator.ui.settings.section.codes.codegroup.CodeGroupContent;
import com.dranenix.authenticator.ui.settings.section.codes.codegroup.CodeGroupModel;
import com.dranenix.authenticator.ui.settings.section.screenshots.ScreenshotAllowedAdapter;
import com.dranenix.authenticator.ui.settings.section.screenshots.ScreenshotsSectionState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.settings.options.OptionsScope;
import review.ConfirmationReceiver;
import review.DialogEvent;
import review.ResultSource;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.Tasks;

public final class SwitchingLambda implements Function1 {
   /**
    * Chooses the branch in invoke; first and second are cast without checks in each branch, so
    * their types must match this value.
    */
   public final int switching_field;
   public final Object first;
   public final Object second;

   public SwitchingLambda(Object first, int switching_field, Object second) {
      this.switching_field = switching_field;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object param1) {
      switch (switching_field) {
         case 0: {
            // Shows the review dialog unless the review info needs no dialog, then reports completion.
            DialogEvent event = (DialogEvent) param1;
            // Here second must be the launcher, which supplies the activity, and first must be the
            // ResultSource, which supplies the handler.
            InAppReviewLauncher launcher = (InAppReviewLauncher) this.second;
            Activity activity = launcher.activity;
            ResultSource source = (ResultSource) this.first;
            Task task;
            // A no-op event needs no UI, so the task is created already complete with a null
            // result, and the same completion listener runs on both paths.
            if (event.isNoOp()) {
               task = Tasks.forResult(null);
            } else {
               Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
               intent.putExtra("confirmation_intent", event.confirmationIntent());
               // Hands the dialog activity the current system UI visibility flags, read from this
               // activity's decor view.
               intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
               TaskCompletionSource completionSource = new TaskCompletionSource<>();
               Handler handler = source.handler;
               // The dialog activity gets a receiver built from the source's handler and
               // completionSource, and the task taken below is that completion source's task.
               intent.putExtra("result_receiver", new ConfirmationReceiver(handler, completionSource));
               activity.startActivity(intent);
               task = completionSource.task;
            }
            // Both paths meet here, so the launcher is notified the same way whether a dialog was
            // shown or not.
            task.addOnCompleteListener(new TaskAdapter(2, launcher));
            return Unit.INSTANCE;
         }
         case 1: {
            LazyListScope scope = (LazyListScope) param1;
            Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
            List items = (List) this.first;
            // The row count is fixed at this call; for 4 items, the lookup and the content are
            // asked for indices 0 to 3.
            int size = items.size();
            ListItemLookupLambda lookup = new ListItemLookupLambda(1, items);
            // Each row's content is built from the list together with the Function1 held in
            // second.
            LanguageListItemContent content = new LanguageListItemContent(items, (Function1) this.second);
            scope.items(size, null, lookup, new ComposableLambdaImpl(-632812321, true, content));
            return Unit.INSTANCE;
         }
         case 2: {
            LazyListScope scope = (LazyListScope) param1;
            Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
            CodeGroupModel model = (CodeGroupModel) this.first;
            // Rows come from the model's items list, not from first itself, and the content also
            // receives the whole model and the Function1 from second.
            List items = model.items;
            int size = items.size();
            CodeItemLookupLambda lookup = new CodeItemLookupLambda(1, items);
            CodeGroupContent content = new CodeGroupContent(items, model, (Function1) this.second);
            scope.items(size, null, lookup, new ComposableLambdaImpl(-632812321, true, content));
            return Unit.INSTANCE;
         }
         default: {
            OptionsScope scope = (OptionsScope) param1;
            Intrinsics.checkNotNullParameter(scope, "$this$SettingsSectionContent");
            // Both texts are string resources without format arguments, which is why empty arrays
            // are passed.
            Object[] titleArgs = new Object[0];
            OptionsScope.Text.Resource title = new OptionsScope.Text.Resource(2131952243, titleArgs);
            Object[] descriptionArgs = new Object[0];
            OptionsScope.Text.Resource description = new OptionsScope.Text.Resource(2131952244, descriptionArgs);
            boolean allowed = ((ScreenshotsSectionState) this.first).screenshotsAllowed;
            ScreenshotAllowedAdapter onToggle = new ScreenshotAllowedAdapter((Function0) this.second);
            // The switch starts from screenshotsAllowed and uses "allow_screenshots" as its key,
            // with its third argument fixed at true. Toggles go through an adapter that wraps the
            // Function0 from second.
            scope.addOption(new OptionsScope.SwitchItem(title, description, true, allowed, "allow_screenshots", onToggle));
            return Unit.INSTANCE;
         }
      }
   }
}
