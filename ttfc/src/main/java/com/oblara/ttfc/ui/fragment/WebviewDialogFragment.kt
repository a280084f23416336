package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblara.ttfc.databinding.DialogWebviewBinding
import com.oblara.ttfc.ui.viewmodel.WebviewViewModel
import com.oblara.ttfc.util.EventObserver

class WebviewDialogFragment : FullScreenBottomSheetDialogFragment() {
    lateinit var binding: DialogWebviewBinding

    //region ViewModel
    private val viewModel: WebviewViewModel by viewModels()
    //endregion

    //region Static
    companion object {
        fun newInstance (url: String, title: String): WebviewDialogFragment {
            val fragment = WebviewDialogFragment()

            // Create and populate the Bundle.
            val bundle = Bundle()
            bundle.putString(ArgumentKeys.URL.key, url)
            bundle.putString(ArgumentKeys.TITLE.key, title)
            // Both values are read back with !! in onCreateView, so this fragment must be built
            // through newInstance or creating its view throws.
            fragment.arguments = bundle
            return fragment
        }
    }
    //endregion

    //region Arguments companion
    enum class ArgumentKeys {
        URL,
        TITLE;

        /**
         * The bundle key is the constant's own name, e.g. URL is stored under "URL", so renaming a
         * constant changes its key.
         */
        val key = name
    }
    //endregion

    //region Fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the binding
        val inflater = LayoutInflater.from(activity)
        binding = DialogWebviewBinding.inflate(inflater, null, false)
        binding.viewModel = viewModel

        binding.webview.settings.javaScriptEnabled = true

        // Live data observers
        viewModel.closeFragment.observe(viewLifecycleOwner, onCloseFragment())

        // Load the webview
        viewModel.load(arguments?.getString(ArgumentKeys.URL.key)!!, arguments?.getString(ArgumentKeys.TITLE.key)!!)

        // Return the binding's root
        return binding.root
    }
    //endregion

    //region Event bus
    override fun onResume() {
        super.onResume()
        // Set on each resume, so layout expressions bound to LiveData only start updating once the
        // fragment is resumed.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.registerEventBus()

        // Error modal
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        // Event bus registration and the error dialog observer are paired with onResume, so only a
        // resumed fragment reacts to either.
        viewModel.unregisterEventBus()

        // Live data
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }
    //endregion

    //region Destroy
    override fun onDestroyView() {
        // Disconnect the live data observers
        viewModel.closeFragment.removeObservers(viewLifecycleOwner)

        // Unbind the binding
        binding.unbind()
        super.onDestroyView()
    }
    //endregion

    //region Live Data handlers
    private fun onCloseFragment() = EventObserver<Unit> {
        this.dismiss()
    }
    //endregion

}
