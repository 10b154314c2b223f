/*
 * Extends the shared Session with a token string, a number and the account_info object that Gson
 * parses into JAccountInfo.
 */
package com.talderex.book.reader.entity.account;

import com.talderex.book.reader.entity.Session;
import com.google.gson.annotations.SerializedName;

public class JSession extends Session {


    public String vtoken;
    public String number;

    @SerializedName("account_info")
    public JAccountInfo accountInfo;
}
