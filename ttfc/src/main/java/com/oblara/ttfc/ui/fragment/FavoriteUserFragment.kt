/*
 * Hosts a paged list screen whose data, paging and navigation all come from FavoriteUserViewModel.
 * The layout is inflated in onCreateView and wired to the view model in onActivityCreated, so the
 * binding has to exist before that second step runs. The view model's one-shot events either swap
 * the parent fragment's child or open a bottom sheet dialog. Between onResume and onPause the view
 * model is registered on the event bus and error dialogs are observed, so both are active only
 * while the screen is in the foreground.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.databinding.FragmentFavoriteUserBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.FavoriteUserViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.fragment.app.Fragment

class FavoriteUserFragment : BaseFragment() {

    /**
     * Nullable because it is only created in onActivityCreated, once the list's layout manager
     * exists.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFavoriteUserBinding

    /**
     * Scoped to this fragment, so the same view model outlives view recreation while the fragment
     * stays alive.
     */
    val viewModel: FavoriteUserViewModel by viewModels()

    companion object {
        fun newInstance(): FavoriteUserFragment {
            return FavoriteUserFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentFavoriteUserBinding.inflate(inflater, container, false)
        // Tying bindings to the view lifecycle stops LiveData updates to views that have been
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel

        val layoutManager = LinearLayoutManager(requireContext())
        binding.favoriteUserList.layoutManager = layoutManager

        // Near the end of the list, the listener asks the view model for the next page.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }

        binding.favoriteUserList.addOnScrollListener(scrollListener!!)

        binding.favoriteUserList.setController(viewModel.controller)

        // Both observers follow the view lifecycle; EventObserver wrapping delivers each event as
        // a single action.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())
    }

    override fun onResume() {
        super.onResume()

        // Paired with unregisterEventBus and removeObservers in onPause. Re-adding the observer on
        // every resume therefore never stacks duplicates.
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        viewModel.onEventListSwiped()
    }

    override fun onPause() {
        super.onPause()

        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // These observers are removed before the binding is released, so no event reaches a
        // torn-down view.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)

        binding.unbind()

        super.onDestroyView()
    }

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // The replacement is delegated to the parent, so this fragment must be hosted as a child
        // of a BaseFragment or the cast throws.
        return EventObserver {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver {
            // The fixed tag identifies this dialog in the fragment manager.
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }
    }

}
