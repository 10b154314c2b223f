/*
 * Sends blocking HTTP or HTTPS requests and returns the response body as one string, or null on
 * bad input or I/O failure. POST writes form-encoded parameters in the request body, while GET
 * appends them to the URL as a query and adds the server's Date header to the returned text after
 * a SERVER_DATE marker. Both open a connection, copy header pairs from a map, read every response
 * line, log the URL, parameters and response, and disconnect in finally. getNetTime reads only the
 * Date header of a fixed HTTPS host to get the time from the network.
 */
package com.torrenix.wordsearchlib;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;

public class HttpConnectionUtils implements StringConst{

	public static String doHttpConnectionPost(String requestUrl, HashMap<String, String> requestPropertyMap,
		HashMap<String, String> paramsMap){
		// Null maps are refused rather than treated as empty; empty maps are allowed and give an
		// empty body.
		if(TextUtils.isEmpty(requestUrl) || requestPropertyMap == null || paramsMap == null){
			return null;
		}
		String result = null;
		BufferedReader reader = null;
		URLConnection connection = null;
		try {
			URL url = new URL(requestUrl);
			connection = url.openConnection();
			// Connecting and reading may each wait up to 60 seconds, so a call can block its
			// thread for about two minutes.
			connection.setConnectTimeout(60000);
			connection.setReadTimeout(60000);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			if (requestUrl.startsWith("http://")) {
				((HttpURLConnection)connection).setRequestMethod("POST");
			} else if(requestUrl.startsWith("https://")) {
				((HttpsURLConnection)connection).setRequestMethod("POST");
			}
			connection.setUseCaches(false);
			List<String> keyList = new ArrayList<String>(requestPropertyMap.keySet());
			for (int i = 0; i < keyList.size(); i++) {
				String key = keyList.get(i);
				String value = requestPropertyMap.get(key);
				connection.setRequestProperty(key, value);
			}
			DataOutputStream out = new DataOutputStream(connection.getOutputStream());
			StringBuilder sb = new StringBuilder();
			List<String> paramKeyList = new ArrayList<String>(paramsMap.keySet());
			for (int i = 0; i < paramKeyList.size(); i++) {
				String key = paramKeyList.get(i);
				String value = paramsMap.get(key);
				// Only values are URL-encoded; keys go in as given. Example: {q: "a b", n: "1"}
				// gives q=a+b&n=1, with pair order following HashMap iteration.
				sb.append(key + "=").append(URLEncoder.encode(value, "UTF-8")).append("&");
			}
			// Drops the trailing & left by the loop; skipped when there are no parameters.
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
			// writeBytes keeps one byte per char, which fits the encoded values because URLEncoder
			// output is ASCII.
			out.writeBytes(sb.toString());
			out.flush();
			connection.connect();
			// readLine strips line breaks, so a multi-line response is joined with no separators;
			// for an HTTP error status getInputStream throws IOException and the method returns
			// null.
			reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			StringBuilder builder = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			result = builder.toString();
			Log.i("WordSearchLib","----------------------------------------------------------------------");
			Log.i("WordSearchLib","请求URL：\n"+requestUrl);
			Log.i("WordSearchLib","请求参数：\n"+sb.toString());
			Log.i("WordSearchLib","----------------------------------------------------------------------");
			Log.i("WordSearchLib","响应结果：\n"+result);
			Log.i("WordSearchLib","----------------------------------------------------------------------");
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		} catch (SSLHandshakeException e) {
			e.printStackTrace();
			return "SSLHandshakeException";
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (connection != null) {
				// Uses the same prefix checks that chose how the method was set.
				if (requestUrl.startsWith("http://")) {
					((HttpURLConnection)connection).disconnect();
				} else if(requestUrl.startsWith("https://")) {
					((HttpsURLConnection)connection).disconnect();
				}
			}
		}
		return result;
	}
	
	public static String doHttpConnectionGet(String requestUrl, HashMap<String, String> requestPropertyMap,
		HashMap<String, String> paramsMap){
		if(TextUtils.isEmpty(requestUrl) || requestPropertyMap == null || paramsMap == null){
			return null;
		}
		String result = null;
		BufferedReader reader = null;
		URLConnection connection = null;
		try {
			StringBuilder sb = new StringBuilder();
			List<String> paramKeyList = new ArrayList<String>(paramsMap.keySet());
			for (int i = 0; i < paramKeyList.size(); i++) {
				String key = paramKeyList.get(i);
				String value = paramsMap.get(key);
				sb.append(key + "=").append(URLEncoder.encode(value, "UTF-8")).append("&");
			}
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
			String newUrl = requestUrl + "?" + sb.toString();
			URL url = new URL(newUrl);
			connection = url.openConnection();
			connection.setConnectTimeout(60000);
			connection.setReadTimeout(60000);
			if (requestUrl.startsWith("http://")) {
				((HttpURLConnection)connection).setRequestMethod("GET");
			} else if(requestUrl.startsWith("https://")) {
				((HttpsURLConnection)connection).setRequestMethod("GET");
			}
			connection.setDoInput(true);
			connection.setUseCaches(false);
			List<String> propertyKeyList = new ArrayList<String>(requestPropertyMap.keySet());
			for (int i = 0; i < propertyKeyList.size(); i++) {
				String key = propertyKeyList.get(i);
				String value = requestPropertyMap.get(key);
				connection.setRequestProperty(key, value);
			}
			connection.connect();
			reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			StringBuilder builder = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			result = builder.toString();
			Log.i("WordSearchLib","----------------------------------------------------------------------");
			Log.i("WordSearchLib","请求URL：\n"+newUrl);
			Log.i("WordSearchLib","请求参数：\n"+sb.toString());
			Log.i("WordSearchLib","----------------------------------------------------------------------");
			Log.i("WordSearchLib","响应结果：\n"+result);
			Log.i("WordSearchLib","----------------------------------------------------------------------");
			// Append the server's Date header to the response text
			for (Map.Entry<String, List<String>> entry : connection.getHeaderFields()
					.entrySet()) {
				// Joins all values of a header with no separators; the status line has a null key,
				// which the Date check never matches.
				String temp = "";
				for (String str : entry.getValue()) {
					temp += str;
				}
				if("Date".equals(entry.getKey())){
					// Example: body {"ok":1} becomes {"ok":1}SERVER_DATE followed by the Date
					// header text; with no Date header the body comes back unchanged.
					result = result + "SERVER_DATE" + temp;
				}
			}
		} catch (final MalformedURLException e) {
			e.printStackTrace();
			return null;
		} catch (final IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
			if (connection != null) {
				if (requestUrl.startsWith("http://")) {
					((HttpURLConnection)connection).disconnect();
				} else if(requestUrl.startsWith("https://")) {
					((HttpsURLConnection)connection).disconnect();
				}
			}
		}
		return result;
	}
	
	/**
	 * 网络时间
	 */
	public static Calendar getNetTime() {
		URLConnection uc = null;
		try {
			URL url = new URL("https://www.baidu.com");
			uc = url.openConnection();
			uc.setConnectTimeout(60000);
			uc.setReadTimeout(60000);
			uc.connect();
			// getDate gives 0 when the server sends no Date header, which yields a Calendar at the
			// epoch rather than null; any exception yields null instead.
			long ld = uc.getDate();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Only the instant comes from the server; the Calendar uses the device's default time
			// zone and locale.
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ld);
			return c;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// instanceof is also false for null, which covers a failed URL or openConnection call.
			if (uc instanceof HttpURLConnection) {
				((HttpURLConnection)uc).disconnect();
			}
		}
	}
}
