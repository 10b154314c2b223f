/*
 * Holds a deposit order read from JSON through Gson, keyed by depositId. The nested AppPayInfo
 * carries the payment parameters, whose JSON keys are mapped by SerializedName.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;
import com.google.gson.annotations.SerializedName;

public class WXOrderInfo implements Identifiable {

    /**
     * The JSON key differs from the field name, so Gson needs this mapping to fill the field.
     */
    @SerializedName("pre_entrustweb_id")
    public String preEntrustWebId;

    public String deal_batch_id;
    public int amount;
    public int depositId;
    public AppPayInfo appPayInfo;

    public boolean hasFinished;

    @Override
    public Object getId() {
        return depositId;
    }

    /**
     * Fields without SerializedName, sign and timestamp, use their own names as JSON keys;
     * timestamp is kept as a string.
     */
    public class AppPayInfo {

        @SerializedName("appid")
        public String appId;

        @SerializedName("noncestr")
        public String nonceStr;

        @SerializedName("package")
        public String packageValue;

        @SerializedName("partnerid")
        public String partnerId;

        @SerializedName("prepayid")
        public String prepayId;

        public String sign;
        public String timestamp;
    }
}
