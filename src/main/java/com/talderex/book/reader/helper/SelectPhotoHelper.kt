/*
 * Gets images from the camera or the gallery and passes them to an OnPhotoSelectedListener. A
 * popup menu (this class is its click listener), a bottom sheet fragment or direct calls start
 * each path. Each path then launches an intent or picker through PageOpenHelper, whose result
 * callback wraps what comes back in an ImageResourceHelper or a Uri list. The camera paths check
 * the camera permission first and request it when it is missing. useNewPicker switches
 * single-image gallery picks to ImagePickerFragment.
 */
package com.talderex.book.reader.helper

import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.fragment.EditAvatarBottomFragment
import com.talderex.book.reader.fragment.ImagePickerFragment
import com.talderex.book.reader.util.PermissionUtil
import com.talderex.book.reader.util.ToastUtils

class SelectPhotoHelper(private val mHelper: PageOpenHelper, private val mListener: OnPhotoSelectedListener?) : androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    /**
     * Read on each selectPhotoFromGallery() call, so it can be changed between calls.
     */
    var useNewPicker = false
    interface OnPhotoSelectedListener {
        fun onPhotoSelected(helper: ImageResourceHelper)
        fun onPhotosSelected(uris: List<Uri>) {}
    }

    fun openSelectMenu(clickedView: View) {
        val menu = androidx.appcompat.widget.PopupMenu(clickedView.context, clickedView)
        // E-ink devices get a different menu resource.
        if (App.get().isEInkManufactur) {
            menu.inflate(R.menu.edit_avatar_eink)
        } else {
            menu.inflate(R.menu.edit_avatar)
        }
        menu.setOnMenuItemClickListener(this)
        menu.show()
    }

    fun openSelectFragment() {
        EditAvatarBottomFragment(
                {checkTakePhotoFromCamera()},
                {selectPhotoFromGallery()},
        ).show(mHelper.activity?:return)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Unknown item ids do nothing; false is returned for every item, handled or not.
        when (item.itemId) {
            R.id.action_select_photo -> selectPhotoFromGallery()

            // Same permission flow as checkTakePhotoFromCamera(), except that a missing activity
            // returns false from the click handler.
            R.id.action_take_photo -> if (PermissionUtil.checkPermissionCamera(mHelper.context)) {
                takePhotoFromCamera()
            } else {
                val activity = mHelper.activity
                if (activity == null) {
                    Logger.e(NullPointerException("activity in PageOpenHelper is null"))
                    return false
                }
                PermissionUtil.requestPermissionCamera(activity) { isGranted ->
                    if (isGranted) {
                        takePhotoFromCamera()
                    } else {
                        ToastUtils.showToast(R.string.permission_camera)
                    }
                }
            }
        }
        return false
    }

    fun takePhotoFromCamera() {
        //启动系统相机
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The listener is checked only when the result arrives; with no listener the result is
        // dropped.
        mHelper.onResult { it ->
            if (mListener != null) {
                // Without an output Uri in the intent, the camera returns only a small Bitmap
                // under "data". A missing or non-Bitmap value becomes null here, and that null is
                // still wrapped and delivered.
                val photo = it.extras?.get("data") as? Bitmap?
                val helper = ImageResourceHelper.from(photo)
                mListener.onPhotoSelected(helper)
            }
        }.open(intent)
    }

    fun checkTakePhotoFromCamera() {
        if (PermissionUtil.checkPermissionCamera(mHelper.context)) {
            takePhotoFromCamera()
        } else {
            val activity = mHelper.activity
            if (activity == null) {
                Logger.e(NullPointerException("activity in PageOpenHelper is null"))
                return
            }
            PermissionUtil.requestPermissionCamera(activity) { isGranted ->
                if (isGranted) {
                    takePhotoFromCamera()
                } else {
                    ToastUtils.showToast(R.string.permission_camera)
                }
            }
        }
    }

    fun selectPhotoFromGallery() {
        if (useNewPicker) {
            pickImg()
        } else {
            //发起系统自带的图库
            var intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            mHelper.onResult { it ->
                val uri = it.data
                if (mListener != null) {
                    val helper = ImageResourceHelper.from(uri)
                    mListener.onPhotoSelected(helper)
                }
            }.open(intent)
        }
    }


    fun pickImg(){
        ImagePickerFragment({
            // This path delivers through the fragment's own callback instead of mHelper.onResult.
            mListener?.onPhotoSelected(ImageResourceHelper.from(it))
        }).showAsActivity(mHelper)
    }

    fun selectPhotoFromGallery(isMultiple: Boolean) {
        //发起系统自带的图库
        var intent = Intent(if (isMultiple) Intent.ACTION_GET_CONTENT else Intent.ACTION_PICK)
        intent.type = "image/*"
        if(isMultiple){
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        mHelper.onResult { it ->
//            当允许用户选中多个文件时（EXTRA_ALLOW_MULTIPLE 为true时，返回 ClipData 而不是 Uri ）
            val clipData:ClipData? = it.clipData
            val imgList = mutableListOf<Uri>()
            // Example: picking three images gives itemCount 3 and a list of three Uris. A single
            // pick may come only in data, which is handled below.
            if (clipData != null) {
                val count = clipData.itemCount
                for (i in 0 until count) {
                    val item = clipData.getItemAt(i)
                    val uri = item.uri
                    imgList.add(uri)
                }
            } else {
                val uri = it.data
                if(uri!=null){
                    imgList.add(uri)
                }
            }
            // If nothing came back, the listener still gets a call, with an empty list.
            if (mListener != null) {
                mListener.onPhotosSelected(imgList)
            }
        }.open(intent)
    }
    
    companion object {
        private val TAG = "SelectPhotoHelper"
    }
}
