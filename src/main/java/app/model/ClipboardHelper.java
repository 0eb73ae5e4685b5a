/*
 * Copies text to the clipboard, can mark it sensitive, and can launch a CopyTask in the given
 * scope. Each call first cancels and drops the job left by the previous call.
 */
package app.model;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.PersistableBundle;

import app.requestinfo.CopyTask;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ClipboardHelper {

	/**
	 * Holds the ClipboardManager service, not the Context passed to the constructor.
	 */
	public Object context;
	public Object scope;
	public Object clipJob;

	public ClipboardHelper(Context context, CoroutineScope scope) {
		this.context = context.getSystemService(ClipboardManager.class);
		this.scope = scope;
	}

	public static void copyText(
			ClipboardHelper helper,
			String label,
			CharSequence s,
			boolean sensitive,
			int mask) {
		// Значения по умолчанию выбираются битами mask
		boolean launchTask = (mask &  4) != 0;
		// Example: mask 12 sets both bits, so a task is launched and the copy is never marked
		// sensitive.
		if ((mask &  8) != 0) sensitive = false;

		Job jb = (Job) helper.clipJob;
		if (jb != null)  {
			jb.cancel(null);
		}
		// Cleared even when there was no job, so after this call clipJob is either null or this
		// call's task.
		helper.clipJob = null;
		if (launchTask) {
			helper.clipJob = new CopyTask(helper).launchIn((CoroutineScope) helper.scope);
		}
		ClipData data = ClipData.newPlainText(label, s);
		if (sensitive)  {
			PersistableBundle b = new PersistableBundle();
			b.putBoolean("android.content.extra.IS_SENSITIVE", true);
			data.getDescription().setExtras(b);
		}
		((ClipboardManager) helper.context).setPrimaryClip(data);
	}
}
