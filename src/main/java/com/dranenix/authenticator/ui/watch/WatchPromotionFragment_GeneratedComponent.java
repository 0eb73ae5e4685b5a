/*
 * Empty type; the attach code casts the generated component to it.
 */
package com.dranenix.authenticator.ui.watch;

public interface WatchPromotionFragment_GeneratedComponent {
}
