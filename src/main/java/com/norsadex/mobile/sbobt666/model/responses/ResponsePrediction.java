/*
 * Gson maps the prediction reply onto this holder, turning the "detail" array into PredictionModel
 * entries and keeping the message and status beside them.
 */
package com.norsadex.mobile.sbobt666.model.responses;

import com.norsadex.mobile.sbobt666.model.models.PredictionModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponsePrediction {
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Boolean mStatus;
    @SerializedName("detail")
    private List<PredictionModel> mPredictionModel;

    /**
     * Gson leaves this null if "detail" is absent and returns the live list otherwise, so changes
     * to the result reach this object.
     */
    public List<PredictionModel> getDetail() {
        return mPredictionModel;
    }

    public void setDetail(List<PredictionModel> mPredictionModel) {
        this.mPredictionModel = mPredictionModel;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }
}
