/*
 * Serves as a Context property delegate. The first getValue builds the store from the application
 * context, the migrations and a file named through DataStoreInitializer with code 0.
 */
package datastore

import android.content.Context
import kotlin.reflect.KProperty

/**
 * Lazily creates a single store for this delegate and hands out that same instance afterwards.
 */
class PreferencesDataStoreHolder(
  val name: String,
  val initialProducer: G2.a_2,
  val migrations: (Context) -> List<F2.b_2<I2.d_2>>,
  val scope: Ec.E_2?,
) {
  @Volatile var instance: I2.c_2? = null
  val lock = Any()

  fun getValue(thisRef: Any, property: KProperty<*>): I2.c_2 {
    val context = thisRef as Context
    // The volatile read skips the lock once the store is built. The second check inside the lock
    // stops two racing threads from each building one.
    return instance ?: synchronized(lock) {
      if (instance != null)
        return@synchronized instance!!

      val applicationContext = context.applicationContext
      val migrationList = migrations(applicationContext)
      val produceFile = B0.Z_2(2, DataStoreInitializer(applicationContext, 0, this))
      instance = I2.c_2(
        F2.l_2(
          produceFile,
          B7.h_2.v(F2.c_2(migrationList, null)),
          initialProducer,
          scope,
        ),
      )

      instance!!
    }
  }
}
