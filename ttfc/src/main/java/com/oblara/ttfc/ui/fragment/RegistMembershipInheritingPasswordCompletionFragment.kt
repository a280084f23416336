/*
 * Shows the screen confirming that inheriting-password registration is complete, with the stored
 * member ID and a toolbar that has an up button. Creating the view sets the host MainActivity's
 * inheriting-setting flag, and the view model's top-tab event clears it again and switches the
 * activity to the top web tab. Event-bus registration and the error-dialog observer are active
 * only between onResume and onPause. The top-tab observer runs from onActivityCreated until
 * onDestroyView.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentRegistMembershipInheritingPasswordCompletionBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.PageState
import com.oblara.ttfc.ui.viewmodel.RegistMembershipInheritingPasswordCompletionViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.SharedPreferencesManager

/**
 * 会員ID登録完了画面
 */
class RegistMembershipInheritingPasswordCompletionFragment : BaseFragment() {

    companion object {
        fun newInstance(): RegistMembershipInheritingPasswordCompletionFragment {
            return RegistMembershipInheritingPasswordCompletionFragment()
        }
    }

    private val viewModel: RegistMembershipInheritingPasswordCompletionViewModel by viewModels()
    /**
     * Assigned in onCreateView, so touching it before then throws.
     */
    lateinit var binding: FragmentRegistMembershipInheritingPasswordCompletionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // バインディングを生成
        binding = FragmentRegistMembershipInheritingPasswordCompletionBinding.inflate(
            inflater,
            container,
            false
        ).also {
            // With a lifecycle owner, LiveData bound in the layout updates only while the
            // fragment's view exists.
            it.lifecycleOwner = viewLifecycleOwner
        }

        // ツールバーの設定
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (requireActivity() as MainActivity).isInheritingSettingComplete = true

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Layout expressions that refer to viewModel have no source until this assignment.
        binding.viewModel = viewModel

        // The member ID is read once, when this runs, so later changes to the stored ID do not
        // reach the text.
        binding.membersId.text = getString(
            R.string.regist_membership_inheriting_password_completion_members_id,
            SharedPreferencesManager.memberId
        )

        // Tied to the view lifecycle and removed again in onDestroyView.
        viewModel.moveToTopTab.observe(viewLifecycleOwner, this.onMoveToTopTabEvent())
    }

    override fun onResume() {
        super.onResume()

        // Paired with unregisterEventBus in onPause, so bus events reach the view model only while
        // the fragment is resumed.
        viewModel.registerEventBus()

        // Added on every resume and removed on every pause, so observers do not pile up over
        // resume cycles.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, this.onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()

        viewModel.unregisterEventBus()

        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // ボトムナビゲーションを表示
        (activity as MainActivity).changeBottomNavigationVisibility(View.VISIBLE)
        viewModel.moveToTopTab.removeObservers(viewLifecycleOwner)
        // バインディングを外す
        binding.unbind()
        // Called last, so viewLifecycleOwner and binding are still usable in the steps above.
        super.onDestroyView()
    }

    /**
     * Webトップタブ画面を開く
     */
    private fun onMoveToTopTabEvent() = EventObserver<Unit> {
        (requireActivity() as MainActivity).also {
            // 引き継ぎ設定完了フラグを解除
            it.isInheritingSettingComplete = false
            // タブを最上段に移動
            it.moveTabTop()
            // Webトップ画面をタブ画面で開く
            it.moveTab(PageState.TOP)
        }
    }
}
