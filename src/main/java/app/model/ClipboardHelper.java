package app.model;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.PersistableBundle;

import app.requestinfo.CopyTask;
import app.util.optional.Scope;
import common.mlkit.SharedUtils;

public final class ClipboardHelper {

	public Object context;
	public Object scope;
	public Object clipJob;

	public static void copyText(
			ClipboardHelper helper,
			String label,
			CharSequence s,
			boolean sensitive,
			int mask) {
		// Значения по умолчанию выбираются битами mask
		boolean launchTask = (mask &  4) != 0;
		if ((mask &  8) != 0) sensitive = false;

		Ec.s0_2 jb = (Ec.D0_2) helper.clipJob;
		// The earlier job is released and cleared first, so the helper holds at most one job.
		if (jb != null)  {
			jb.b(null);
		}
		helper.clipJob = null;
		if (launchTask) {
			helper.clipJob = SharedUtils.async(
					(Scope) helper.scope,
					null, new CopyTask(helper, null), 3
			);
		}
		ClipData data = ClipData.newPlainText(label, s);
		// The flag goes on the clip description's extras, not on the item.
		if (sensitive)  {
			PersistableBundle b = new PersistableBundle();
			b.putBoolean("android.content.extra.IS_SENSITIVE", true);
			data.getDescription().setExtras(b);
		}
		((ClipboardManager) helper.context).setPrimaryClip(data);
	}
}
