/*
 * Maps one prediction record from JSON through Gson. All eight fields are Strings, so scores and
 * dates arrive as unparsed text, and a missing key leaves its field null.
 */
package com.norsadex.mobile.sbobt666.model.models;

import com.google.gson.annotations.SerializedName;

public class PredictionModel {

    @SerializedName("away_team")
    private String mAwayTeam;
    @SerializedName("comment")
    private String mComment;
    @SerializedName("home_team")
    private String mHomeTeam;
    @SerializedName("id_prediction")
    private String mIdPrediction;
    @SerializedName("league_name")
    private String mLeagueName;
    /**
     * The score stays one string as sent; nothing here splits it into home and away numbers.
     */
    @SerializedName("score")
    private String mScore;
    @SerializedName("status")
    private String mStatus;
    /**
     * Only this model has tanggal. The success variant lacks that field and reads its id from
     * id_sucess_prediction, so one JSON shape will not fill both classes.
     */
    @SerializedName("tanggal")
    private String mTanggal;

    public String getAwayTeam() {
        return mAwayTeam;
    }

    public void setAwayTeam(String awayTeam) {
        mAwayTeam = awayTeam;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public String getHomeTeam() {
        return mHomeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        mHomeTeam = homeTeam;
    }

    public String getIdPrediction() {
        return mIdPrediction;
    }

    public void setIdPrediction(String idPrediction) {
        mIdPrediction = idPrediction;
    }

    public String getLeagueName() {
        return mLeagueName;
    }

    public void setLeagueName(String leagueName) {
        mLeagueName = leagueName;
    }

    public String getScore() {
        return mScore;
    }

    public void setScore(String score) {
        mScore = score;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getTanggal() {
        return mTanggal;
    }

    public void setTanggal(String tanggal) {
        mTanggal = tanggal;
    }

}
