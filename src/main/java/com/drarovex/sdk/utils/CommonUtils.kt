/*
 * Helpers for a UTC timestamp string in a pattern the caller gives, and for an MD5 digest written
 * as lowercase hex. getSignValidString hashes the bytes and passes the digest to toHexString.
 */
package com.drarovex.sdk.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object CommonUtils {
    /**
     * 根据format获取时间
     */
    fun getDateToUTCString(format: String?): String {
        val currentTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
        println("currentTime  == $currentTime")
        val sdf = SimpleDateFormat(format)
        // The formatter's zone must also be UTC, because a Date is only an instant; without this
        // line the text would use the device's default zone.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(currentTime)
    }


    /**
     * 计算MD5并转为16进制字符串
     *
     * @param signStr
     * @return
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getSignValidString(signStr: ByteArray?): String? {
        val md: MessageDigest = MessageDigest.getInstance("MD5")
        md.update(signStr)
        return toHexString(md.digest())
    }


    fun toHexString(b: ByteArray?): String? {
        if (b == null) {
            return null
        }
        val sb = StringBuilder(b.size * 2)
        for (i in b.indices) {
            // Masking with 0xFF turns a signed byte such as -1 into 255 ("ff"). Single digits are
            // padded, so 10 becomes "a" and then "0a".
            val v: Int = b.get(i).toInt() and 0xFF
            val hv: String = Integer.toString(v, 16)
            if (hv.length == 1) {
                sb.append('0')
            }
            sb.append(hv)
        }
        return sb.toString()
    }
}
