/*
 * Builds and drives the account advanced-settings screen. onCreateView inflates the layout and
 * assembles the binding from eight looked-up child views, failing fast with the name of the first
 * absent one. onViewCreated then sets up the toolbar, gives each row a click listener that carries
 * this fragment and an action code, and attaches the presenter. The presenter reports back through
 * the AccountAdvancedSettingView callbacks, which either move to another screen or rewrite a row's
 * value text and description style. The binding must be set before any row callback reads it, and
 * the presenter is attached in onViewCreated and detached in onDestroyView.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentAccountAdvancedSettingBinding
import app.binding.ToolbarContainerBinding
import app.presenter.AccountSettingsView
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.ClickRouter
import app.ui.listeners.ClickRouter2
import app.ui.listeners.MultiActionClickListener
import app.ui.listeners.ClickDispatcher as ViewClickDispatcher
import app.util.applyStatusBarPadding
import app.util.addFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import com.lorvinix.lorvinix.view.widget.EditingInputIcon
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountAdvancedSettingFragment : HiltAccountAdvancedSettingFragment(), AccountAdvancedSettingView {

    /**
     * Injected by Hilt; onAttach is called on it in onViewCreated and onDetach in onDestroyView,
     * so it is attached only while this fragment's view exists.
     */
    @Inject
    lateinit var presenter: AccountSettingsView

    /**
     * Assigned only in onCreateView; onViewCreated and the set*Bound callbacks read it, so they
     * rely on onCreateView having completed first.
     */
    var binding: FragmentAccountAdvancedSettingBinding by LifecycleAwareViewBinding(null)

    companion object {
        // Keeps only the last two labels of the host: a host like a.b.c splits into three labels,
        // so the domain becomes b.c and the result is the scheme, that domain and the fixed
        // accounts path.
        val SOCIAL_NETWORK_URL: String = Uri.parse("https://www.musicsite.example/").run {
            val domain = host?.split(".")?.run {
                if (size > 2) {
                    this[lastIndex - 1] + "." + this[lastIndex]
                } else if (size == 2) {
                    this.joinToString(".")
                } else null
            }
            // A two-label host is used whole, while a single-label or absent host gives a null
            // domain, so no base is prepended and only the relative accounts path remains.
            val baseUrl = if (domain != null) "$scheme://$domain/" else ""
            "${baseUrl}accounts/manage/social_network/"
        }
    }

    override fun getScreenName(): String = "Account advanced setting"

    /**
     * Uses baseActivity as the launch context; ClickHandler action 2 opens the same activity from
     * PhoneVerificationFragment.
     */
    override fun openPhoneBinding() {
        startActivity(Intent(baseActivity, PhoneBindingActivity::class.java))
    }

    override fun openMailBinding() {
        startActivity(Intent(baseActivity, MailBindingActivity::class.java))
    }

    /**
     * Adds EmailVerificationFragment into baseActivity's fragmentContent container instead of
     * starting a new activity.
     */
    override fun showAccountDialog() {
        baseActivity.addFragment(R.id.fragmentContent, EmailVerificationFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_account_advanced_setting, container, false)
        // Bind every child view; the id of the first missing one is reported
        var id = R.id.nameIcon
        // Each lookup runs only if the previous one succeeded, and id is updated just before each
        // lookup, so when a lookup fails id holds exactly that view's id.
        val nameIcon = ViewBindings.findChildViewById<EditingInputIcon>(view, id)
        if (nameIcon != null) {
            id = R.id.emailIcon
            val emailIcon = ViewBindings.findChildViewById<EditingInputIcon>(view, id)
            if (emailIcon != null) {
                id = R.id.phoneIcon
                val phoneIcon = ViewBindings.findChildViewById<EditingInputIcon>(view, id)
                if (phoneIcon != null) {
                    id = R.id.headerView
                    val addressBlockView = ViewBindings.findChildViewById<View>(view, id)
                    if (addressBlockView != null) {
                        // The headerView child is wrapped in its own ToolbarContainerBinding;
                        // onViewCreated reaches the toolbar through it as addressBlock.
                        val addressBlock = ToolbarContainerBinding.bind(addressBlockView)
                        id = R.id.birthdayIcon
                        val birthdayIcon = ViewBindings.findChildViewById<EditingInputIcon>(view, id)
                        if (birthdayIcon != null) {
                            id = R.id.genderIcon
                            val genderIcon = ViewBindings.findChildViewById<EditingInputIcon>(view, id)
                            if (genderIcon != null) {
                                id = R.id.weightIcon
                                val weightIcon = ViewBindings.findChildViewById<EditingInputIcon>(view, id)
                                if (weightIcon != null) {
                                    id = R.id.heightIcon
                                    val heightIcon = ViewBindings.findChildViewById<EditingInputIcon>(view, id)
                                    if (heightIcon != null) {
                                        // The root is cast to LinearLayout, so the layout's
                                        // top-level view has to be a LinearLayout or this throws
                                        // ClassCastException.
                                        binding = FragmentAccountAdvancedSettingBinding(
                                            view as LinearLayout, nameIcon, emailIcon, phoneIcon, addressBlock,
                                            birthdayIcon, genderIcon, weightIcon, heightIcon
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onAttach in onViewCreated.
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            addressBlock.toolbarLayout.toolbar.run {
                title = getString(R.string.account_setting)
                // The status bar padding goes on the header container root, not on the toolbar
                // itself.
                baseActivity.applyStatusBarPadding(addressBlock.root)
                setNavigationOnClickListener { baseActivity.onBackPressed() }
            }
            // Each row gets its own listener object carrying this fragment and an action code, so
            // all row clicks are handled outside this class.
            birthdayIcon.setOnClickListener(MultiActionClickListener(this@AccountAdvancedSettingFragment, 1))
            genderIcon.setOnClickListener(
                ViewClickDispatcher(this@AccountAdvancedSettingFragment, 101)
            )
            binding.weightIcon.setOnClickListener(ClickRouter(this@AccountAdvancedSettingFragment, 1))
            heightIcon.setOnClickListener(ClickRouter2(this@AccountAdvancedSettingFragment, 1))
            nameIcon.setOnClickListener(ActionClickListener(this@AccountAdvancedSettingFragment, 1))
            // ClickHandler action 0 casts its target to this fragment and adds
            // DeleteAccountFragment into fragmentContent.
            phoneIcon.setOnClickListener(ClickHandler(this@AccountAdvancedSettingFragment, 0))
            emailIcon.setOnClickListener(ActionClickListener2(this@AccountAdvancedSettingFragment, 1))
        }

        presenter.run {
            // onAttach runs before refreshVerificationStatus, so the refresh starts with the
            // presenter already attached.
            onAttach()
            refreshVerificationStatus()
        }
    }

    /**
     * Left empty; all setup work happens in onViewCreated.
     */
    override fun onFragmentStart() {}

    /**
     * The e-mail state is shown on nameIcon, the e-mail row. When bound, it shows the presenter's
     * email. Otherwise it shows a highlighted "not available" text.
     */
    override fun setGoogleBound(isBound: Boolean) {
        binding.run {
            if (isBound) {
                nameIcon.value.text = presenter.getEmail()
                nameIcon.setDescriptionNormal()
            } else {
                nameIcon.value.text = getString(R.string.not_available)
                nameIcon.setDescriptionHighlight()
            }
        }
    }

    /**
     * Adds PhoneVerificationFragment into fragmentContent; ClickHandler action 2 casts its target
     * to that fragment to open PhoneBindingActivity.
     */
    override fun showUnbindDialog() {
        baseActivity.addFragment(R.id.fragmentContent, PhoneVerificationFragment())
    }

    /**
     * Same pattern as setGoogleBound but on birthdayIcon, and a bound state shows the fixed update
     * string instead of data from the presenter.
     */
    override fun setFacebookBound(isBound: Boolean) {
        binding.run {
            if (isBound) {
                birthdayIcon.value.text = getString(R.string.update)
                birthdayIcon.setDescriptionNormal()
            } else {
                birthdayIcon.value.text = getString(R.string.not_available)
                birthdayIcon.setDescriptionHighlight()
            }
        }
    }

    /**
     * The verified cellphone is shown on heightIcon, the phone row. When bound, it shows the
     * presenter's full cellphone number.
     */
    override fun setLineBound(isBound: Boolean) {
        // An unbound state shows the not-available text in highlight style, as in the other two
        // set*Bound methods.
        binding.run {
            if (isBound) {
                heightIcon.value.text = presenter.getFullCellphone()
                heightIcon.setDescriptionNormal()
            } else {
                heightIcon.value.text = getString(R.string.not_available)
                heightIcon.setDescriptionHighlight()
            }
        }
    }

}
