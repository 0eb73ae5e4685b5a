/*
 * Empty type; the attach code casts the generated component to it.
 */
package com.dranenix.authenticator.ui.tutorial;

public interface TutorialFragment_GeneratedComponent {
}
