package com.talderex.book.reader.repo.sync

import com.talderex.book.reader.database.PendingRequestDao
import com.talderex.book.reader.network.client.StringClient
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.RequestParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.IOException

/**
 * Keeps the writes that could not reach the server ([PendingRequest]) and sends them again, one
 * at a time, until none is left.
 */
class PendingRequestManager(val dao: PendingRequestDao) {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val mConsumer = Consumer()

    /**
     * Sends one request. Once the server has answered it (taken or refused) the request may be
     * removed; when the network fails again it stays with one more try counted, and the pass ends.
     */
    inner class Consumer {
        fun consume(pendingRequest: PendingRequest, onConsumed: () -> Unit) {
            try {
                val client = StringClient(pendingRequest.uri)
                val params = RequestParam.json().apply {
                    pendingRequest.body?.let { body -> JSONObject(body).let { json -> json.keys().forEach { append(it, json.get(it)) } } }
                }
                when (pendingRequest.method) {
                    "POST" -> client.post(params)
                    "PUT" -> client.put(params)
                    "DELETE" -> client.delete(params)
                    else -> client.get(params)
                }
            } catch (e: RestException) {
                if (e.cause is IOException) {
                    pendingRequest.retryCount++
                    scope.launch(block = PendingRequestManagerMConsumerConsumeClosure1x2(this@PendingRequestManager, pendingRequest))
                    throw e
                }
            }
            onConsumed()
        }
    }

    fun performRequestList(callback: (() -> Unit)?, queryPendingRequests: suspend () -> List<PendingRequest>): Job =
        scope.launch(block = PendingRequestManagerPerformRequestListClosure(callback, queryPendingRequests, this))
}
