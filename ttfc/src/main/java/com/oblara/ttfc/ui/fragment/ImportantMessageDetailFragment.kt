/*
 * Shows the detail of one important message. newInstance stores the news id and push flag in the
 * arguments bundle and records a tracking log. onCreateView inflates the binding, sets the toolbar
 * as the activity's action bar and copies the arguments into the view model. onViewCreated binds
 * the view model, observes link events and starts loading. The event bus and the error dialog
 * observer are attached in onResume and detached in onPause, so they work only while the screen is
 * in the foreground.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.oblara.ttfc.databinding.FragmentImportantMessageDetailBinding
import com.oblara.ttfc.ui.viewmodel.ImportantMessageDetailViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.TrackingLogManager

/** お知らせ詳細 */
class ImportantMessageDetailFragment : BaseFragment() {
    private val viewModel: ImportantMessageDetailViewModel by viewModels()
    lateinit var binding: FragmentImportantMessageDetailBinding

    /**
     * The constant names are used as bundle keys, so renaming a constant changes the key that both
     * newInstance and onCreateView use.
     */
    enum class ArgumentKeys {
        NEWS_ID,     // お知らせID
        PUSH_FLAG;   // プッシュ通知から表示するか

        val key = name
    }

    companion object {
        /**
         * FragmentBuilder.
         */
        fun newInstance(newsId: Int, pushFlag: Boolean = false): ImportantMessageDetailFragment {
            val fragment = ImportantMessageDetailFragment()
            fragment.apply {
                val params = Bundle().apply {
                    putInt(ArgumentKeys.NEWS_ID.key, newsId)
                    putBoolean(ArgumentKeys.PUSH_FLAG.key, pushFlag)
                }
                arguments = params
            }
            // Tracking runs when the fragment is built, not when it is shown; for example, newsId
            // 12 logs the path "大切なお知らせ詳細/12".
            TrackingLogManager.track("大切なお知らせ詳細/${newsId}", "大切なお知らせ詳細", listOf("$newsId"))
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentImportantMessageDetailBinding.inflate(inflater, container, false)
        // LiveData bindings follow the view's lifecycle, which can end before the fragment's own
        // lifecycle does.
        binding.lifecycleOwner = viewLifecycleOwner
        // ツールバーを設定する
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        // 独自ツールバーを設定する
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        // タイトルを表示しない
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        // If arguments are null, the view model keeps its own values; a missing key reads as 0 or
        // false.
        arguments?.let {
            viewModel.newsId = it.getInt(ArgumentKeys.NEWS_ID.key)
            viewModel.pushFlag = it.getBoolean(ArgumentKeys.PUSH_FLAG.key)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // 外部ブラウザに遷移する
        viewModel.showExternalLink.observe(viewLifecycleOwner, onShowExternalLink())
        viewModel.registerEventBus()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // This observer is removed in onPause, so it is attached again on every resume.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.showExternalLink.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * 指定されたURLを外部ブラウザで開くObserver.
     */
    private fun onShowExternalLink() = EventObserver<String> {
        // startActivity throws if no app can handle ACTION_VIEW for the URI; the error is caught
        // and logged so the screen stays open.
        val uri = Uri.parse(it)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Logger.e(e.message)
        }
    }
}
