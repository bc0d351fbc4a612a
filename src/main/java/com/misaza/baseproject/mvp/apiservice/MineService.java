/*
 * Retrofit endpoint that posts a user city as form fields and emits an untyped BaseResponse
 * through an Observable.
 */
package com.misaza.baseproject.mvp.apiservice;

import com.misaza.baseproject.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MineService {
   @FormUrlEncoded
   @POST("api/userCity/save")
   Observable<BaseResponse> saveUserCity(@FieldMap Map<String ,Object> params);
}
