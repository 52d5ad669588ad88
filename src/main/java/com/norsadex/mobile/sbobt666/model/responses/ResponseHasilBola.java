/*
 * Gson builds this holder from the hasil_bola replies, mapping "message", "status" and "detail"
 * onto its fields; the setters let the same holder be filled by hand.
 */
package com.norsadex.mobile.sbobt666.model.responses;

import com.norsadex.mobile.sbobt666.model.models.HasilBolaModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseHasilBola {
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Boolean mStatus;
    @SerializedName("detail")
    private List<HasilBolaModel> mHasilBolaModel;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes what every
     * other holder of this object sees.
     */
    public List<HasilBolaModel> getDetail() {
        return mHasilBolaModel;
    }

    public void setDetail(List<HasilBolaModel> mHasilBolaModel) {
        this.mHasilBolaModel = mHasilBolaModel;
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
