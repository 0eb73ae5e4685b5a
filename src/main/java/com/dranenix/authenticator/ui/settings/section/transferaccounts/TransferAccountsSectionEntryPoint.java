/*
 * Memberless entry point that the transfer accounts fragment's component is cast to.
 */
package com.dranenix.authenticator.ui.settings.section.transferaccounts;

public interface TransferAccountsSectionEntryPoint {}
