/*
 * Debug screen for choosing where API and web requests go (the default host, a local pre port or a
 * mock host) and for a few debug switches, all kept in the app's Pref store. onViewCreated
 * restores the saved choices into the radio buttons and fields, while the switches write their
 * values as soon as they change. The confirm menu item runs saveConfig, which turns the checked
 * radio buttons into mode numbers and host values, then closes the task's activities and kills the
 * process. Load and save share one mapping: mode 0 is the default host, 1 is pre and 2 is mock.
 */
package com.talderex.book.reader.fragment

import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.Host
import com.talderex.book.reader.databinding.FragApiDebugBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.UriUtils
import kotlin.system.exitProcess

class ApiDebugFragment: BaseFragment(R.layout.frag_api_debug) {
    private val binding: FragApiDebugBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragApiDebugBinding.bind(fragment.requireView())
    }

    init {
        title = "输入 pre 调试端口"
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.confirm, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)


        // Stored 1 checks pre and 2 checks mock; 0 and any other value fall back to the default
        // button.
        when (Pref.ofApp().getInt("app_debug_api_mode", 0)) {
            1 -> {
                binding.apiPre.isChecked = true
            }
            2 -> {
                binding.apiMock.isChecked = true
            }
            else -> {
                binding.apiDouban.isChecked = true
            }
        }

        // The field is filled only for a positive port, so a stored 0 leaves it empty rather than
        // showing "0".
        if (Pref.ofApp().getInt("app_debug_dae_port", 0) > 0) {
            binding.etApiPre.setText("${Pref.ofApp().getInt("app_debug_dae_port", 0)}", TextView.BufferType.EDITABLE)
        }
        binding.etApiMock.setText(Pref.ofApp().getString("app_debug_mock_host", ""))

        when (Pref.ofApp().getInt("app_debug_web_mode", 0)) {
            1 -> {
                binding.webPre.isChecked = true
            }
            2 -> {
                binding.webMock.isChecked = true
            }
            else -> {
                binding.webDouban.isChecked = true
            }
        }

        // The web pref holds a whole host rather than a port, so the port is read back out of it;
        // a positive result means a pre host was saved.
        val pre = UriUtils.getDaePrePort(Pref.ofApp().getString("app_debug_web_host", ""))
        if (pre > 0) {
            binding.etWebPre.setText("$pre", TextView.BufferType.EDITABLE)
        } else {
            // Otherwise the host goes into the mock field only if it lies outside the reader
            // domain, so a saved default web host is not shown as a mock host.
            if (!UriUtils.isInReaderDomain(Uri.parse(Pref.ofApp().getString("app_debug_web_host", "")))){
                binding.etWebMock.setText(Pref.ofApp().getString("app_debug_web_host", ""))
            }
        }

        val isInOffice = Pref.ofApp().getBoolean("app_debug_in_office", false)
        binding.inOffice.isChecked = isInOffice

        // Only an exact match with this host shows as checked; an empty or different value leaves
        // the switch off.
        val isDebugNOAHApiHost =
            Pref.ofApp().getString("app_NOAH_host", "") == "accounts.playground.app.example"

        binding.debugNoahApi.isChecked = isDebugNOAHApiHost

        // Listeners are attached after the initial isChecked values are set, so restoring the
        // screen writes nothing back.
        binding.inOffice.setOnCheckedChangeListener { _, createsOn ->
            Pref.ofApp().set("app_debug_in_office", createsOn)
        }

        // Turning this switch off writes the other fixed host rather than clearing the key.
        binding.debugNoahApi.setOnCheckedChangeListener { _, isDebugNOAHApiHost ->
            if (isDebugNOAHApiHost) {
                Pref.ofApp().set("app_NOAH_host", "accounts.playground.app.example")
            } else {
                Pref.ofApp().set("app_NOAH_host", "accounts.app.example")
            }
        }

        val isDebugDoubanApi = Pref.ofApp().getBoolean("app_debug_douban_api", false)
        binding.debugDoubanApi.isChecked = isDebugDoubanApi
        binding.debugDoubanApi.setOnCheckedChangeListener { _, onOff ->
            Pref.ofApp().set("app_debug_douban_api", onOff)
        }
    }

    private fun saveConfig() {
        // The mock flag is cleared first so that only the mock branch turns it back on.
        Pref.ofApp().set("app_debug_mock_on", false)
        when (binding.apiGroup.checkedChildId) {
            R.id.api_douban -> {
                // Resetting the port to 0 leaves the pre field empty the next time the screen
                // opens.
                Pref.ofApp().set("app_debug_dae_port", 0)
                Pref.ofApp().set("app_api_host", Host.defaultHost)
                Pref.ofApp().set("app_debug_api_mode", 0)
            }
            R.id.api_mock -> {
                // The Editable is turned into a String by the template and trimmed before storing.
                Pref.ofApp().set("app_debug_mock_host", "${binding.etApiMock.text}".trim())
                Pref.ofApp().set("app_debug_api_mode", 2)
                Pref.ofApp().set("app_debug_mock_on", true)
            }
            R.id.api_pre -> {
                // An empty or non-numeric field gives port 0.
                val port = if (TextUtils.isEmpty(binding.etApiPre.text)) 0 else binding.etApiPre.text.toString().toIntOrNull() ?: 0
                Pref.ofApp().set("app_debug_dae_port", port)
                Pref.ofApp().set("app_api_host", Host.getDebugHost(port))
                Pref.ofApp().set("app_debug_api_mode", 1)
            }
        }

        when (binding.webGroup.checkedChildId) {
            R.id.web_douban -> {
                Pref.ofApp().set("app_debug_web_host", Host.defaultWebHost)
                Pref.ofApp().set("app_debug_web_mode", 0)
            }
            R.id.web_mock -> {
                // All three web branches write the same host key; onViewCreated tells them apart
                // by port and by domain.
                Pref.ofApp().set("app_debug_web_host", "${binding.etWebMock.text}".trim())
                Pref.ofApp().set("app_debug_web_mode", 2)
            }
            R.id.web_pre -> {
                // For example, "8080" gives port 8080, while "" or "abc" gives 0, which is still
                // passed to getDebugHost.
                val port = if (TextUtils.isEmpty(binding.etWebPre.text)) 0 else binding.etWebPre.text.toString().toIntOrNull() ?: 0
                Pref.ofApp().set("app_debug_web_host", Host.getDebugHost(port))
                Pref.ofApp().set("app_debug_web_mode", 1)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Saving comes first because the process is killed half a second later.
        saveConfig()
        activity?.finishAffinity()
        // Restart the process so the saved hosts are picked up
        postDelayed({
            // exitProcess(0) is reached only if killProcess returns.
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }, 500L)
        // Every selected item is treated as confirm and reported as handled.
        return true
    }
}
