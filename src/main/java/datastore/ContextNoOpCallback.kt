package datastore

import android.content.Context

/**
 * Supplies no data migrations for any context.
 */
class ContextNoOpCallback : (Context) -> List<F2.b_2<I2.d_2>> {
  /**
   * Stateless, so the one shared instance serves every store.
   */
  override fun invoke(context: Context): List<F2.b_2<I2.d_2>> = emptyList()

  companion object {
    // Share this instead of creating new instances.
    val instance = ContextNoOpCallback()
  }
}
