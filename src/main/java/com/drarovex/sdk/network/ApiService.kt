package com.drarovex.sdk.network

import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface ApiService {
    /**
     * 获取图书列表
     * @param headerParams 请求头参数
     * @return 图书列表JSON对象
     */
    @GET(ApiAddress.BOOKS) //表示这是一个GET请求
    suspend fun getBookList(
        @HeaderMap headerParams: Map<String, String> //定义请求头参数集合
    ): JsonObject //返回类型为JsonObject

    /**
     * 根据图书检索某个字词
     * @param url 请求的API路径
     * @param headerParams 请求头参数
     * @return 搜索结果对象
     */
    @GET
    suspend fun getWordByBook(
        @Url url: String, //动态URL路径
        @HeaderMap headerParams: Map<String, String> //定义请求头参数集合
    ): Any

    /**
     * 获取字词信息
     * @param url 请求的API路径
     * @param headerParams 请求头参数
     * @return 搜索结果对象
     */
    @GET
    suspend fun getWord(
        @Url url: String, //动态URL路径
        @HeaderMap headerParams: Map<String, String> //定义请求头参数集合
    ): Any

    /**
     * 全文检索
     * @param url 请求的API路径
     * @param headerParams 请求头参数
     * @return 搜索结果的JSON对象
     */
    @GET
    suspend fun getSearchContent(
        @Url url: String, //动态URL路径
        @HeaderMap headerParams: Map<String, String> //定义请求头参数集合
    ): JsonObject //返回类型为JsonObject

    /**
     * 汉英查询
     * @param url 请求的API路径
     * @param headerParams 请求头参数
     * @return 搜索结果对象
     */
    @GET
    suspend fun getWordCHtoEN(
        @Url url: String, //动态URL路径
        @HeaderMap headerParams: Map<String, String> //定义请求头参数集合
    ): Any

    /**
     * 英汉查询
     * @param url 请求的API路径
     * @param headerParams 请求头参数
     * @return 搜索结果对象
     */
    @GET
    suspend fun getWordENtoCH(
        @Url url: String, //动态URL路径
        @HeaderMap headerParams: Map<String, String> //定义请求头参数集合
    ): Any

    /**
     * 诗词查询
     * @param url 请求的API路径
     * @param headerParams 请求头参数
     * @return 查询结果的JSON对象
     */
    @GET
    suspend fun getPoetry(
        @Url url: String, //动态URL路径
        @HeaderMap headerParams: Map<String, String> //定义请求头参数集合
    ): JsonObject //返回类型为JsonObject

    /**
     * 诗词搜索
     * @param url 请求的API路径
     * @param headerParams 请求头参数
     * @return 搜索结果对象
     */
    @GET
    suspend fun searchPoetry(
        @Url url: String, //动态URL路径
        @HeaderMap headerParams: Map<String, String> //定义请求头参数集合
    ): Any

    /**
     * 诗词分类标签查询
     * @param url 请求的API路径
     * @param headerParams 请求头参数
     * @return 对象
     */
    @GET
    suspend fun getPoetryTags(
        @Url url: String, //动态URL路径
        @HeaderMap headerParams: Map<String, String> //定义请求头参数集合
    ): Any

    /**
     * 诗词详情
     * @param url 请求的API路径
     * @param headerParams 请求头参数
     * @return 对象
     */
    @GET
    suspend fun getPoetryExplain(
        @Url url: String, //动态URL路径
        @HeaderMap headerParams: Map<String, String> //定义请求头参数集合
    ): Any

    /**
     * 诗词赏析
     * @param url 请求的API路径
     * @param headerParams 请求头参数
     * @return 对象
     */
    @GET
    suspend fun getPoetryAppreciation(
        @Url url: String, //动态URL路径
        @HeaderMap headerParams: Map<String, String> //定义请求头参数集合
    ): Any


    /**
     * 诗词作者查询
     * @param url 请求的API路径
     * @param headerParams 请求头参数
     * @return 对象
     */
    @GET
    suspend fun searchPoet(
        @Url url: String, //动态URL路径
        @HeaderMap headerParams: Map<String, String> //定义请求头参数集合
    ): Any


    /**
     * 诗人详情
     * @param url 请求的API路径
     * @param headerParams 请求头参数
     * @return 对象
     */
    @GET
    suspend fun getPoet(
        @Url url: String, //动态URL路径
        @HeaderMap headerParams: Map<String, String> //定义请求头参数集合
    ): Any

    /**
     * 古今地名查询
     * @param url 请求的API路径
     * @param headerParams 请求头参数
     * @return 对象
     */
    @GET
    suspend fun getAncientAndModernPlace(
        @Url url: String, //动态URL路径
        @HeaderMap headerParams: Map<String, String> //定义请求头参数集合
    ): Any

    /**
     * 历史纪年查询
     * @param url 请求的API路径
     * @param headerParams 请求头参数
     * @return 对象
     */
    @GET
    suspend fun getHistoricalChronology(
        @Url url: String, //动态URL路径
        @HeaderMap headerParams: Map<String, String> //定义请求头参数集合
    ): Any
}
