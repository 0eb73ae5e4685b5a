package datastore

import android.content.Context
import androidx.lifecycle.m_2
import java.io.File
import w1.p1_2

/**
 * Deferred action selected by [callback]: 0 produces the store file of the holder,
 * 1 and any other value hand [holder] over to [context].
 */
class DataStoreInitializer(
  private val context: Any,
  private val callback: Int,
  private val holder: Any,
) : Function0<Any> {
  /**
   * The casts throw ClassCastException when the holder or context type does not match the
   * selector.
   */
  override fun invoke(): Any = when (callback) {
    0 -> {
      val storage = (holder as PreferencesDataStoreHolder).name
      val fileExtension = qc.k_2.h(".preferences_pb", storage)
      // The application context keeps the file location independent of whichever context asked for
      // the store.
      File((context as Context).applicationContext.filesDir, qc.k_2.h(fileExtension, "datastore/"))
    }
    1 -> {
      (context as b1.c_2).I.invoke(holder as b1.d_2)
      Unit
    }
    else -> {
      (context as m_2).c(holder as p1_2)
      Unit
    }
  }
}
