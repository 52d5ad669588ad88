/*
 * Retrofit turns each method here into an HTTP request whose path is resolved against the base
 * URL. Each returned Call sends nothing until it is executed or enqueued. The three form POSTs all
 * parse their reply as ResponseLogin. The GETs parse the menu, running_text, hasil_bola,
 * prediction, sucess_prediction and event lists into their own response types.
 */
package com.norsadex.mobile.sbobt666.network;

import com.norsadex.mobile.sbobt666.model.responses.ResponseEvent;
import com.norsadex.mobile.sbobt666.model.responses.ResponseHasilBola;
import com.norsadex.mobile.sbobt666.model.responses.ResponseLogin;
import com.norsadex.mobile.sbobt666.model.responses.ResponseMenu;
import com.norsadex.mobile.sbobt666.model.responses.ResponsePrediction;
import com.norsadex.mobile.sbobt666.model.responses.ResponseRunningText;
import com.norsadex.mobile.sbobt666.model.responses.ResponseSucessPrediction;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface APIService {
    // membuat method untuk melakukan pemanggilan pada api
    @FormUrlEncoded
    @POST("user/login")
    Call<ResponseLogin> requestLogin(@Field("nohp") String nohp);

    @FormUrlEncoded
    @POST("registrasi/add")
    Call<ResponseLogin> register(@Field("nama") String nama, @Field("bank") String bank, @Field("whatsapp") String whatsapp, @Field("norek") String norek, @Field("id_user") String id_user);

    /**
     * The tebakan, whatsapp, id_user and ip_address arguments are sent as form fields. The reply
     * is read with the same ResponseLogin shape as login.
     */
    @FormUrlEncoded
    @POST("event/joinEvent")
    Call<ResponseLogin> joinEvent(@Field("tebakan") String tebakan, @Field("whatsapp") String whatsapp, @Field("id_user") String id_user, @Field("ip_address") String ip_address);

    @GET("menu/getAllData")
    Call<ResponseMenu> getMenu();

    @GET("running_text/allData")
    Call<ResponseRunningText> getRunningText();

    @GET("hasil_bola/allData")
    Call<ResponseHasilBola> getAllBerita();

    /**
     * Retrofit URL-encodes the id and puts it in place of {id}. For example, id "12" requests
     * hasil_bola/getDetailData/12.
     */
    @GET("hasil_bola/getDetailData/{id}")
    Call<ResponseHasilBola> getDetailBerita(@Path("id") String id);

    @GET("prediction/allData")
    Call<ResponsePrediction> getAllDataPrediction();

    @GET("sucess_prediction/allData")
    Call<ResponseSucessPrediction> getAllDataSucessPrediction();

    /**
     * Both values are URL-encoded into the path in the order shown. For example, id_user "7" gives
     * event/allData/7/ followed by the encoded ip_address.
     */
    @GET("event/allData/{id_user}/{ip_address}")
    Call<ResponseEvent> getAllDataEvent(@Path("id_user") String id_user, @Path("ip_address") String ip_address);
}
