/*
 * Declares no members; WelcomeFragmentBase casts its component to this type.
 */
package com.dranenix.authenticator.ui.startup;

public interface WelcomeFragmentEntryPoint {
}
