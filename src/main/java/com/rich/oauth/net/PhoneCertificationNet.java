/*
 * Posts a signed request that asks the service to check a phone number against a token, then hands
 * the raw reply to the callback. The appId, mobile, timeStamp and token values are sorted and
 * signed with appSecret as the key. They are sent with the sign as a JSON body on the shared
 * RichAuth Volley queue.
 */
package com.rich.oauth.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rich.oauth.base.BaseJsonRequest;
import com.rich.oauth.callback.PhoneNumberCertificationCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.util.JsonBuildUtil;
import com.rich.oauth.util.MD5Utils;
import com.rich.oauth.util.TimeUtil;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneCertificationNet {

	private Context mContext;

	public PhoneCertificationNet(Context mContext){
		this.mContext = mContext;
	}


	public void getPhoneNumberCertification(String appId, String appSecret, String token, final String phoneNumber, final PhoneNumberCertificationCallback callback) {

		final String timeStamp = TimeUtil.getTime();
		TreeMap<String, String> map = new TreeMap<>();
		map.put("appId", appId);
		map.put("mobile", phoneNumber);
		map.put("timeStamp", timeStamp);
		map.put("token", token);
		String digest = MD5Utils.getDigest(map, appSecret, "utf-8");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("appId", appId);
			jsonObject.put("timeStamp", timeStamp);
			jsonObject.put("token", token);
			jsonObject.put("mobile", phoneNumber);
			jsonObject.put("sign", digest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BaseJsonRequest request = new BaseJsonRequest(NetConst.NET_CERTIFICATION_URL, jsonObject, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// The success path passes the whole reply JSON on as text, without reading any
				// status field inside it.
				callback.onPhoneNumberCertificationSuccess(response.toString());
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				NetworkResponse nr = error.networkResponse;
				// With no HTTP reply, code 55558 is built. With a reply, its raw body is passed on
				// unchanged, decoded with the platform default charset.
				if (nr==null){
					String jsonString = JsonBuildUtil.getJsonString(55558, "数据解析异常");
					callback.onPhoneNumberCertificationFailure(jsonString);
				}else {
					callback.onPhoneNumberCertificationFailure(new String(nr.data));
				}

			}
		});

		// 20-second timeout, retried once on failure.
		request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		RichAuth.getInstance().getQueue().add(request);

	}
}
