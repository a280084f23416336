/*
 * Sets the status bar color, inflates the onboarding layout and shows a fresh OnboardingFragment
 * in its common container with an open transition.
 */
package com.oblara.ttfc.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.fragment.OnboardingFragment

class OnboardingActivity:AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Status bar 색상 변경
        window.statusBarColor = getColor(R.color.background_color)

        setContentView(R.layout.activity_onboarding)

        // OnboardingFragment 호출
        val fragment = OnboardingFragment.newInstance()
        // The replace discards whatever fragment the container holds, so common_container must
        // exist in activity_onboarding.
        supportFragmentManager.beginTransaction().run {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

            replace(R.id.common_container, fragment)
            commit()
        }

    }
}
