// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// its Volley request that posts a JSON body and answers with the JSON reply.
package com.rich.oauth.base;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class BaseJsonRequest extends JsonObjectRequest {
    public BaseJsonRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, body, listener, errorListener);
    }
}
