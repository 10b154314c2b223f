/*
 * Keeps one process-wide MQTT connection to a broker and publishes JSON events to a topic read
 * from a persisted cache. connect() loads the cached topic on a background thread, then on the UI
 * thread fills in the connect options and starts an asynchronous connect whose outcome is only
 * logged. publishEvent builds or decorates a JSONObject and passes it to publish(). publish()
 * silently drops the event unless the client is connected and a topic is known, and otherwise adds
 * user and tab fields before sending. The network receiver calls connect() again when the network
 * is available and the client is disconnected.
 */
package com.talderex.book.reader.helper

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.tab.HomeFragment
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.HidingUtil
import com.talderex.book.reader.util.Utils
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
object MqttHelper {
    /**
     * Stays empty until connect() finds a cached topic, and publish() drops every event while it
     * is empty.
     */
    private var topic = ""
    private const val username = "app-client"
    private const val host = "tcp://mqtt-broker.example"
    private val manager = object : BaseManager<Topic>("misc/mqtt", Topic::class.java) {}

    data class Topic(val topic: String?) : Identifiable {
        /**
         * The id is the whole data object, so two Topic values holding the same string count as
         * one cache entry.
         */
        override val id: Any get() = this
    }

    private val client by lazy {
        // Created on first access, with the user id at that moment as the MQTT client id.
        MqttAndroidClient(App.get(), host, userRepo.userId.toString())
    }
    private val ops by lazy {
        MqttConnectOptions()
    }

    private val netWorkStateReceiver by lazy {
        NetWorkStateReceiver()
    }

    private val listener by lazy {
        object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                Logger.d("MQTT:conneecton_Success" + asyncActionToken)

            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                Logger.d("MQTT:connect_onFailure" + asyncActionToken + exception)

            }
        }
    }

    fun connect() {
        if (client.isConnected) {
            return
        }
        doAsync {
            // Runs on a background thread. A null result, or a null topic inside it, leaves the
            // current topic unchanged.
            val topic = manager.get()
            uiThread {
                topic?.topic?.let {
                    MqttHelper.topic = it
                }
                ops.password = HidingUtil.getInstance().unhide("RShrASwBFBJQFE9FfgpdNQF6").toCharArray()
                ops.userName = username
                // Lets the library restore the link after a drop without another connect() call.
                ops.isAutomaticReconnect = true
                try {
                    // Success or failure arrives in listener, which only logs it. Exceptions
                    // thrown synchronously here are discarded.
                    client.connect(ops, App.get(), listener)
                } catch (e: Exception) {
                }
            }
        }

    }

    fun publishEvent(event: String, action: String, data: JSONObject) {
        // Changes the caller's object, and these keys replace any keys of the same name already in
        // it.
        data.put("event_name", event)
        data.put("action", action)
        publish(data)
    }

    fun publishEvent(event: String, action: String, data: Map<String, Any?>) {
        val json = JSONObject()
        data.keys.forEach { key ->
            try {
                // Null values are left out, so mapOf("a" to 1, "b" to null) becomes {"a":1}.
                if (data[key] != null) {
                    json.put(key, data[key])
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        publishEvent(event, action, json)
    }

    private fun publish(data: JSONObject) {
        if (!client.isConnected) return
        // Both checks fail silently, so events sent before a connection and a topic exist are
        // lost.
        if (topic.isEmpty()) return
        // These fields are written last, so they replace any caller keys with the same names.
        data.put("user_id", userRepo.userId)
        data.put("user_type", userRepo.userType)
        data.put("tab", HomeFragment.getCurrentTabName())
        // Exceptions thrown while building or sending the message are swallowed.
        runCatching {
            val message = MqttMessage()
            message.payload = data.toString().toByteArray()
            client.publish(topic, message, App.get(), object : IMqttActionListener {

                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Logger.d("MQTT:pulishSuccess" + data + asyncActionToken)
                    // The tracking log is updated on the UI thread.
                    App.get().runOnUiThread {
                        DataTrackingHelper.onNewLog("[MQTT] : $data", "")
                    }
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Logger.d("MQTT:pulishonFailure" + asyncActionToken + exception)
                }
            })
        }
    }

    class NetWorkStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reconnects only when the network is available and the client is not already
            // connected.
            if (Utils.isNetworkAvailable() && !client.isConnected) {
                connect()
            }
        }
    }
}
