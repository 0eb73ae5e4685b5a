/*
 * An empty fragment with no view or behaviour of its own.
 */
package com.dranenix.authenticator.ui.authentication

import androidx.fragment.app.Fragment

class AppLockInitFragment : Fragment()
