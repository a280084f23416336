/*
 * Shows one message card through a layout data-bound to MessagecardDetailViewModel. newInstance
 * stores the message id and thumbnail URL as arguments, which are read back and passed to load
 * once the view is built. The host's bottom navigation stays hidden from onStart to onStop, and
 * the close-button event maps to a back press.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.oblara.ttfc.databinding.FragmentMessagecardDetailBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.viewmodel.MessagecardDetailViewModel
import com.oblara.ttfc.util.EventObserver

class MessagecardDetailFragment : BaseFragment() {

    private val viewModel: MessagecardDetailViewModel by viewModels()

    lateinit var binding: FragmentMessagecardDetailBinding

    enum class ArgumentKeys {
        MESSAGE_ID,
        THUMBNAIL_URL;

        /**
         * Bundle keys are the constant names themselves, so renaming a constant changes the stored
         * key.
         */
        val key: String = name
    }


    companion object {
        /**
         * Use this instead of the constructor: onActivityCreated reads both arguments with !!, so
         * a fragment without them crashes there.
         */
        fun newInstance(messageId: Int, thumbnailUrl: String): MessagecardDetailFragment {
            val fragment = MessagecardDetailFragment()
            val arguments = Bundle()
            arguments.putInt(ArgumentKeys.MESSAGE_ID.key, messageId)
            arguments.putString(ArgumentKeys.THUMBNAIL_URL.key, thumbnailUrl)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * The casts below throw if the host is not an AppCompatActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMessagecardDetailBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            viewModel = this@MessagecardDetailFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            thumbnail.setRotateImageToFitScreen(true)
        }.also {
            viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())
        }.root.post {
            viewModel.load(
                arguments?.getInt(ArgumentKeys.MESSAGE_ID.key)!!,
                arguments?.getString(ArgumentKeys.THUMBNAIL_URL.key)!!
            )
        }
    }

    /**
     * Hidden while started and shown again in onStop; both casts require a MainActivity host.
     */
    override fun onStart() {
        super.onStart()
        (activity as MainActivity).changeBottomNavigationVisibility(View.GONE)
    }

    override fun onDestroyView() {
        viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        (activity as MainActivity).changeBottomNavigationVisibility(View.VISIBLE)
    }

    private fun onCloseButtonClicked(): EventObserver<Unit> {
        // A close-button event is handled like the system back key.
        return EventObserver { (activity as MainActivity).onBackPressed() }
    }

}
