/*
 * Shows a paged viewing-history list whose toolbar becomes the host activity's action bar. The
 * view model owns the list controller and exposes one-shot events. The fragment connects its
 * RecyclerView to that controller and asks the view model for more items as scrolling nears the
 * end. It passes fragment-replacement events to the parent fragment and audio-player events to
 * showAudioPlayer. The event bus and the error-dialog observer follow resume/pause, while the
 * other observers stay until the view is destroyed.
 */
package com.oblara.ttfc.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentViewingHistoryBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.ViewingHistoryViewModel
import com.oblara.ttfc.util.EventObserver

class ViewingHistoryFragment : BaseFragment() {

	//region Fields

	private val viewModel: ViewingHistoryViewModel by viewModels()

	lateinit var binding: FragmentViewingHistoryBinding
	/**
	 * Created in onActivityCreated, once the layout manager it tracks exists; its onLoadMore pages
	 * through viewModel.loadMore.
	 */
	private var scrollListener: EndlessRecyclerViewScrollListener? = null

	//endregion


	//region Override Functions

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		super.onCreateView(inflater, container, savedInstanceState)
		binding = FragmentViewingHistoryBinding.inflate(inflater, container, false)
		(activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
		(activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
		(activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
		(activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

		return binding.root
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		binding.viewModel = viewModel
		binding.lifecycleOwner = viewLifecycleOwner

		val layoutManager = LinearLayoutManager(requireContext())
		scrollListener =
			object: EndlessRecyclerViewScrollListener(layoutManager) {
				override fun onLoadMore() {
					viewModel.loadMore()
				}
			}

		binding.viewingHistoryList.layoutManager = layoutManager
		val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
		// If the drawable cannot be resolved, the decoration keeps its default divider.
		val divider: Drawable? = requireContext().getDrawable(R.drawable.divider)
		if (divider != null) {
			dividerItemDecoration.setDrawable(divider)
		}
		binding.viewingHistoryList.addItemDecoration(dividerItemDecoration)
		binding.viewingHistoryList.addOnScrollListener(scrollListener!!)
		binding.viewingHistoryList.setController(viewModel.controller)

		// Bound to viewLifecycleOwner so events reach only the current view.
		viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
		viewModel.showAudioPlayerDialog.observe(viewLifecycleOwner, onShowAudioPlayerDialogEvent())
		viewModel.registerEventBus()

		viewModel.load()
	}

	override fun onResume() {
		super.onResume()
		viewModel.registerEventBus()
		viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
		// isInitialized is set only after the first resume, so the first resume never refreshes.
		// Any later resume with isRefreshUpdate true reloads through onEventListSwiped.
		if (isInitialized) {
			if (viewModel.isRefreshUpdate.value == true) {
				viewModel.onEventListSwiped()
			}
		}
		isInitialized = true
	}

	override fun onPause() {
		super.onPause()
		viewModel.unregisterEventBus()
		// Error dialogs are observed only between onResume and onPause.
		viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
	}

	override fun onDestroyView() {
		// Observers are dropped before unbind so no event touches a released binding.
		viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
		viewModel.showAudioPlayerDialog.removeObservers(viewLifecycleOwner)
		binding.unbind()
		super.onDestroyView()
	}

	//endregion


	//region Event Observers

	private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
		// Needs this fragment to be a child of a BaseFragment, which hosts the replacement.
		return EventObserver {
			(parentFragment as BaseFragment).replaceChildFragment(it)
		}
	}

	private fun onShowAudioPlayerDialogEvent(): EventObserver<AudioPlayerFragment> {
		return EventObserver {
			showAudioPlayer(it)
		}
	}

	//endregion


	companion object {

		//region Factory

		fun newInstance(): ViewingHistoryFragment {
			return ViewingHistoryFragment()
		}

		//endregion

	}

}
