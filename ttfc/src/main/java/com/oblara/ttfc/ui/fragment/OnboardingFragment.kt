package com.oblara.ttfc.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.oblara.ttfc.databinding.FragmentOnboardingBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.activity.OnboardingActivity
import com.oblara.ttfc.ui.view.adapter.ImageSliderAdapter
import com.oblara.ttfc.ui.viewmodel.OnboardingViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.SharedPreferencesManager

class OnboardingFragment : BaseFragment() {
    /**
     * Initialize the binding variable and provide an interface to access the views in layout.
     */
    lateinit var binding: FragmentOnboardingBinding

    private val viewModel: OnboardingViewModel by viewModels()

    companion object {
        fun newInstance() = OnboardingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment using the generated binding class
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)

        // Set the lifecycle owner to the lifecycle of the view
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Set the viewModel for data binding - this allows the bound layout access to all of the
        // data in the VieWModel
        binding.viewModel = viewModel

        // With no context the pager is left without an adapter and shows no slides.
        binding.viewpager.adapter = context?.let { ImageSliderAdapter(it, SharedPreferencesManager.topOnboardings) }

        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.sliderItemChanged(position)
            }
        })

        binding.tabLayout.setupWithViewPager(binding.viewpager)
        // Disabling the tab touchables stops taps on the tabs from switching pages, so the slide
        // changes only by swiping or by the changeSlideItem event.
        binding.tabLayout.touchables.forEach { it.isEnabled = false }

        // Subscribe to the start main activity event
        viewModel.startMainActivity.observe(viewLifecycleOwner, onStartMainActivity())

        // Subscribe to the slide change event
        viewModel.changeSlideItem.observe(viewLifecycleOwner, onChangeSlideItem())

        viewModel.registerEventBus()

        viewModel.load()
    }

    override fun onResume() {
        super.onResume()

        viewModel.registerEventBus()

        // Subscribe to the error dialog event
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()

        // Paired with registerEventBus in onResume, so bus events are handled only while resumed.
        viewModel.unregisterEventBus()

        // Re-added in onResume, so error dialogs are observed only while the fragment is resumed.
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.startMainActivity.removeObservers(viewLifecycleOwner)
        viewModel.changeSlideItem.removeObservers(viewLifecycleOwner)

        // Unbind the views
        binding.unbind()

        super.onDestroyView()
    }

    private fun onStartMainActivity(): EventObserver<Unit> {
        return EventObserver {
            // The flag is saved before the activity is finished. The host activity must be an
            // OnboardingActivity or the casts below throw.
            SharedPreferencesManager.updateIsFinishTopOnboardings(requireContext(), true)

            (activity as OnboardingActivity).startActivity(Intent(context, MainActivity::class.java))

            (activity as OnboardingActivity).finish()
        }
    }

    private fun onChangeSlideItem(): EventObserver<Unit> {
        return EventObserver {
            // Moves forward one page; ViewPager clamps an index past the last slide, so on the
            // last page it stays put.
            binding.viewpager.currentItem = binding.viewpager.currentItem + 1
        }
    }
}
