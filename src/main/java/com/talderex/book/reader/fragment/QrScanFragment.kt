/*
 * Scans QR codes with the back camera and routes each decoded text by its URI. onViewCreated
 * builds a decoder limited to QR hints and registers the fragment as the scan callback. It starts
 * the camera once permission is held or granted, and a denial shows a toast and closes the page.
 * onScanResultCallback checks the network, then the kind of link: some account-domain links open a
 * logout dialog guarded by alertShowing, other accepted links open QrLoginWebFragment, and
 * anything else resumes scanning.
 */
package com.talderex.book.reader.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragQrScanBinding
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.helper.LogoutHelper
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.PermissionUtil
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.UriUtils
import com.talderex.book.reader.util.Utils
import com.google.zxing.Result
import com.king.zxing.config.CameraConfig
import com.king.zxing.CameraScan
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.DefaultCameraScan
import permissions.dispatcher.PermissionRequest
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.king.zxing.util.LogUtils

class QrScanFragment : BaseFragment(R.layout.frag_qr_scan), CameraScan.OnScanResultCallback, TrackablePage {
    private val binding: FragQrScanBinding by viewBindingFragment(FragQrScanBinding::bind)
    private var cameraScan: CameraScan? = null
    /**
     * Keeps repeated decodes of the same code from stacking logout dialogs; it goes back to false
     * only when the dialog is cancelled.
     */
    private var alertShowing = false

    init {
        // Set in init, so the interceptor is attached before any lifecycle callback of this
        // instance runs; library logging is switched off here too.
        setShowInterceptor(ForcedLoginInterceptor())
        LogUtils.setShowLog(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("扫一扫")
        // 构造解码配置
        val config = DecodeConfig().apply {
            hints = DecodeFormatManager.QR_CODE_HINTS
        }
        cameraScan = DefaultCameraScan(this, binding.preview).apply {
            setOnScanResultCallback(this@QrScanFragment)
            setCameraConfig(object : CameraConfig() {
                // The passed builder is ignored: a fresh selector always requires the back-facing
                // lens.
                override fun options(builder: CameraSelector.Builder): CameraSelector {
                    return CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
                }
            })
            // 是否播放扫描提示音
            setPlayBeep(true)
            // 设置自定义解码器
            setAnalyzer(MultiFormatAnalyzer(config))
        }
        // With permission already held the camera starts at once; otherwise the request callback
        // starts it or takes the denial path. Nothing is requested if the fragment has no
        // activity.
        if (PermissionUtil.checkPermissionCamera(requireActivity())) {
            cameraScan?.startCamera()
        } else {
            activity?.let {
                PermissionUtil.requestPermissionCamera(it) { granted ->
                    if (granted) {
                        cameraScan?.startCamera()
                    } else {
                        onCameraDenied()
                    }
                }
            }
        }
    }

    fun onCameraDenied(){
        ToastUtils.showToast(R.string.permission_camera)
        // Denial closes the page, since the scanner has no use without the camera.
        finish()
    }

    /** The camera permission is held: the preview starts scanning. */
    fun showCamera() {
        cameraScan?.startCamera()
    }

    /** Asked again after an earlier denial: the request goes ahead. */
    fun onRationalForCamera(request: PermissionRequest) {
        request.proceed()
    }

    fun onCameraNeverAskAgain() {
        onCameraDenied()
    }

    override fun onDestroy() {
        // The scanner is released before the base teardown runs.
        cameraScan?.release()
        super.onDestroy()
    }

    /**
     * Every path returns true. Without a network the result is dropped before any parsing, and no
     * analytics event is sent.
     */
    override fun onScanResultCallback(result: Result?): Boolean {
        if (!Utils.isNetworkAvailable()) {
            ToastUtils.showToast("请检查网络连接")
            return true
        }

        result?.let {
            val uri = Uri.parse(it.text)
            if (UriUtils.isAppUri(uri) || UriUtils.isPublicUri(uri) || UriUtils.isUriInArkAccountDomain(uri)) {
                // When userRepo reports true for this user, an account-domain link opens the
                // logout dialog instead of the login page.
                if (userRepo.isDoubanUser() && UriUtils.isUriInArkAccountDomain(uri)) {
                    if (!alertShowing) {
                        QrLogoutDialog {
                            // Reset only for a cancelled dialog, so the next scan can prompt
                            // again.
                            if (it) {
                                LogoutHelper(activity).logout()
                            } else {
                                alertShowing = false
                            }
                        }.show(this)
                        // Set after show, so results that arrive while the dialog is open go
                        // straight to the return; after a confirmed logout it stays true.
                        alertShowing = true
                    }
                    return true

                } else {
                    if (UriUtils.isInDoubanDomain(result.text) && !userRepo.isDoubanUser()) {
                        ToastUtils.showToast("不支持的二维码")
                        return true
                    }
                    // Analysis stops before the login page opens, so no further result arrives
                    // while this fragment finishes.
                    cameraScan?.setAnalyzeImage(false)
                    QrLoginWebFragment().withArguments(
                        "key_url" to "${result.text}"
                    ).showAsActivity(this)
                    finish()
                }

            } else {
                // 重新扫描
                cameraScan?.setAnalyzeImage(true)
                ToastUtils.showToast("不支持的二维码")
            }
            // Sent for accepted and rejected codes alike, but not on the dialog or
            // unsupported-domain paths, which return early.
            Analysis.sendEvent("scan_code")
        }

        return true
    }

    override fun onScanResultFailure() {}

    override fun getPageInfo(): PageInfo = Page.Scan()
}
