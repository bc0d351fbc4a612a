/*
 * Retrofit endpoint that posts the app name, feedback text and contact as query parameters with a
 * Domain-Name header, emitting the parsed BaseResponse.
 */
package com.misaza.audiocutter.feedback.api;

import com.misaza.baseproject.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FeedbackApi {

    //提交评价反馈
    @Headers("Domain-Name: hero_server")
    @POST("v1.0/createFeedback")
    Observable<BaseResponse<Object>> submitFeedback(@Query("appName") String appName, @Query("feedback") String feedback, @Query("contact") String contact);
}
