/*
 * Shows a dialog where the user types the text from a captcha image and hands that text, with the
 * current captcha, to a registered listener. The captcha, phone and area code come in through
 * newInstance's arguments and are saved in onSaveInstanceState, so onCreate can restore them after
 * recreation. The change button requests a new phone code on a background thread, parses its
 * payload as a fresh captcha and reloads the image on the UI thread. The OK button and the
 * keyboard's done action both pass the typed text on and dismiss the dialog.
 */
package com.talderex.book.reader.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragmentCapatchaBinding
import com.talderex.book.reader.entity.account.JCaptcha
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.tracking.AccountEventTracker
import com.talderex.book.reader.repo.doubanAccountRepo
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.google.gson.reflect.TypeToken

class CaptchaFragment : BaseDialogFragment() {
    /**
     * Can be replaced by a refresh, so the listener receives whichever captcha is currently shown.
     */
    var captcha: JCaptcha? = null
    var phone: String? = null
    /**
     * Holds the value stored under the "code" key, which newInstance fills from its areaCode
     * parameter.
     */
    var code: String? = null

    var binding: FragmentCapatchaBinding? = null
    private var listener: OnClickCaptchaListener? = null
    private var mTextWatcher: TextWatcher? = null

    companion object {
        fun newInstance(captcha: JCaptcha?, phone: String?, areaCode: String?): CaptchaFragment {
            return CaptchaFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("captcha", captcha)
                    putString("phone", phone)
                    putString("code", areaCode)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On first creation the arguments must exist, as newInstance sets them; the !! throws
        // otherwise.
        if (null == savedInstanceState) {
            arguments!!.run {
                captcha = getParcelable("captcha")
                phone = getString("phone")
                code = getString("code")
            }
        } else {
            // After recreation the saved state is used instead of the arguments, so a captcha
            // refreshed earlier is kept rather than the original.
            savedInstanceState.run {
                captcha = getParcelable("captcha")
                phone = getString("phone")
                code = getString("code")
            }
        }
    }

    fun setOnClickCaptchaListener(listener: OnClickCaptchaListener?) {
        this.listener = listener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("captcha", captcha)
        outState.putString("phone", phone)
        outState.putString("code", code)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCapatchaBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this
        binding?.change?.setOnClickListener {
            doAsync({ t: Throwable? ->
                AccountEventTracker.error("captcha",
                        "failed to change reCAPTCHA image " + ExceptionUtils.getHumanReadableMessage(t))
            }) {
                // Requesting a new phone code returns a fresh captcha
                val response = doubanAccountRepo.requestPhoneCode(phone, code, null, null)
                // The dialog may have been dismissed while the request ran; in that case the
                // result is dropped.
                if (!isAdded) {
                    return@doAsync
                }
                // The payload is serialized back to JSON and parsed as JCaptcha; a null response
                // or a parse failure both give null.
                val captcha = response?.let { data ->
                    try {
                        JsonUtils.fromJson<JCaptcha>(JsonUtils.toJson(data.payload),
                                object : TypeToken<JCaptcha?>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                }
                // Only a captcha with both an id and an image URL replaces the current one;
                // otherwise the old captcha and image stay.
                if (captcha?.captchaId != null && captcha.catchaImageUrl != null) {
                    fragment.captcha = captcha
                    uiThread { ImageLoaderUtils.displayImage(fragment.captcha?.catchaImageUrl, binding?.image) }
                }
            }
            // Logged as soon as the button is tapped, before the background request finishes.
            AccountEventTracker.log("captcha", "change reCAPTCHA image")
        }
        ImageLoaderUtils.displayImage(captcha?.catchaImageUrl, binding?.image)
        binding?.ok?.setOnClickListener {
            if (listener != null) {
                listener?.onClickCaptcha(captcha, binding?.capatcha?.text.toString())
            }
            // The dialog closes whether or not a listener is set.
            dismiss()
            AccountEventTracker.log("captcha", "try reCAPTCHA solution")
        }
        binding?.close?.setOnClickListener {
            AccountEventTracker.log("captcha", "cancel reCAPTCHA")
            dismiss()
        }
        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (null != binding) {
                    // Keeps OK disabled while the field is empty once the user has typed.
                    binding?.ok?.isEnabled = s.isNotEmpty()
                }
            }
        }
        binding?.capatcha?.addTextChangedListener(mTextWatcher)
        binding?.root?.postDelayed({ Utils.showKeyBoard(binding?.capatcha) }, 100L)
        binding?.capatcha?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Unlike OK, the done action stays usable on an empty field, so it shows a toast
                // and consumes the action, leaving the dialog open.
                if (null != binding?.capatcha?.editableText && 0 == binding?.capatcha?.editableText?.length) {
                    ToastUtils.showToast(R.string.need_capatcha)
                    return@setOnEditorActionListener true
                }

                if (listener != null) {
                    listener?.onClickCaptcha(captcha, binding?.capatcha?.text.toString())
                }
                dismiss()
                return@setOnEditorActionListener true
            }
            // Actions other than done are not consumed and get their default handling.
            false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watcher that onViewCreated attached to the input field.
        binding?.capatcha?.removeTextChangedListener(mTextWatcher)
    }

    override fun getDialogWidthRatio() = 0.9f

    /**
     * Receives the captcha in use and the text typed by the user.
     */
    interface OnClickCaptchaListener {
        fun onClickCaptcha(captcha: JCaptcha?, solution: String)
    }
}
