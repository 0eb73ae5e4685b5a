/*
 * Generic TaskScheduler subclass adding only type parameters, no members.
 */
package common.mlkit;

public abstract class ScheduledTaskBase<T, S extends ActionToHelpBottomSheet> extends TaskScheduler {
}
