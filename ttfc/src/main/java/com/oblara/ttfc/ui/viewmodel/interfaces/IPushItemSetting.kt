/*
 * Merges the RadioGroup checked-change and TabLayout tab-selection listeners into one push setting
 * handler type.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import android.widget.RadioGroup
import com.google.android.material.tabs.TabLayout

interface IPushItemSetting : RadioGroup.OnCheckedChangeListener, TabLayout.OnTabSelectedListener
