/*
 * Shows the stamps of one stamp group through a data-bound layout backed by StampListViewModel.
 * Callers build it with newInstance, which stores the group id in the arguments, and must set
 * listener before the activity is created. onActivityCreated then hands the listener to the view
 * model, gives the view model's controller to the list and loads the group. Event bus registration
 * and the error-dialog observer are added in onResume and removed in onPause.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblara.ttfc.databinding.FragmentStampListBinding
import com.oblara.ttfc.ui.viewmodel.StampListViewModel
import com.oblara.ttfc.ui.viewmodel.interfaces.IStamp

class StampListFragment : BaseFragment() {
    companion object {
        fun newInstance(stampGroupId: Int): StampListFragment {
            val fragment = StampListFragment()
            val args = Bundle().apply {
                putInt(ArgumentKeys.STAMP_GROUP_ID.key, stampGroupId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must be assigned before onActivityCreated, or reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: IStamp
    lateinit var binding: FragmentStampListBinding

    private val viewModel: StampListViewModel by viewModels()

    enum class ArgumentKeys {
        STAMP_GROUP_ID;

        // The key is the constant's own name, "STAMP_GROUP_ID".
        val key: String = name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentStampListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel
        viewModel.setController(listener)
        binding.stampList.setController(viewModel.controller)
        viewModel.registerEventBus()

        // Null arguments make the cast throw; arguments without the key yield group id 0.
        viewModel.load(arguments?.getInt(ArgumentKeys.STAMP_GROUP_ID.key) as Int)
    }

    override fun onResume() {
        super.onResume()

        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(this.viewLifecycleOwner, this.onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()

        viewModel.unregisterEventBus()
        // Removing the observer here keeps each onResume from adding a second one.
        viewModel.showErrorDialog.removeObservers(this.viewLifecycleOwner)
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }
}
