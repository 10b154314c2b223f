/*
 * Returns a device identifier cached in SPUtils under the key deviceId_v3. On first use
 * getDeviceId generates it with JD.genDistinctId, stores it and returns it; after that it returns
 * the stored value. The private getMD5 hashes a string and uses bytesToHex to render the digest as
 * hex in the requested case.
 */
package com.drarovex.sdk.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.drarovex.auth.JD
import java.security.MessageDigest
import java.util.Locale

class DeviceIdUtils {

    /**
     * byte数组转成16进制
     * @param bytes
     * @param upperCase
     * @return
     */
    private fun bytesToHex(bytes: ByteArray, upperCase: Boolean): String {
        val md5str = StringBuffer()
        var digital: Int = 0
        for (i in bytes.indices) {
            digital = bytes[i].toInt()
            // Adding 256 maps a signed byte such as -16 to 240. Values below 16 get a leading "0",
            // so each byte yields exactly two hex digits.
            if (digital < 0) {
                digital += 256
            }
            if (digital < 16) {
                md5str.append("0")
            }
            md5str.append(Integer.toHexString(digital))
        }
        return if (upperCase) {
            //大写需要大写的MD5值
            md5str.toString().uppercase(Locale.getDefault())
        } else md5str.toString().lowercase(Locale.getDefault())
        //小写需要小写的MD5值
    }

    /**
     * 计算MD5
     * @param str
     * @param upperCase
     * @return
     */
    private fun getMD5(str: String, upperCase: Boolean): String {
        var digest = ""
        try {
            // Any exception leaves digest as the empty string, so the caller gets "" instead of an
            // exception.
            digest = bytesToHex(
                MessageDigest.getInstance("MD5")
                    .digest(str.toByteArray()), upperCase
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return digest
    }


    /**
     * 获取聚点id
     * @param context
     * @return
     */
    fun getDeviceId(context: Context?): String? {
        //===========生成聚点唯一设备id v3===========//
        if (SPUtils.getString(context, "deviceId_v3", "") == null || TextUtils.isEmpty(SPUtils.getString(context, "deviceId_v3", ""))) {
            val sbTmp = ""
            try {
                val deviceId = JD.genDistinctId()
                SPUtils.setString(context, "deviceId_v3", deviceId)
                return deviceId
            } catch (e: Exception) {
                Log.i("JuDianOpenApi", "聚典生成genDistinctId失败$e")
            }
            // When generation throws, nothing is stored and "" is returned, so the next call tries
            // to generate again.
            return sbTmp
        } else {
            return SPUtils.getString(context, "deviceId_v3", "")
        }
    }
}
