/*
 * Retrofit endpoints for sign-in and account linking. Each method sends a form-encoded POST and
 * emits a BaseResponse through an RxJava Observable; all methods except tackCode carry an Account.
 */
package com.misaza.baseproject.mvp.apiservice;

import com.misaza.baseproject.BaseResponse;
import com.misaza.baseproject.data.entity.Account;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {
    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("api/login/mobileLogin")
    Observable<BaseResponse<Account>> mobileLogin(@FieldMap HashMap<String, Object> params);

    /**
     * 第三方登陆或者注册(绑定手机号)
     */
    @FormUrlEncoded
    @POST("api/login/appThirdLogin")
    Observable<BaseResponse<Account>> thirdLogin(@FieldMap HashMap<String, Object> params);

    /**
     * Each map entry becomes one form field; Retrofit rejects a null key or value in a FieldMap.
     */
    @FormUrlEncoded
    @POST("api/login/userSetMobile")
    Observable<BaseResponse<Account>> setMobile(@FieldMap Map<String, Object> params);

    /**
     * Same form-map contract as setMobile, posted to the userSetWx path.
     */
    @FormUrlEncoded
    @POST("api/login/userSetWx")
    Observable<BaseResponse<Account>> userSetWx(@FieldMap Map<String, Object> params);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("api/common/takeCode")
    Observable<BaseResponse<Object>> tackCode(@Field("phone") String phone);
}
