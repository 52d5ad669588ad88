/*
 * Gson fills these fields from a reply with "message", "status" and "detail" keys, and callers
 * read each one through its getter.
 */
package com.norsadex.mobile.sbobt666.model.responses;

import com.norsadex.mobile.sbobt666.model.models.EventModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseEvent {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Boolean mStatus;
    /**
     * If the reply has no "detail" key, Gson leaves this null, so getDetail can return null as
     * well as an empty list.
     */
    @SerializedName("detail")
    private List<EventModel> mEventModel;

    public List<EventModel> getDetail() {
        return mEventModel;
    }

    public void setDetail(List<EventModel> mEventModel) {
        this.mEventModel = mEventModel;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    /**
     * The Boolean is boxed and stays null when "status" is absent, so unboxing it straight into a
     * boolean would throw.
     */
    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }
}
