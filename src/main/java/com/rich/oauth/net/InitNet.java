/*
 * Sends the app's initialization request and turns the reply into an InitBean for the callback.
 * The package name and a colon-separated, upper-case form of the signing certificate MD5 are
 * joined into an expandparam value. The sorted parameters are signed with appId as the key and
 * posted as a JSON body on the shared RichAuth Volley queue. Results come back asynchronously
 * through initResultSuccess or initFailure, and each failure carries a numeric code.
 */
package com.rich.oauth.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rich.oauth.base.BaseJsonRequest;
import com.rich.oauth.bean.InitBean;
import com.rich.oauth.callback.InitResultCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.util.JsonBuildUtil;
import com.rich.oauth.util.MD5Utils;
import com.rich.oauth.util.PackageUtil;
import com.rich.oauth.util.TimeUtil;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitNet {

	/**
	 * Read only to get the signature MD5 and the package name.
	 */
	private Context appContext;

	public InitNet(Context context){
		appContext = context;
	}

	/**
	 * Returns at once without sending anything when callback is null, because there would be
	 * nowhere to report a result. appId is used three times: in the query string, in the JSON
	 * body, and as the signing key.
	 */
	public void initFormNet(final String appId,final InitResultCallback callback) {
		if (callback==null){
			return;
		}

		//随机数
		Random random = new Random();
		// Each nextInt(89999) + 10000 lies in 10000..99998, so two of them make a 10-digit value;
		// for example 12345 and 67890 give 1234567890.
		String randomStr=String.valueOf(random.nextInt(89999) + 10000) + String.valueOf(random.nextInt(89999) + 10000);

		String timeStamp = TimeUtil.getTime();

		String signMd5= "";
		try {
			// A null fingerprint ends the call with code 50021 before any request is built.
			signMd5 = PackageUtil.getSignMd5(appContext);
			if (signMd5==null){
				String jsonString = JsonBuildUtil.getJsonString(50021, "context为空，初始化失败");
				callback.initFailure(jsonString);
				return;
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String packageName = PackageUtil.getPackageName(appContext);

		// Example trace for "ab12cd": i=0 appends A, i=1 appends B:, i=2 appends 1, i=3 appends
		// 2:, i=4 appends C, and i=5 is the last index so it appends only D, giving AB:12:CD.
		char[] chars = signMd5.toUpperCase().toCharArray();
		StringBuilder srtbl = new StringBuilder();
		for (int i = 0; i < chars.length; i++) {
			if (i==chars.length-1){
				srtbl.append(chars[i]);
			}else {
				//每两个字符之间加：
				if ((i& 0x1) != 0){
					srtbl.append(chars[i]).append(":");
				}else {
					srtbl.append(chars[i]);
				}
			}
		}

		StringBuilder ep=new StringBuilder();
		// This gives a value of the form packageName|AB:12:CD.
		ep.append(packageName).append("|").append(srtbl);

		// TreeMap keeps its keys sorted, so the map passed to getDigest always has the same order.
		// The JSON body below repeats these four values next to the sign.
		TreeMap<String, String> params = new TreeMap<>();
		params.put("appId",appId);
		params.put("expandparam",ep.toString());
		params.put("systemType","2");
		params.put("timeStamp",timeStamp);

		String digest = MD5Utils.getDigest(params, appId, "utf-8");


		String jsonUrl = NetConst.NET_INIT_URL+"?sdkappid="+appId+"&random="+randomStr;
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("appId",appId);
			// systemType goes into the body as a number, while the signed map holds the string
			// "2".
			jsonObject.put("systemType",2);
			jsonObject.put("timeStamp",timeStamp);
			jsonObject.put("expandparam", ep.toString());
			jsonObject.put("sign",digest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BaseJsonRequest baseJsonRequest = new BaseJsonRequest(jsonUrl, jsonObject,new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject json) {
				if (json==null){
					String jsonString = JsonBuildUtil.getJsonString(55557, "初始化接口obj为null");
					callback.initFailure(jsonString);
					return;
				}
				InitBean initBean=new InitBean();
				initBean.setStatus(json.optString("status"));
				initBean.setMsg(json.optString("msg"));
				// When info is absent, the bean still gets an empty list rather than null.
				JSONArray info = json.optJSONArray("info");
				ArrayList<InitBean.Info> objects=new ArrayList<>();
				initBean.setInfo(objects);
				if (info!=null){
					for (int i=0;i<info.length();i++){
						InitBean.Info infoObj=new InitBean.Info();
						JSONObject opt = info.optJSONObject(i);
						infoObj.setAppId(opt.optString("appId"));
						infoObj.setAppSecret(opt.optString("appSecret"));
						infoObj.setServiceType(opt.optInt("serviceType"));
						infoObj.setRsaKey(opt.optString("rsaKey"));
						objects.add(infoObj);
					}

				}

				// Status is compared as a string, so only an exact "0" counts as success. A
				// missing status reads as "" and goes to the 50016 branch.
				if ("0".equals(initBean.getStatus())){
					initSDK(initBean);
					callback.initResultSuccess(initBean);
					Log.e("RichAuth","callback.initResultSuccess(initBean)");
				}else {
					String status = json.optString("status");
					if (!TextUtils.isEmpty(status)){
						//取得状态码，转成整型传入
						callback.initFailure(JsonBuildUtil.getJsonString(Integer.parseInt(status), json.optString("msg")));
						Log.e("RichAuth","!TextUtils.isEmpty(status)");
					}else{
						//网络请求没返回状态码时使用默认状态码
						callback.initFailure(JsonBuildUtil.getJsonString(50016, json.optString("msg")));
						Log.e("RichAuth","JsonBuildUtil.getJsonString(50016");
					}
				}

			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				NetworkResponse nr = error.networkResponse;
				// A null networkResponse means Volley got no HTTP reply, which is reported as a
				// network problem with 81010. An HTTP error reply is reported as 50004 with the
				// error message.
				if (nr == null) {
					 String jsonString1 = JsonBuildUtil.getJsonString(81010, "初始化失败，请检查网络");
					callback.initFailure(jsonString1);
					return;
				} else {
					String jsonString = JsonBuildUtil.getJsonString(50004, "初始化接口失败："+error.getMessage());
					callback.initFailure(jsonString);
				}
			}
		});

		// 15-second timeout and zero retries, so each call sends the init request once.
		baseJsonRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		RichAuth.getInstance().getQueue().add(baseJsonRequest);

	}

	private void initSDK(InitBean initBean) {

		initBean.getInfo();


	}
}
