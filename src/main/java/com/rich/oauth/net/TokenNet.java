/*
 * Exchanges a token for another by posting a signed request to the token address and reporting the
 * outcome to the callback. Six sorted parameters (appId, systemType, timeStamp, serviceType,
 * taskId, param) are signed with appId as the key and repeated in the JSON body with the sign. The
 * request is then queued on the shared RichAuth Volley queue. Each reply is reduced to either the
 * returned token string or a JSON error built from a status code and message.
 */
package com.rich.oauth.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rich.oauth.base.BaseJsonRequest;
import com.rich.oauth.callback.TokenResultCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.util.JsonBuildUtil;
import com.rich.oauth.util.MD5Utils;
import com.rich.oauth.util.TimeUtil;

import java.util.Random;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenNet {

	/**
	 * Returns without a request when callback is null. The incoming token is sent unchanged as the
	 * param value.
	 */
	public  void getTokenFormToken(String appId, final String token, String taskId, String serviceType, final TokenResultCallback callback) {
		if (callback==null){
			return;
		}
		String timeStamp = TimeUtil.getTime();
		//随机数
		Random random = new Random();
		// This produces a 10-digit random query value in the same way as the init request: two
		// values in 10000..99998, concatenated.
		String randomStr=String.valueOf(random.nextInt(89999) + 10000) + String.valueOf(random.nextInt(89999) + 10000);
		final String paramEncryptStr = token;

		TreeMap<String, String> params = new TreeMap<>();
		params.put("appId",appId);
		params.put("systemType","2");
		params.put("timeStamp",timeStamp);
		params.put("serviceType", serviceType);
		params.put("taskId", taskId);
		params.put("param", paramEncryptStr);

		String digest = MD5Utils.getDigest(params, appId, "utf-8");

		String jsonUrl = NetConst.NET_TOKEN_URL+"?sdkappid="+appId+"&random="+randomStr;
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("appId",appId);
			jsonObject.put("systemType",2);
			jsonObject.put("timeStamp",timeStamp);
			jsonObject.put("serviceType", serviceType);
			jsonObject.put("taskId", taskId);
			jsonObject.put("param", paramEncryptStr);
			jsonObject.put("sign",digest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BaseJsonRequest baseJsonRequest = new BaseJsonRequest(jsonUrl, jsonObject,new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject json) {

				if (json==null){
					String jsonString = JsonBuildUtil.getJsonString(55556, "token换取token返回的json为null");
					callback.getTokenFailure(jsonString);
					return;
				}
				int status = json.optInt("status");
				String msg = json.optString("msg");
				String tokens = json.optString("token");
				// Status 0 hands back only the token field. Any other status is wrapped with the
				// reply's msg by JsonBuildUtil.
				if (status==0){
					callback.getTokenSuccess(tokens);
				}else{
					callback.getTokenFailure(JsonBuildUtil.getJsonString(status,msg));
				}

			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				NetworkResponse nr = error.networkResponse;
				// No HTTP reply gives code 81010. An error body that parses as JSON passes on its
				// own status and msg. An unparseable body falls back to the HTTP status code, so a
				// 502 with an HTML page yields code 502.
				if (nr == null) {
					String jsonString = JsonBuildUtil.getJsonString(81010, "无网络，token换取失败，请打开网络，并稍后进行登录");
					callback.getTokenFailure(jsonString);
					return;
				} else {
					byte[] data = nr.data;
					String s = new String(data);
					JSONObject jsonObject= null;
					try {
						jsonObject = new JSONObject(s);
						int status= jsonObject.optInt("status");
						String msg= jsonObject.optString("msg");
						callback.getTokenFailure(JsonBuildUtil.getJsonString(status,msg));
					} catch (JSONException e) {
						e.printStackTrace();
						callback.getTokenFailure(JsonBuildUtil.getJsonString(nr.statusCode, "token换取失败，返回数据解析异常"));
					}
				}
			}
		});
		// 10-second timeout, retried once on failure.
		baseJsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		RichAuth.getInstance().getQueue().add(baseJsonRequest);

	}
}
