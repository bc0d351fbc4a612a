/*
 * Supplies the audio list fragment with its rows: local audio loaded through AudioUtils using the
 * injected Application, or stored history from AudioHistoryStore. Both methods run on the caller's
 * thread and return whatever list those helpers produce.
 */
package com.misaza.audiocutter.audiopicker.mvp.presenter;

import android.app.Application;

import com.misaza.audiocutter.common.AudioHistoryStore;
import com.misaza.audiocutter.contract.AudioListViewContract;
import com.misaza.audiocutter.contract.AudioListModelContract;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.audiocutter.utils.Audio.AudioUtils;
import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AudioListPresenter extends BasePresenter<AudioListModelContract, AudioListViewContract> {

    /**
     * These package-private fields are set after construction by AudioListPresenterMembersInjector
     * or the factory; application must be in place before getLocalAudios is called.
     */
    RxErrorHandler errorHandler;
    Application application;
    RxPermissions rxPermissions;

    public AudioListPresenter(AudioListModelContract model, AudioListViewContract rootView) {
        super(model, rootView);
    }

    public List<AudioModel> getLocalAudios() {
        return AudioUtils.loadAudioModels(application);
    }

    public List<AudioModel> getMyProducts() {
        return AudioHistoryStore.loadHistory();
    }
}
