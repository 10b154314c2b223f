package com.talderex.book.reader.network.client;

import android.net.Uri;

import com.talderex.book.reader.network.OkhttpManager;
import com.talderex.book.reader.network.exception.RestException;
import com.talderex.book.reader.network.param.RequestParam;

import okhttp3.OkHttpClient;

/**
 * A resource whose answer is kept as the body's text.
 */
public class StringClient extends RestClient<String> {
    public StringClient(String uri) {
        super(uri, String.class);
    }

    public StringClient(Uri uri) {
        super(uri, String.class);
    }

    private static volatile OkHttpClient sSystemDnsClient;

    /**
     * GET through a client on the system's DNS, for the lookups the app's own DNS makes.
     */
    public String getWithSystemDns(RequestParam<?> params) throws RestException {
        if (sSystemDnsClient == null) {
            synchronized (StringClient.class) {
                if (sSystemDnsClient == null) {
                    sSystemDnsClient = OkhttpManager.INSTANCE.getClientBuilderWithSystemDns().build();
                }
            }
        }
        return request(sSystemDnsClient, "GET", params).body;
    }
}
