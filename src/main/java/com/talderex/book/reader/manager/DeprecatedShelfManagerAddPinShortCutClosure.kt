/*
 * Creates a home-screen shortcut for a works once its cover image finishes loading, using the
 * loaded bitmap as the icon and DeprecatedShelfManager's shortcut intent as the target. Android O
 * and later go through the pin-shortcut API; older versions broadcast the legacy launcher install
 * intent. A success toast follows either branch.
 */
package com.talderex.book.reader.manager

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.content.pm.ShortcutInfoCompat
import android.support.v4.content.pm.ShortcutManagerCompat
import android.support.v4.graphics.drawable.IconCompat
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.entity.Works
import com.talderex.book.reader.util.ToastUtils
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

/**
 * Adds a launcher shortcut for the works once its cover is loaded.
 */
class DeprecatedShelfManagerAddPinShortCutClosure internal constructor(private val works: Works, private val worksId: Int) : SimpleImageLoadingListener() {
    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
        // Apply Pin shortcut for Android O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The shortcut id comes from works.id, while the launch intent uses the constructor's
            // worksId.
            val shortcutInfo = ShortcutInfoCompat.Builder(App.get(), works.id.toString())
                    .setShortLabel(works.title)
                    .setLongLabel(works.title)
                    .setIcon(IconCompat.createWithBitmap(loadedImage!!))
                    .setIntent(DeprecatedShelfManager.getShortcutIntent(worksId))
                    .build()
            // No callback is passed, so nothing learns whether the user accepted the pin.
            ShortcutManagerCompat.requestPinShortcut(App.get(), shortcutInfo, null)
        } else {
            val intent = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, DeprecatedShelfManager.getShortcutIntent(worksId))
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, works.title)
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, loadedImage)
            // Asks the launcher not to add a second shortcut with the same intent.
            intent.putExtra("duplicate", false)
            App.get().sendBroadcast(intent)
        }
        ToastUtils.showToast(R.string.toast_add_shortcut_succeed)
    }
}
