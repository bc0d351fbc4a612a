/*
 * Base model for upload features: it gets upload token info by asking the repository manager for
 * the ApiService Retrofit service and forwarding nums and memberId to that service's getToken
 * call. The wrapped list comes back unchanged.
 */
package com.misaza.baseproject.mvp.model;

import com.misaza.baseproject.BaseResponse;
import com.misaza.baseproject.data.entity.QiniuTokenInfo;
import com.misaza.baseproject.mvp.apiservice.ApiService;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public abstract class BaseUploadModel extends BaseModel {
    public BaseUploadModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nothing is subscribed or scheduled here; the caller decides the threading and when to
     * subscribe.
     */
    public Observable<BaseResponse<List<QiniuTokenInfo>>> getToken(String nums, String memberId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getToken(nums, memberId);
    }
}
