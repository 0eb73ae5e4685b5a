/*
 * Empty final subclass of D5.k_2 that adds no members.
 */
package accountsync;

public final class AppUpdateCallback extends D5.k_2 {
}
