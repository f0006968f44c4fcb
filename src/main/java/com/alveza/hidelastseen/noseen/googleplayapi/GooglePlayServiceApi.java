package com.alveza.hidelastseen.noseen.googleplayapi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GooglePlayServiceApi {

    /**
     * The Play details page of a package, as HTML.
     */
    @GET("store/apps/details")
    Call<ResponseBody> app(@Query("id") String packageName);
}
