/*
 * Hosts PhoneBindingFragment in a plain content frame and passes it the SNSAuthUser from the
 * launching intent. On API 33 and up the user is read with the typed getSerializableExtra, and
 * below that with the deprecated untyped one. It is then stored in the fragment's arguments under
 * a different key.
 */
package com.lorvinix.lorvinix.view.activity.phonebinding

import android.os.Build
import android.os.Bundle

import app.phonebinding.hilt.PhoneBindingBaseActivity
import app.account.ui.PhoneBindingFragment
import app.util.replaceFragment

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.SNSAuthUser

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhoneBindingActivity : PhoneBindingBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.simple_activity_content)

        val snsAuthUser = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_SNS_AUTH_USER", SNSAuthUser::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_SNS_AUTH_USER") as SNSAuthUser?
        }

        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment with its saved arguments, and replacing it again would create a second
        // instance.
        if (savedInstanceState == null) {
            val frag = PhoneBindingFragment().apply {
                arguments = Bundle().apply { putSerializable("ARGS_SNS_AUTH_USER", snsAuthUser) }
            }
            replaceFragment(R.id.content_frame, frag)
        }
    }

    override fun getScreenName(): String = "don't bother"
}
