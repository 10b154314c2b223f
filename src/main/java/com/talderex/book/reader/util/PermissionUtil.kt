/*
 * Checks and requests Android runtime permissions for storage, media images, camera, notifications
 * and foreground media playback. The check methods compare ContextCompat.checkSelfPermission with
 * PERMISSION_GRANTED. On API levels older than the one that introduced a permission, they return
 * true. Request methods that take a callback first store it in BaseActivity.permissionCallback
 * under a private request code, then call ActivityCompat.requestPermissions, so the result can be
 * matched back to that code. On older levels they call the callback with true at once. The camera
 * flow shows an in-app bottom sheet and asks the system only after the user taps its allow button.
 */
package com.talderex.book.reader.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import permissions.dispatcher.PermissionRequest

object PermissionUtil {
    /**
     * Each request code keys both permissionCallback and the system result, so each one must be
     * distinct; a shared value would let one request's result reach another request's callback.
     */
    private const val REQUEST_CODE_PERMISSION_CAMERA = 10001
    private const val REQUEST_CODE_PERMISSION_NOTIFICATION = 10002
    private const val FOREGROUND_SERVICE_MEDIA_PLAYBACK = 10003

    /**
     * Returns true only when read storage is already granted. Otherwise it returns false at once
     * and either shows a toast, when the system says a rationale is due, or starts a system
     * request with code 0. This method does not report the outcome of that request.
     */
    @JvmStatic
    fun requestPermissionReadStorage(context: Activity): Boolean {
        var hasPermission = true

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            hasPermission = false

            if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ToastUtils.showToast(R.string.permission_read_storage)
            } else {
                // Request for permission
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    0
                )
            }
        }

        return hasPermission
    }


    fun checkPermissionCamera(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns without calling onResult when activity is not a BaseActivity, because the callback
     * map lives on BaseActivity. The system prompt appears only after allow is tapped in the
     * rationale sheet; deny reports false without asking the system.
     */
    fun requestPermissionCamera(activity: Activity, onResult: (Boolean) -> Unit) {
        if (activity !is BaseActivity) return
        showCameraRationaleDialog(activity) { isAllowed ->
            if (isAllowed) {
                // Registered before the request, so the callback is already in place whenever the
                // result arrives.
                activity.permissionCallback[REQUEST_CODE_PERMISSION_CAMERA] = onResult
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CODE_PERMISSION_CAMERA
                )
            } else {
                onResult(false)
            }
        }
    }

    /**
     * Puts the title, description and two buttons on an inner fragment, makes it the primary
     * fragment of a GeneralBottomFragment and shows it over activity. Each button reports its
     * choice first and then dismisses the sheet.
     */
    fun showCameraRationaleDialog(activity: Activity, onResult: (Boolean) -> Unit) {
        GeneralBottomInnerFragment().also {
            it.setTitle("豆瓣阅读申请获取相机权限")
            it.desc = "点击允许后，你可以拍摄用户头像、扫一扫登录豆瓣阅读网页，或登录墨水屏设备的豆瓣阅读App"
            it.addView("允许", GeneralBottomInnerFragment.ButtonType.Primary) {
                onResult(true)
                it.dismissBottomSheetFragment()
            }
            it.addView("拒绝", GeneralBottomInnerFragment.ButtonType.Secondary) {
                onResult(false)
                it.dismissBottomSheetFragment()
            }
            GeneralBottomFragment().setPrimaryFragment(it as BaseFragment).show(activity)
        }

    }


    /**
     * Uses the same sheet layout as the camera dialog, with storage wording. It only reports which
     * button was tapped and requests no permission itself.
     */
    fun showMediaDialog(activity: Activity, onResult: (Boolean) -> Unit) {
        GeneralBottomInnerFragment().also {
            it.setTitle("豆瓣阅读申请获取存储权限")
            it.desc = "豆瓣阅读想访问您的存储空间，用于读取/写入图片、文件等功能"
            it.addView("允许", GeneralBottomInnerFragment.ButtonType.Primary) {
                onResult(true)
                it.dismissBottomSheetFragment()
            }
            it.addView("拒绝", GeneralBottomInnerFragment.ButtonType.Secondary) {
                onResult(false)
                it.dismissBottomSheetFragment()
            }
            GeneralBottomFragment().setPrimaryFragment(it as BaseFragment).show(activity)
        }

    }

    fun checkPermissionReadMedia(activity: Activity): Boolean {
        // From API 33 (TIRAMISU), image access is checked through READ_MEDIA_IMAGES; earlier
        // releases check READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }

        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Confirmation dialog for a PermissionsDispatcher request, marked non-cancelable. OK continues
     * the pending request through proceed, and deny ends it through cancel.
     */
    fun showRationaleDialog(message: String, request: PermissionRequest) {
        AlertDialogFragment.Builder()
            .setPositiveButton(R.string.dialog_button_ok) { _, _ -> request.proceed() }
            .setNegativeButton(R.string.dialog_button_deny) { _, _ -> request.cancel() }
            .setCancelable(false)
            .setMessage(message)
            .create().show()
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier releases report
     * true.
     */
    fun checkPermissionNotification(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }


    /**
     * Overload in which the caller's launcher receives the result. Below API 33 nothing is
     * launched, so no result is delivered.
     */
    fun requestPermissionNotification(
        launcher: ActivityResultLauncher<String>,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * The callback is stored even below API 33, where it is then invoked with true straight away.
     */
    fun requestPermissionNotification(activity: BaseActivity, onResult: (Boolean) -> Unit) {
        activity.permissionCallback[REQUEST_CODE_PERMISSION_NOTIFICATION] = onResult
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE_PERMISSION_NOTIFICATION
            )
        } else {
            onResult(true)
        }
    }


    /**
     * Checks FOREGROUND_SERVICE_MEDIA_PLAYBACK from API 34 (UPSIDE_DOWN_CAKE) onward; lower levels
     * return true.
     */
    fun checkPermissionForegroundService(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    /**
     * On API 34 and later the request is sent for any activity, but onResult is registered only
     * when activity is a BaseActivity.
     */
    fun requestPermissionForegroundService(activity:Activity, onResult: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (activity is BaseActivity) activity.permissionCallback[FOREGROUND_SERVICE_MEDIA_PLAYBACK] = onResult
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK),
                FOREGROUND_SERVICE_MEDIA_PLAYBACK
            )

        } else {
            onResult(true)
        }
    }
}
