/*
 * Routes the challenge activity's launching intent. If the intent carries the request extra, it
 * passes the action, token and launch type on to the challenge screen. Otherwise it logs the keys
 * of the intent's extras, shows an error toast and closes the activity.
 */
package com.dranenix.authenticator.ui.activity.login.base

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dranenix.authenticator.R
import com.dranenix.authenticator.shared.logger.LogErrorException
import logging.Logger2

class ChallengeInitFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = requireActivity().intent
        if (intent.hasExtra("clsRequest")) {
            // Missing values get defaults: no action becomes general and no launch type becomes
            // inApp, while the token may stay null.
            val action = intent.action ?: "general"
            val clsToken = intent.getStringExtra("clsToken")
            val launchType = intent.getStringExtra("extraChallengeLaunchType") ?: "inApp"
            val destination = ActionChallengeInitFragmentToClsChallengeFragment(
                action,
                clsToken,
                launchType
            )
            findNavController().navigate(destination)
        } else {
            // this should not happen
            val extras = intent.extras?.keySet() ?: emptySet()

            Logger2.logException("tagchallenge", LogErrorException(extras.joinToString()))
            Toast.makeText(requireContext(), R.string.error_occurred, Toast.LENGTH_SHORT).show()
            requireActivity().finish()
        }
    }

}
