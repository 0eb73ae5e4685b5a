/*
 * Empty marker interface that HiltFragment casts its generated component to on attach.
 */
package com.dranenix.authenticator.ui;

public interface FragmentEntryPoint {
}
