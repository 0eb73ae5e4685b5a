package extensions

import android.content.ContextWrapper
import app.extensions.openPlayStore

/** Opens this app's store page from [context]. */
fun openPlayStore(context: ContextWrapper) = context.openPlayStore()
