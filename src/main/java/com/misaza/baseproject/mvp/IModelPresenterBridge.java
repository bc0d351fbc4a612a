/*
 * Callbacks delivering results or ApiException failures, tagged by an int request type, plus
 * inherited request disposal.
 */
package com.misaza.baseproject.mvp;

import com.misaza.baseproject.BaseResponse;
import com.misaza.baseproject.network.exception.ApiException;

public interface IModelPresenterBridge extends IRequestDispose {
    void onDataSuccess(int type, BaseResponse data);
    void onDataOOrLSuccess(int type, Object o);
    void onErrorData(int type, ApiException e);
}
