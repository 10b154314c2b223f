/*
 * Reads reading-time statistics and history from REST endpoints, uploads locally stored reading
 * sessions in batches, and works out reward stages from minutes read. flush moves sessions from
 * the local DAO to the server and then deletes them. readMoreReturnsMore turns two-week and total
 * minutes into the minutes left to the next stage plus a stage code. The readBonusCurrentLevel
 * overloads map a stage code to a level from 0 to 2, or to -1.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.constant.app
import com.talderex.book.reader.database.ReadingSessionDao
import com.talderex.book.reader.database.ReadingSessionDatabase
import com.talderex.book.reader.entity.ReadingSession
import com.talderex.book.reader.entity.ReadingTime
import com.talderex.book.reader.entity.ReadingTimeHistory
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import org.json.JSONObject

object ReadingTimeRepo :
    BaseManager<ReadingTime>("reading_time", ReadingTime::class.java) {

    /**
     * The database is opened only on first use.
     */
    private val readingSessionDao: ReadingSessionDao by lazy {
        ReadingSessionDatabase.getDatabase(app).readingSessionDao()
    }

    /**
     * Largest number of records sent in one upload request.
     */
    const val CHUNKED_AMOUNT = 50

    fun getAllReadingTime(): ReadingTime {
        return getRestClient().get(RequestParam.queryString().append("type", "all"))
    }

    /**
     * Each read of this property makes a network request.
     */
    val lastTwoWeeksReadingTime: ReadingTime
        @Throws(RestException::class)
        get() = getRestClient().get(RequestParam.queryString().append("type", "14days"))

    fun getLastWeekReadingTime(): ReadingTime {
        return getRestClient().get(RequestParam.queryString().append("type", "7days"))
    }

    fun uploadReadingRecords(records: List<ReadingSession>) {

        if (userRepo.isAnonymousUser) {
            Logger.i("drop anonymous user")
            return
        }

        // Drops zero-length sessions whose begin and end times are equal.
        val filtered = records.filter {
            val b = it.beginTime == it.endTime
            if (b) {
                Logger.ic("drop invalid record $it")
            }
            !b
        }

        if (filtered.isEmpty()) {
            Logger.ic("no valid record,return")
            return
        }

        // 120 valid records give batches of 50, 50 and 20, so three posts, each followed by an
        // analytics event that carries the request JSON.
        filtered.chunked(CHUNKED_AMOUNT).forEach {
            val requestParam = JsonRequestParam().append("records",
                it.map { item -> JsonUtils.toJsonObj(item) })
            this.post(requestParam)
            Analysis.sendEventWithExtra(
                "ReadingTimeRecordDelegate",
                null,
                JsonUtils.toJson(requestParam)
            )

        }
    }

    fun getReadingRecordHistory(): List<ReadingTimeHistory> {
        // The history sub-endpoint is called with version header 2; each top-level key of the
        // response becomes an entry's first field, which the list is then sorted by.
        val restClient = getRestClient().getSubClient("history", JSONObject::class.java)
        restClient.addHeader("X-Accept-Version", "2")
        // A null response gives an empty list.
        val jsonObj: JSONObject? = restClient.get(null)

        if (jsonObj != null) {
            val historyList = ArrayList<ReadingTimeHistory>()
            val it: Iterator<String> = jsonObj.keys()
            while (it.hasNext()) {
                val key = it.next()
                val normalDuration = jsonObj.getJSONObject(key).getInt("duration")
                val duration1 = jsonObj.getJSONObject(key).getInt("normal_duration")
                val duration2 = jsonObj.getJSONObject(key).getInt("text_to_speech_duration")
                historyList.add(ReadingTimeHistory(key, normalDuration, duration1, duration2))
            }
            // sort the reading record history
            if (historyList.size > 1) {
                historyList.sortBy { it.date }
            }
            return historyList
        }
        return emptyList()
    }

    fun flush() {
        //upload local
        try {
            if (readingSessionDao.getAllReadingSession().isNotEmpty()) {
                // The sessions are deleted once the upload returns, including when it returned
                // early for an anonymous user or no valid records; a RestException skips the
                // delete, so batches already posted are sent again on the next flush.
                uploadReadingRecords(readingSessionDao.getAllReadingSession())
                readingSessionDao.deleteAll()
            }
        } catch (re: RestException) {
            throw DataLoadException(re)
        }
    }

    /**
     * 查询还可以阅读，才能获得更多金豆子
     */
    fun readBonusCurrentLevel(twoWeeksTimeMin: Int, totalTimeMin: Int): Int {
        // Example: 20 two-week minutes and 100 total minutes take the first branch, giving code 5
        // and level 1; going over 90 or 3600 gives code 7 and level 0.
        return when (readMoreReturnsMore(twoWeeksTimeMin, totalTimeMin)[1]) {
            7 -> {
                0
            }
            5 -> {
                1
            }
            3 -> {
                2
            }
            else -> {
                -1
            }
        }
    }

    /**
     * 以阅读时长入参
     *
     * return inArray[0] is the time (min) left to read to reach the next stage
     * return inArray[1] is more returns and more gold bean
     *
     */
    fun readMoreReturnsMore(twoWeeksTimeMin: Int, totalTimeMin: Int): IntArray {

        // For (10, 700), the total falls in 600..3600, so the result is [min(81, 2901), 5] = [81,
        // 5]; for (5, 50), it is [min(10, 550), 3] = [10, 3].
        if (twoWeeksTimeMin <= 90 &&
            totalTimeMin <= 3600
        ) {

            return if (twoWeeksTimeMin in 15..90 ||
                totalTimeMin in 600..3600) {
                // 再读XX分钟可以领取下一阶段的奖励
                intArrayOf(
                    Math.min(91 - twoWeeksTimeMin, 3601 - totalTimeMin),
                    5
                )
            } else if (twoWeeksTimeMin in 3 until 15 ||
                totalTimeMin in 120 until 600) {
                // 再读XX分钟可以领取下一阶段的奖励
                intArrayOf(
                    Math.min(15 - twoWeeksTimeMin, 600 - totalTimeMin),
                    3
                )

            } else if (twoWeeksTimeMin in 0 until 3 ||
                totalTimeMin in 0 until 120) {
                // 再读XX分钟可以领取下一阶段的奖励
                intArrayOf(
                    Math.min(3 - twoWeeksTimeMin, 120 - totalTimeMin),
                    1
                )
            } else {
                // Reached only when both inputs are negative, since non-negative values within the
                // limits always fall into one of the three ranges above.
                intArrayOf(
                    -1,
                    -1
                )
            }

        } else {
            // Either count above its limit returns [-1, 7].
            return intArrayOf(
                -1,
                7
            )
        }
    }

    /**
     * 查询还可以阅读，才能获得更多金豆子
     */
    fun readBonusCurrentLevel(ticket: Int): Int {
        // Unlike the overload above, code 5 maps to 0 here, 6 also maps to 0, and 7 maps to -1.
        return when (ticket) {
            6, 5 -> {
                0
            }
            3 -> {
                1
            }
            1 -> {
                2
            }
            else -> {
                -1
            }
        }
    }
}
