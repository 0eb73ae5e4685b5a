/*
 * Shows the success page after protection setup, reusing the generic info layout. It fills the
 * check-mark image and three texts from resources, and hands Continue to a
 * SetupAuthSuccessClickListener bound to this fragment. It applies the same edge-to-edge and
 * app-bar inset handling as the setup screen.
 */
package com.dranenix.authenticator.ui.authentication.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import authsettings.SetupAuthSuccessBaseFragment
import authsettings.SetupAuthSuccessClickListener
import com.dranenix.authenticator.R
import com.dranenix.authenticator.databinding.FragmentGenericInfoPageBinding
import common.setCustomInsets
import extensions.ViewBindingDelegate
import insets.enableEdgeToEdge
import app.ui2.Navigator
import javax.inject.Inject

internal class SetupAuthSuccessFragment : SetupAuthSuccessBaseFragment() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * Backed by ViewBindingDelegate for this fragment; the value is set in onCreateView before any
     * view is touched.
     */
    var binding: FragmentGenericInfoPageBinding by ViewBindingDelegate(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGenericInfoPageBinding.inflate(inflater, container, false)

        binding.image.apply {
            val drawable = requireContext().getDrawable(R.drawable.ic_check_circle_stroke)
            setImageDrawable(drawable)
        }

        binding.titleText.text = getString(R.string.authentication_success)
        binding.subtitleText.text = getString(R.string.start_account_sync)
        binding.detailText.text = getString(R.string.enable_cloud_sync_on_other_devices)
        binding.continueButton.setOnClickListener(SetupAuthSuccessClickListener(this))

        binding.root.enableEdgeToEdge(3)
        // Only the top and sides get inset padding; the bottom padding stays 0.
        binding.appBar.setCustomInsets { binder, insets, _ ->
            binder.setPadding(insets.left, insets.top, insets.right, 0)
        }

        return binding.root
    }
}
