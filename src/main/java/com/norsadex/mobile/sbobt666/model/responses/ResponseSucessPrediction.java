/*
 * The holder receives the sucess_prediction reply from Gson, turning the "detail" array into
 * SucessPredictionModel items next to the message and status.
 */
package com.norsadex.mobile.sbobt666.model.responses;

import com.norsadex.mobile.sbobt666.model.models.SucessPredictionModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSucessPrediction {
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Boolean mStatus;
    /**
     * The JSON key stays "detail" whatever this field is called, so renaming the field does not
     * change how Gson parses the reply.
     */
    @SerializedName("detail")
    private List<SucessPredictionModel> mSucessPredictionModel;

    public List<SucessPredictionModel> getDetail() {
        return mSucessPredictionModel;
    }

    public void setDetail(List<SucessPredictionModel> mSucessPredictionModel) {
        this.mSucessPredictionModel = mSucessPredictionModel;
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
