/*
 * Empty type; the attach code casts the generated component to it.
 */
package com.dranenix.authenticator.ui.theme;

public interface ThemeSelectorDialog_GeneratedComponent {
}
