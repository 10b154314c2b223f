/*
 * Generic serializable envelope for a server reply holding a message, an error code, a payload and
 * a success flag; code is reached only through getErrCode and setErroCode.
 */
package com.drarovex.sdk.network

import java.io.Serializable

class BaseResponse<T> : Serializable {
    var message: String? = null
    private var code: Int? = null
    var data: T? = null
    @get:JvmName("isResult")
    var result: Boolean = false

    fun getErrCode(): Int? {
        return code
    }

    fun setErroCode(erroCode: Int?) {
        code = erroCode
    }

    override fun toString(): String {
        return "BaseResponse{, message='$message', code=$code, data=$data, result=$result}"
    }
}
