/*
 * Gson fills this from a login reply's message and status; only the status is read back.
 */
package com.norsadex.mobile.sbobt666.model.responses;

import com.google.gson.annotations.SerializedName;

public class ResponseLogin {
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Boolean mStatus;

    public Boolean getStatus() {
        return mStatus;
    }
}
