/*
 * Drives a QR-code login screen through two LiveData fields. loadQrCode fetches a code in the
 * background and posts it to qrcode. check then polls that code's status on the IO dispatcher
 * inside viewModelScope. A confirmed status is posted to qrCodeStatus once and polling stops. A
 * failed request instead shows an expiry toast and loads a fresh code, and the caller must call
 * check again with the new code.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanModel : ViewModel() {
    val qrcode = MutableLiveData<ArkAccountManager.QrCode>()
    val qrCodeStatus = MutableLiveData<ArkAccountManager.QrCodeStatus>()
    fun loadQrCode() {
        // Any failure while fetching is shown as a toast, and nothing is posted.
        doAsync(this, onError = { ToastUtils.showToast(it) }) {
            val qrcode = ArkAccountManager.getQrCode()
            this@ScanModel.qrcode.postValue(qrcode)
        }
    }

    fun check(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Poll every 3 seconds until the code is confirmed; a failed request means it has expired
            while (true) {
                // runCatching turns a thrown request error into a failed Result, so the loop can
                // read it as expiry instead of crashing the coroutine.
                val status = runCatching {
                    ArkAccountManager.getQrCodeStatus(code)
                }

                val qrCodeStatus = status.getOrNull()
                if (qrCodeStatus?.confirmed == true) {
                    this@ScanModel.qrCodeStatus.postValue(qrCodeStatus)
                    break
                }
                // A successful but unconfirmed status, including a null confirmed flag, waits 3000
                // ms and polls again.
                if (status.isSuccess) {
                    delay(3000)
                } else {
                    ToastUtils.showToast("二维码已过期")
                    loadQrCode()
                    break
                }
            }
        }

    }

}
