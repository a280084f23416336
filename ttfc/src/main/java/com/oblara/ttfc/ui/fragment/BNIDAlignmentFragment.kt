/*
 * Hosts the BNID alignment screen: it inflates a data-bound layout, installs that layout's toolbar
 * as the activity's action bar, and turns one-shot ViewModel events into fragment actions.
 * onActivityCreated binds the ViewModel, observes replacement and browser events, registers the
 * event bus and loads data. onResume and onPause toggle the event bus and the error-dialog
 * observer, and onResume reloads the profile. onDestroyView drops the remaining observers and
 * unbinds the layout.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.oblara.ttfc.databinding.FragmentBnidAlignmentBinding
import com.oblara.ttfc.ui.viewmodel.BNIDAlignmentViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger

/**
 * Cette classe représente le fragment "Réconciliation BNID".
 */
class BNIDAlignmentFragment : BaseFragment() {

    /** Le binding avec le layout, par Android DataBinding. */
    lateinit var binding: FragmentBnidAlignmentBinding

    /** Le ViewModel associé. Utilise les méthodes Ktx. */
    private val viewModel: BNIDAlignmentViewModel by viewModels()

    /**
     * @inheritDoc
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding must exist before the toolbar lines below read binding.toolbar; those lines
        // cast the host to AppCompatActivity and throw if it is any other activity type.
        this.binding = FragmentBnidAlignmentBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        this.binding.lifecycleOwner = this.viewLifecycleOwner

        ((this.activity as AppCompatActivity)).setSupportActionBar(binding.toolbar)
        ((this.activity as AppCompatActivity)).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ((this.activity as AppCompatActivity)).supportActionBar?.setDisplayShowHomeEnabled(true)
        ((this.activity as AppCompatActivity)).supportActionBar?.setDisplayShowTitleEnabled(false)

        return this.binding.root
    }

    /**
     * @inheritDoc
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Set after the view exists so that layout expressions can resolve against the ViewModel.
        this.binding.viewModel = this.viewModel
        this.viewModel.replaceFragment.observe(this.viewLifecycleOwner, this.onReplaceFragmentEvent())
        this.viewModel.showBrowser.observe(this.viewLifecycleOwner, this.onShowBrowser())
        // onResume registers again; onPause is the only place that unregisters.
        this.viewModel.registerEventBus()
        this.viewModel.load()
    }

    /**
     * @inheritDoc
     */
    override fun onResume() {
        super.onResume()
        this.viewModel.registerEventBus()
        // Attached on each resume and removed in onPause, so this fragment shows error dialogs
        // only while resumed.
        this.viewModel.showErrorDialog.observe(this.viewLifecycleOwner, this.onShowErrorDialogFragment())

        /* Recharge le profil */
        this.viewModel.loadProfile()
    }

    /**
     * @inheritDoc
     */
    override fun onPause() {
        super.onPause()
        this.viewModel.unregisterEventBus()
        this.viewModel.showErrorDialog.removeObservers(this.viewLifecycleOwner)
    }

    /**
     * @inheritDoc
     */
    override fun onDestroyView() {
        // Removed here before unbind because these two observers were attached to the view
        // lifecycle in onActivityCreated.
        this.viewModel.replaceFragment.removeObservers(this.viewLifecycleOwner)
        this.viewModel.showBrowser.removeObservers(this.viewLifecycleOwner)
        this.binding.unbind()
        super.onDestroyView()
    }

    /**
     * Gestionnaire de remplacement du fragment actuel.
     * Demande au [parentFragment], qui doit être un [BaseFragment], de remplacer son fragment enfant.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // The cast throws if the parent is missing or is not a BaseFragment.
        return EventObserver {
            (this.parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

    /**
     * Gestionnaire d'évènements lancement du browser pour une URL dans le ViewModel.
     */
    private fun onShowBrowser(): EventObserver<String> {
        return EventObserver { it ->
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            // startActivity throws when no app can handle the URI; the error is logged so the
            // screen stays open.
            try {
                this.startActivity(browserIntent)
            } catch (e: Exception) {
                Logger.e(e.message)
            }
        }
    }

    companion object {

        /**
         * Instanciation simplifiée.
         */
        fun newInstance() = BNIDAlignmentFragment()
    }
}
