/*
 * Edits a user profile: the profile passed in the arguments fills the form once, and later view
 * recreations restore labels and locks from the ViewModel instead. Listeners are built in
 * onCreateView, attached in onStart and detached in onDestroyView, so that order must hold.
 * Focusing either text field sets viewModel.isEditAreaDisplaying, whose observer hides the host
 * activity's bottom navigation bar and shows it again after a short delay. ViewModel events for
 * replace, cancel, save and hide-keyboard are observed for the whole view lifetime, while the
 * event bus and error dialog are active only between onResume and onPause.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentEditProfileBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.ClearFocusEditText
import com.oblara.ttfc.ui.viewmodel.EditProfileViewModel
import com.oblara.ttfc.ui.viewmodel.items.ProfileItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger
import com.google.android.material.tabs.TabLayout

/**
 * プロフィール編集画面
 */
class EditProfileFragment : BaseFragment() {

    /**
     * Argument keys for the fragment's Bundle; each key is the constant's own name, so MY_PROFILE
     * is stored under "MY_PROFILE".
     */
    enum class ArgumentKeys {
        MY_PROFILE;

        val key: String = name
    }

    lateinit var binding: FragmentEditProfileBinding

    val viewModel: EditProfileViewModel by viewModels()

    private lateinit var nickNameListener: TextWatcher

    private lateinit var selfIntroductionListener: TextWatcher

    private lateinit var tablayoutListener: TabLayout.OnTabSelectedListener

    private lateinit var genderListener: AdapterView.OnItemClickListener

    /**
     * Holds the date picker last shown, so that a new tap on a birthday field dismisses it before
     * a new one opens.
     */
    private var pickerDialog: DatePickerFragment? = null

    private lateinit var birthdayListener: View.OnClickListener

    private lateinit var prefectureListener: AdapterView.OnItemClickListener

    /**
     * Set by the focus listeners and read by onHideKeyboard to clear focus and take the window
     * token; it is nulled after the keyboard is hidden and in onDestroyView.
     */
    private var currentFocusEditText: ClearFocusEditText? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // If arguments exist but hold no profile, the !! throws; newInstance is the shown way to
        // supply it.
        arguments?.run {
            setUpEditProfile(this.getParcelable<ProfileItemViewModel.ProfileItem>(ArgumentKeys.MY_PROFILE.key)!!)
        }

        // The lateinit listeners are created only here, and onStart attaches them, so this call
        // must run before onStart or the first access would throw.
        this.setUpListeners()
        this.setupEditTextFocusChangesListener()

