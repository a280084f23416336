/*
 * Shows the push notification settings screen by inflating a data-bound layout and installing its
 * toolbar as the host activity's action bar. It also connects the list to the view model's
 * controller. The view model loads the data, and the fragment forwards the view model's
 * replace-fragment events to its parent fragment. Event-bus registration and the error-dialog
 * observer are started in onResume and stopped in onPause.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblara.ttfc.databinding.FragmentPushSettingBinding
import com.oblara.ttfc.ui.viewmodel.PushSettingViewModel
import com.oblara.ttfc.util.EventObserver

/**
 * ユーザー通知設定画面
 */
class PushSettingFragment : BaseFragment() {
    private val viewModel: PushSettingViewModel by viewModels()

    lateinit var binding: FragmentPushSettingBinding

    companion object {
        fun newInstance(): PushSettingFragment {
            return PushSettingFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPushSettingBinding.inflate(inflater, container, false)
        // Setting the view lifecycle owner lets LiveData bound in the layout update the views, and
        // stop once the view is destroyed.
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

        // イベント登録
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())

        // The list's rows are built by the view model's controller.
        binding.pushList.setController(viewModel.controller)

        viewModel.registerEventBus()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()

        viewModel.registerEventBus()
        // The error dialog is observed only while the screen is resumed, and onPause removes the
        // observer.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()

        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    /**
     * 更新用Fragment設定
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        return EventObserver {
            // This fragment must be a child of a BaseFragment, because the cast throws if the
            // parent is null or of another type.
            val parentFragment = parentFragment
            (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

}
