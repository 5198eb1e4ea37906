/*
 * Shows the About screen: the app version, an underlined store link, an optional update notice and
 * a list of entries that open other components. When the view is created, the fragment builds the
 * list adapter with itself as the click listener and then asks its AboutPresenter for entries. The
 * presenter reports back through onAboutListLoaded, which feeds the adapter. Tapping an entry
 * starts that entry's target component. While registered with EventBus, the fragment also shows a
 * success snack bar after feedback is sent.
 */
package com.melnofen.android.bbsettings.about

import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.android.appkit.model.SnackBarBean
import com.melnofen.android.appkit.navigation.activity.ComponentActivity
import com.melnofen.android.appkit.navigation.activity.NavigationActivity
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment
import com.melnofen.android.appkit.util.AppVersionChecker
import com.melnofen.android.appkit.util.ComponentUriUtil
import com.melnofen.android.bbsettings.adapter.SettingsEntry
import com.melnofen.android.bbsettings.databinding.AboutFragmentBinding
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider
import com.melnofen.android.googleanalytics.AnalyticsConstants
import com.melnofen.android.googleanalytics.AnalyticsUtil
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil
import com.melnofen.mobile.android.bbkit.R
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar
import com.melnofen.mobile.android.bbkit.view.BbKitTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ContentTypeHelper
import unnamed.SwitchOnClickListener

@RestrictTo(RestrictTo.Scope.LIBRARY)
class AboutFragment : ComponentFragment<AboutPresenter>(),
    AboutViewer {
    lateinit var binding: AboutFragmentBinding

    lateinit var recyclerView: RecyclerView

    override fun getScreenTag(): String {
        // The tag joins "settings" with a network-status tag read from the host activity, so it
        // needs an attached activity.
        return ContentTypeHelper.concat("settings", TelemetryUtil.getPageNetworkStatusTag(requireActivity()))
    }

    override fun createPresenter(): AboutPresenter {
        // The inherited data provider must be a SettingDataProvider or null, because any other
        // type makes the cast throw.
        return AboutPresenter(this, dataProvider as SettingDataProvider?)
    }

    lateinit var adapter: AboutMenuItemsAdapter
    /**
     * Set to this fragment in onViewCreated and handed to the adapter as its AboutViewer.
     */
    lateinit var viewer: AboutFragment


    override fun onAboutListLoaded(entries: List<SettingsEntry>?) {
        // The presenter already delivers on the main thread, so runOnUiThread runs the update at
        // once; requireActivity throws if the fragment is detached when entries arrive.
        requireActivity().runOnUiThread { adapter.populateAboutEntries(entries) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AboutFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(resources.getString(R.string.bbkit_menu_about))
        val tvAppVersion = binding.tvAppVersion
        val tvUpdateAvailable = binding.tvUpdateAvailable
        val tvLinkToPlay = binding.tvLinkToPlayStore
        recyclerView = binding.rvAbout

        viewer = this
        showOfflineBarIfNotConnectedToInternet()
        toolbar?.hideNavigationIcon(false)
        // The adapter must exist before getAboutEntries runs, because the presenter's results go
        // straight into it.
        adapter = AboutMenuItemsAdapter(viewer)
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        setUnderlinedText(R.string.bbkit_play_store, tvLinkToPlay)
        // One listener instance serves both the store link and the update notice.
        val clickListener = SwitchOnClickListener(0, this)
        tvLinkToPlay.setOnClickListener(clickListener)

        // When no update is available, the notice and the dot that separates it from the store
        // link are removed from the layout.
        if (AppVersionChecker.isUpdateAvailable()) {
            setUnderlinedText(R.string.bbkit_update_available, tvUpdateAvailable)
            tvUpdateAvailable.setOnClickListener(clickListener)
        } else {
            tvUpdateAvailable.visibility = View.GONE
            binding.ivDotSeparator.visibility = View.GONE
        }
        tvAppVersion.text =
            getString(R.string.bbkit_settings_app_name_version, DeviceUtil.getVersionName(context))
        (mPresenter as AboutPresenter).getAboutEntries()
        // Padding is applied here as well, because onConfigurationChanged only covers later
        // configuration changes.
        adjustPadding()
    }

    /**
     * Underlines the whole resource string with a single span and no flags, then wraps it in a
     * builder before setting it on the view; for example, a 10-character text gets one span from 0
     * to 10.
     */
    fun setUnderlinedText(stringRes: Int, view: BbKitTextView) {
        val text = resources.getString(stringRes)
        val builder = SpannableStringBuilder()
        val spannableString = SpannableString(text).apply {
            setSpan(
                UnderlineSpan(),
                0,
                text.length,
                0
            )
        }

        builder.append(spannableString)
        view.text = builder
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustPadding()
    }

    /**
     * Only tablets are changed. In landscape they get 150dp, converted to pixels, as left and
     * right padding, and in portrait all padding is reset to 0; phones keep their layout padding.
     */
    fun adjustPadding() {
        if (DeviceUtil.isTablet(activity)) {
            val isPortrait = DeviceUtil.isPortrait(activity)
            if (!isPortrait) {
                val paddingInPX =
                    PixelUtil.getPXFromDIP(activity, 150f)
                binding.rootLayout.setPadding(paddingInPX, 0, paddingInPX, 0)
            } else {
                binding.rootLayout.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun onAboutItemClick(entry: SettingsEntry) {
        // The entry name travels as the "title" parameter of the target component's URI.
        val map = hashMapOf(Pair("title", entry.name))
        startComponent(ComponentUriUtil.buildComponentUri(entry.targetComponent, map))
    }

    override fun onStart() {
        super.onStart()
        // The check stops repeated onStart calls from registering twice. Registration lasts until
        // onDestroy, so events posted while the fragment is stopped are still received.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on the first display.
        AnalyticsUtil.logAnalyticsEventForLandingPages(AnalyticsConstants.NavigationItemType.ABOUT)
    }

    /**
     * Acts only on COURSE_FEEDBACK_SENT_SUCCESS events, and only while an activity is attached.
     */
    @Subscribe
    fun showSnackBar(snackBarBean: SnackBarBean) {
        if (activity != null) {
            val typeSuccess = SnackBarBean.Type.COURSE_FEEDBACK_SENT_SUCCESS
            if (snackBarBean.snackBarType == typeSuccess) {
                // The host activity is expected to be a NavigationActivity. Its bottom navigation
                // view is passed to the snack bar, with the activity's content view as the parent.
                val nActivity = activity as NavigationActivity?
                val navigationView = (nActivity as ComponentActivity<*>?)?.bottomNavigationView
                val activity = activity
                var parent: View? = null
                if (activity != null)
                    parent = activity.findViewById(android.R.id.content)
                BbKitSnackBar.showMessage(
                    activity, parent, getString(R.string.bbkit_snackbar_feedback_success_content),
                    navigationView, Gravity.CENTER
                )
            }
        }
    }
}
