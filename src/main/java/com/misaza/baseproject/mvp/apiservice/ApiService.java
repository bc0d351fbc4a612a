package com.misaza.baseproject.mvp.apiservice;

import com.misaza.baseproject.BaseResponse;
import com.misaza.baseproject.data.entity.QiniuTokenInfo;
import com.misaza.baseproject.data.entity.Version;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints shared across the app; each call returns a cold Observable that sends a
 * request when subscribed.
 */
public interface ApiService {
    /**
     * 获取七牛上传信息
     */
    @GET("sys/qiniu/getToken")
    Observable<BaseResponse<List<QiniuTokenInfo>>> getToken(@Query("uploadType") String uploadType, @Query("uploadCount") String uploadCount);

    /**
     * The query string is fixed in the path and is sent together with the form fields in params.
     */
    @FormUrlEncoded
    @POST("app/sys/version?appType=Android")
    Observable<BaseResponse<Version>> version(@FieldMap Map<String, Object> params);

}
