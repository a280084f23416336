package com.oblara.ttfc.ui.activity

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/**
 * An expanded cast controller for playing media.
 */
class ExpandedControlsActivity : ExpandedControllerActivity()
