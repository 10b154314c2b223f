/*
 * Builds Retrofit service implementations over an OkHttpClient that retries failed connections,
 * uses one shared timeout for connect, write and read, and runs RemoveUAInterceptor at network
 * level. The companion holds a lazily created singleton and the timeout in seconds. Because every
 * create call builds a new client, a change made through setRequestTimeOut only affects services
 * obtained afterwards.
 */
package com.drarovex.sdk.network

import com.drarovex.sdk.network.interceptor.RemoveUAInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BaseNetworkApi {
    // 创建 Retrofit 服务接口实例的方法
    private fun <T> create(interfaceServer: Class<T>?): T {
        // 创建一个 Retrofit.Builder，并设置基础 URL 和 GsonConverterFactory
        val builder = Retrofit.Builder()
            .baseUrl("https://api.dict-service.example")
            .addConverterFactory(GsonConverterFactory.create())

        // 创建 OkHttpClient 实例
        val okHttpClient = getOkHttpClient()
        // 将 OkHttpClient 设置到 Retrofit.Builder 中
        val retrofit = builder.client(okHttpClient).build()

        // 检查接口服务类是否为空
        if (interfaceServer == null) {
            throw RuntimeException("The Api InterfaceServer is null!")
        }
        // 创建并返回接口实例
        return retrofit.create(interfaceServer)
    }

    // 获取 OkHttpClient 实例的方法
    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .retryOnConnectionFailure(true) // 设置连接失败时重试
            .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS) // 设置连接超时时间
            .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS) // 设置写入超时时间
            .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS) // 设置读取超时时间
            .addNetworkInterceptor(RemoveUAInterceptor()) // 添加网络拦截器
            .build()
    }

    // 获取默认的 Retrofit 服务的公共方法
    fun <T> getDefault(interfaceServer: Class<T>): T {
        // Each call builds a fresh Retrofit and OkHttpClient, and nothing is cached between calls.
        return create(interfaceServer)
    }

    // 获取特定服务的公共方法
    fun <T> getService(service: Class<T>): T {
        // Calls create on the singleton held in mRetrofit, so instance must have been read first,
        // otherwise the !! throws NullPointerException.
        return mRetrofit!!.create(service)
    }

    // 设置请求超时时间的方法
    fun setRequestTimeOut(requestTime: Long): Long {
        // Non-positive values are ignored and the current timeout is returned; for example, 2
        // becomes 3, 0 leaves 15 and 20 sets 20.
        if (requestTime > 0) {
            // 如果请求时间小于3秒，设置为最小3秒
            if (requestTime < 3) {
                DEFAULT_TIME_OUT = 3
            } else {
                // 设置为指定的请求时间
                DEFAULT_TIME_OUT = requestTime
            }
        }
        return DEFAULT_TIME_OUT
    }

    companion object {
        var mRetrofit: BaseNetworkApi? = null // BaseNetworkApi 的单例实例
        private var DEFAULT_TIME_OUT = 15L // 默认超时时间（秒）

        val instance: BaseNetworkApi
            // 提供单例实例的方法
            get() {
                if (mRetrofit == null) {
                    // 同步块中创建实例
                    synchronized(BaseNetworkApi::class.java) {
                        mRetrofit = BaseNetworkApi()
                    }
                }
                return mRetrofit!!
            }
    }

    private fun log(msg: Any?) {
        println("[${Thread.currentThread().name}] $msg")
    }
}