        return binding.root
    }

    /**
     * Both text fields share the same rule: gaining focus records the field and marks the edit
     * area as displayed, and losing focus calls onMaskViewClicked. The cast expects both layout
     * fields to be ClearFocusEditText.
     */
    private fun setupEditTextFocusChangesListener() {
        binding.editProfilePublicInformation.editProfileSelfIntroduction.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                currentFocusEditText = v as ClearFocusEditText
                viewModel.isEditAreaDisplaying.value = true
            } else {
                viewModel.onMaskViewClicked()
            }
        }
        binding.editProfilePublicInformation.editProfileNickName.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                currentFocusEditText = v as ClearFocusEditText
                viewModel.isEditAreaDisplaying.value = true
            } else {
                viewModel.onMaskViewClicked()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.cancelEdit.observe(viewLifecycleOwner, onCancelEdit())
        viewModel.saveCompleted.observe(viewLifecycleOwner, onSaveCompleted())
        viewModel.hideKeyboard.observe(viewLifecycleOwner, onHideKeyboard())
        // Hiding the bar is immediate, so it never overlaps the edit area while typing.
        viewModel.isEditAreaDisplaying.observe(viewLifecycleOwner) {
            if (it) {
                // 編集可能状態はホーム下部メニュー非表示
                (requireActivity() as MainActivity).binding.bottomNavigationBar.visibility = View.GONE
            } else {
                // 編集完了状態はホーム下部メニュー表示
                val bAr = (requireActivity() as MainActivity).binding.bottomNavigationBar
                // Hiding is immediate but showing waits 50 ms, and is skipped if the edit area is
                // displayed again within that window.
                bAr.postDelayed({
                    if (viewModel.isEditAreaDisplaying.value != true) {
                        bAr.visibility = View.VISIBLE
                    }
                }, 50)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user icon view goes to the save handler along with the click.
        binding.editProfileSaveButton.setOnClickListener {
            viewModel.onEditProfileSaveButtonClicked(binding.editProfilePublicInformation.editProfileUserIcon)
        }
    }

    /**
     * There are two paths. A non-null ViewModel profile means the view was rebuilt while the
     * ViewModel survived, so only the self-introduction counter and the locked gender and birthday
     * fields are restored. Otherwise the profile argument fills every field and is then stored in
     * the ViewModel.
     */
    private fun setUpEditProfile(profile: ProfileItemViewModel.ProfileItem) {
        if (viewModel.profile.value != null) {
            // モデルにデータがある場合
            binding.editProfilePublicInformation.selfIntroductionTextLimitLabel.text = requireContext().getString(R.string.edit_profile_self_introduction_text_limit_label, (viewModel.getInputtedSelfIntroduction() ?: viewModel.profile.value?.selfIntroduction)?.length ?: 0)
            viewModel.profile.value?.run {
                // A gender that is already set cannot be changed, so the dropdown stays disabled.
                this.gender?.run {
                    binding.editProfilePrivateInformation.genderDropdown.isHintEnabled = false
                    binding.editProfilePrivateInformation.genderDropdown.isEnabled = false
                }
            }
            viewModel.profile.value?.run {
                this.birthday?.run {
                        binding.editProfilePrivateInformation.editYear.isEnabled = false
                        binding.editProfilePrivateInformation.editMonth.isEnabled = false
                        binding.editProfilePrivateInformation.editDay.isEnabled = false
                        // The birthday is split on "-": "1990-04-15" puts "1990", "04" and "15" in
                        // the year, month and day fields. Parts past the third are ignored, and
                        // missing parts leave their fields as they were.
                        this.split("-").forEachIndexed { index, formerBirthday ->
                            when(index) {
                                0 -> binding.editProfilePrivateInformation.editYear.text = formerBirthday
                                1 -> binding.editProfilePrivateInformation.editMonth.text = formerBirthday
                                2 -> binding.editProfilePrivateInformation.editDay.text = formerBirthday
                            }
                        }
                }
            }
        } else {
            // 初回
            binding.editProfilePublicInformation.editProfileNickNameLabel.text = requireContext().getString(R.string.edit_profile_nick_name_label, profile.name.length)
            // The text watchers are not attached until onStart, so setText does not reach the
            // ViewModel and the nickname is stored explicitly. The self-introduction is not
            // stored, which is why the other path falls back to profile.selfIntroduction.
            binding.editProfilePublicInformation.editProfileNickName.setText(profile.name)
            viewModel.setInputtedNickName(profile.name)

            binding.editProfilePublicInformation.selfIntroductionTextLimitLabel.text = requireContext().getString(R.string.edit_profile_self_introduction_text_limit_label, profile.selfIntroduction?.length ?: 0)
            binding.editProfilePublicInformation.editProfileSelfIntroduction.setText(profile.selfIntroduction)

            // favoriteProductionFlag maps to tab 1 and false maps to tab 0; onTabSelected maps the
            // index back the same way.
            viewModel.setCurrentTabIndex(if (profile.favoriteProductionFlag) 1 else 0)
            binding.editProfilePublicInformation.tablayout.getTabAt(viewModel.getCurrentTabIndex())?.select()

            profile.gender?.run {
                binding.editProfilePrivateInformation.genderDropdown.isHintEnabled = false
                binding.editProfilePrivateInformation.genderDropdown.isEnabled = false
                binding.editProfilePrivateInformation.genderDropdown.alpha = 0.7f
                // Gender is stored as an index into gender_array, the same array the dropdown
                // adapter uses, so positions line up.
                binding.editProfilePrivateInformation.selectedGender.setText(resources.getStringArray(R.array.gender_array)[this])
            }

            profile.birthday?.run {
                binding.editProfilePrivateInformation.editYear.isEnabled = false
                binding.editProfilePrivateInformation.editYear.alpha = 0.7f
                binding.editProfilePrivateInformation.editMonth.isEnabled = false
                binding.editProfilePrivateInformation.editMonth.alpha = 0.7f
                binding.editProfilePrivateInformation.editDay.isEnabled = false
                binding.editProfilePrivateInformation.editDay.alpha = 0.7f
                this.split("-").forEachIndexed { index, formerBirthday ->
                    when(index) {
                        0 -> binding.editProfilePrivateInformation.editYear.text = formerBirthday
                        1 -> binding.editProfilePrivateInformation.editMonth.text = formerBirthday
                        2 -> binding.editProfilePrivateInformation.editDay.text = formerBirthday
                    }
                }
            }

            profile.prefectures?.run {
                binding.editProfilePrivateInformation.prefectureDropdown.isHintEnabled = false
                // Prefecture is stored as the name itself, not an index, and its dropdown stays
                // enabled.
                binding.editProfilePrivateInformation.selectedPrefecture.setText(profile.prefectures!!)
            }

            // postValue sets the value asynchronously, but once it lands, a rebuilt view takes the
            // restore path above.
            viewModel.profile.postValue(profile)
        }
    }

    private fun setUpListeners() {
        this.nickNameListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each edit refreshes the length label and pushes the full current text to the
            // ViewModel.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.apply {
                    binding.editProfilePublicInformation.editProfileNickNameLabel.text =
                        getString(R.string.edit_profile_nick_name_label, this.length)
                    viewModel.setInputtedNickName(this.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        }
        this.selfIntroductionListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Same pattern as the nickname watcher, feeding the self-introduction counter and the
            // ViewModel's typed text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.apply {
                    binding.editProfilePublicInformation.selfIntroductionTextLimitLabel.text =
                        getString(R.string.edit_profile_self_introduction_text_limit_label, this.length)
                    viewModel.setInputtedSelfIntroduction(this.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        }
        this.tablayoutListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // The favorite flag is derived from the index just stored: tab 1 sets true and any
            // other tab sets false.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    Logger.d("tabIndex: ${this.position}")
                    viewModel.setCurrentTabIndex(this.position)
                    viewModel.setFavoriteProductionFlag(viewModel.getCurrentTabIndex() == 1)
                }
            }

        }
        // The list position is stored as the gender value, which matches the index form read back
        // through gender_array.
        this.genderListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            Logger.d("position=$position")
            binding.editProfilePrivateInformation.genderDropdown.isHintEnabled = false
            viewModel.setSelectedGender(position)
        }
        // One listener serves the year, month and day fields, so a tap on any of them opens the
        // same picker. The chosen values are written to both the fields and the ViewModel as plain
        // number strings.
        this.birthdayListener = View.OnClickListener {
            pickerDialog?.dismiss()
            val p = DatePickerFragment { year, month, day ->
                Logger.d("year=${year} month=${month} day=${day}")
                binding.editProfilePrivateInformation.editYear.text = year.toString()
                binding.editProfilePrivateInformation.editMonth.text = month.toString()
                binding.editProfilePrivateInformation.editDay.text = day.toString()
                viewModel.setSelectedYear(year.toString())
                viewModel.setSelectedMonth(month.toString())
                viewModel.setSelectedDay(day.toString())
            }
            pickerDialog = p
            pickerDialog!!.show(childFragmentManager, DialogTags.DATE_PICKER.tag)
        }
        // The prefecture name at the tapped position in prefectures_array is stored, not the
        // position.
        this.prefectureListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            Logger.d("position=$position")
            binding.editProfilePrivateInformation.prefectureDropdown.isHintEnabled = false
            viewModel.setSelectedPrefecture(resources.getStringArray(R.array.prefectures_array)[position])
        }
    }

    /**
     * Listeners are attached on every start and removed only in onDestroyView.
     */
    override fun onStart() {
        super.onStart()
        binding.editProfilePublicInformation.editProfileNickName.addTextChangedListener(nickNameListener)
        binding.editProfilePublicInformation.editProfileSelfIntroduction.addTextChangedListener(selfIntroductionListener)
        // The stored tab is selected before the tab listener is added, so restoring it does not
        // fire onTabSelected again.
        binding.editProfilePublicInformation.tablayout.getTabAt(viewModel.getCurrentTabIndex())?.select()
        binding.editProfilePublicInformation.tablayout.addOnTabSelectedListener(tablayoutListener)

        // A fresh adapter is set on every start, built from the same array that setUpEditProfile
        // indexes.
        binding.editProfilePrivateInformation.selectedGender.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.edit_profile_gender_spinner,
                resources.getStringArray(R.array.gender_array)
            )
        )
        binding.editProfilePrivateInformation.selectedGender.onItemClickListener = genderListener

        binding.editProfilePrivateInformation.editYear.setOnClickListener(birthdayListener)
        binding.editProfilePrivateInformation.editMonth.setOnClickListener(birthdayListener)
        binding.editProfilePrivateInformation.editDay.setOnClickListener(birthdayListener)

        binding.editProfilePrivateInformation.selectedPrefecture.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.edit_profile_prefectures_spinner,
                resources.getStringArray(R.array.prefectures_array)
            )
        )
        binding.editProfilePrivateInformation.selectedPrefecture.onItemClickListener = prefectureListener
    }


    /**
     * The event bus and the error dialog observer are live only while resumed; onPause undoes
     * both.
     */
    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    /**
     * Everything attached in onStart and onActivityCreated is detached before the binding is
     * released.
     */
    override fun onDestroyView() {
        currentFocusEditText = null
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.cancelEdit.removeObservers(viewLifecycleOwner)
        viewModel.saveCompleted.removeObservers(viewLifecycleOwner)
        viewModel.hideKeyboard.removeObservers(viewLifecycleOwner)
        viewModel.isEditAreaDisplaying.removeObservers(viewLifecycleOwner)
        binding.editProfilePublicInformation.editProfileNickName.removeTextChangedListener(nickNameListener)
        binding.editProfilePublicInformation.editProfileSelfIntroduction.removeTextChangedListener(selfIntroductionListener)
        binding.editProfilePublicInformation.tablayout.removeOnTabSelectedListener(tablayoutListener)
        binding.editProfilePrivateInformation.selectedGender.onItemClickListener = null
        binding.editProfilePrivateInformation.editYear.setOnClickListener(null)
        binding.editProfilePrivateInformation.editMonth.setOnClickListener(null)
        binding.editProfilePrivateInformation.editDay.setOnClickListener(null)
        binding.editProfilePrivateInformation.selectedPrefecture.onItemClickListener = null
        // ホーム下部メニュー表示
        val bAr = (requireActivity() as MainActivity).binding.bottomNavigationBar
        bAr.postDelayed({ bAr.visibility = View.VISIBLE }, 50)
        // The binding is unbound before super so that the views stop tracking the ViewModel first.
        binding.unbind()
        super.onDestroyView()
    }

    companion object {
        /**
         * Wraps the profile as a Parcelable under the MY_PROFILE key, which onCreateView reads
         * back.
         */
        fun newInstance(myProfile: ProfileItemViewModel.ProfileItem): EditProfileFragment {
            return EditProfileFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        ArgumentKeys.MY_PROFILE.key,
                        myProfile
                    )
                }
            }
        }
    }

    /**
     * The fragment swap is delegated to the parent, which must be a BaseFragment or the cast
     * throws.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> = EventObserver {
        (parentFragment as BaseFragment).replaceChildFragment(it)
    }

    /**
     * Cancel and save completion both leave the screen through the activity's back dispatcher.
     */
    private fun onCancelEdit(): EventObserver<Unit> = EventObserver {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onSaveCompleted(): EventObserver<Unit> = EventObserver {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Clearing focus first fires the lost-focus branch of the field's listener. The keyboard is
     * then hidden with that field's window token, and the field is forgotten.
     */
    private fun onHideKeyboard(): EventObserver<Unit> = EventObserver {
        currentFocusEditText?.clearFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocusEditText?.windowToken, 0)
        currentFocusEditText = null
    }
}
