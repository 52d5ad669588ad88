/*
 * The holder takes the running_text reply from Gson, reading each "detail" element into a
 * RunningTextModel and keeping the message and status with it.
 */
package com.norsadex.mobile.sbobt666.model.responses;

import com.norsadex.mobile.sbobt666.model.models.RunningTextModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseRunningText {
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Boolean mStatus;
    @SerializedName("detail")
    private List<RunningTextModel> mRunningTextModel;

    public List<RunningTextModel> getDetail() {
        return mRunningTextModel;
    }

    public void setDetail(List<RunningTextModel> mRunningTextModel) {
        this.mRunningTextModel = mRunningTextModel;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    /**
     * Gson leaves this null when "status" is missing, so a caller that tests it as a plain boolean
     * must guard against null first.
     */
    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }
}
