package app.exceptions

open class SuppressingExceptionHandler : kc.a_2() {
  final override fun a(
    cause: Throwable,
    exception: Throwable
  ) {
    // Throwable.addSuppressed needs API 19; an unknown version takes the addSuppressed path.
    if (BuildSdkVersion.sdkVersion?.let { it < 19 } == true) {
      super.a(cause, exception)
    } else {
      cause.addSuppressed(exception)
    }
  }

  object BuildSdkVersion {
    // Read reflectively so this also works where the Android classes are absent.
    @JvmField
    val sdkVersion: Int? = try {
      Class.forName("android.os.Build\$VERSION")
          .getField("SDK_INT")
          .get(null) as? Int
    } catch (ignored: Throwable) {
      // A lookup failure, a non-Int value or a non-positive value all yield null.
      null
    }?.takeIf { it > 0 }
  }
}
