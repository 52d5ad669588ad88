/*
 * Maps one successful-prediction record from JSON through Gson. It shares PredictionModel's team,
 * league, score, comment and status keys, but reads its id from id_sucess_prediction and has no
 * date field.
 */
package com.norsadex.mobile.sbobt666.model.models;

import com.google.gson.annotations.SerializedName;

public class SucessPredictionModel {

    @SerializedName("away_team")
    private String mAwayTeam;
    @SerializedName("comment")
    private String mComment;
    @SerializedName("home_team")
    private String mHomeTeam;
    /**
     * The key string must match the server's JSON spelling exactly; if it differs, this field is
     * left null.
     */
    @SerializedName("id_sucess_prediction")
    private String mIdSucessPrediction;
    @SerializedName("league_name")
    private String mLeagueName;
    @SerializedName("score")
    private String mScore;
    @SerializedName("status")
    private String mStatus;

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

    public String getIdSucessPrediction() {
        return mIdSucessPrediction;
    }

    public void setIdSucessPrediction(String idSucessPrediction) {
        mIdSucessPrediction = idSucessPrediction;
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

}
