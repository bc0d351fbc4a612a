/*
 * Shows an exit-confirmation dialog with a title, confirm and cancel buttons, and an optional
 * native express ad in a frame. onCreate builds the views and wires the buttons to the two
 * listeners. When ads are enabled and an ad unit is configured, onCreate also creates the loader,
 * marks a show as pending and requests one ad. The load callback keeps the first ad and, while a
 * show is pending, calls showAdIfReady. showAdIfReady inflates a holder view, attaches the
 * dislike, render and video listeners and starts rendering, and the rendered view is placed in the
 * holder once rendering succeeds. The flags adReady and showPending are shared between the load
 * callback and showAdIfReady.
 */
package com.misaza.audiocutter.main.mvp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.misaza.audiocutter.R;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.misaza.adlib.express.AdConfigUtils;
import com.misaza.adlib.gmads.NativeAdLoader;
import com.misaza.adlib.util.AdLayoutUtils;
import com.misaza.adlib.util.AdNetworkUtils;

import java.util.List;
import java.util.Map;

public class NativeExitDialog extends Dialog {

    private static final String TAG = NativeExitDialog.class.getSimpleName();

    /**
     * Created by loadAd; showAdIfReady returns early while it is null, so no ad can appear before
     * a load has been started.
     */
    private NativeAdLoader adLoader;
    /**
     * First ad of the most recent non-empty load; each later load replaces it.
     */
    private GMNativeAd nativeAd;
    /**
     * Set when a non-empty ad list arrives and cleared by showAdIfReady, so one load leads to at
     * most one display.
     */
    private boolean adReady;
    /**
     * Cast to Activity for the loader and the dislike callback, so the dialog must be built with
     * an Activity.
     */
    private Context context;
    private String title;
    private TextView titleView;
    private TextView confirmButton;
    private TextView cancelButton;
    private FrameLayout adContainer;

    private ConfirmListener confirmListener;
    private CancelListener cancelListener;
    /**
     * Set in onCreate just before the request; the load callback shows the ad only while this is
     * true, and showAdIfReady clears it.
     */
    private boolean showPending;

    /**
     * Both listeners are called without a null check when their button is clicked, and neither
     * button dismisses the dialog itself, so the listeners must be non-null and must dismiss the
     * dialog when that is wanted.
     */
    public NativeExitDialog(@NonNull Context context, CancelListener cancelListener, ConfirmListener confirmListener) {
        super(context);
        this.context = context;
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
    }

    public interface CancelListener {
        void onCancel(Dialog dialog);
    }

    public interface ConfirmListener {
        void onConfirm(Dialog dialog);
    }

    /**
     * Assigned in onCreate right before the request that uses it.
     */
    private String adSlotId;


    /**
     * The rendered view arrives later, in onRenderSuccess, and is put into the holder's container.
     * Any exception is printed and the method returns what was built so far, which is null if
     * inflation itself failed, so the caller adds the result only when it is non-null.
     */
    private View inflateExpressAd(ViewGroup viewGroup, @NonNull final GMNativeAd nativeAd) {
        View adView = null;
        try {
            // Inflated without attaching; showAdIfReady replaces its layout params and adds it to
            // the frame.
            adView = LayoutInflater.from(context).inflate(R.layout.layout_native_express, viewGroup, false);
            final AdViewHolder viewHolder = new AdViewHolder();
            viewHolder.container = adView.findViewById(R.id.fl_listitem_ad_container);

            adView.setTag(viewHolder);
            //dislike
            if (nativeAd.hasDislike()) {
                // Choosing a dislike reason empties the dialog's ad frame, which removes the ad
                // from view.
                nativeAd.setDislikeCallback((Activity) context, new GMDislikeCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        clearAdContainer();
                    }

                    @Override
                    public void onCancel() {
                        Log.d(TAG, "dislike 点击了取消");
                    }

                    @Override
                    public void onRefuse() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
            }

            nativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdShow() {
                    Log.d(TAG, "onAdShow");
                }

                @Override
                public void onAdClick() {
                    Log.d(TAG, "onAdClick");
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    Log.d(TAG, "onRenderSuccess");
                    if (viewHolder.container != null) {
                        View adView = nativeAd.getExpressView();
                        ViewGroup.LayoutParams params = null;
                        // A reported size equal to the MATCH_PARENT by WRAP_CONTENT constants (-1
                        // by -2) is used as is, giving a full-width ad with content height.
                        if (width == ViewGroup.LayoutParams.MATCH_PARENT && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        } else {
                            // Any other size is scaled to the full screen width with the same
                            // aspect ratio: a 600 by 300 render on a 1080-pixel-wide screen gives
                            // 1080 by 540.
                            int widthPixels = AdLayoutUtils.getScreenWidth(NativeExitDialog.this.context);

                            params = new FrameLayout.LayoutParams(widthPixels, (int) (widthPixels * height / width));
                        }
                        if (adView != null) {
                            // The express view may still have a parent from an earlier render;
                            // detaching it first avoids the exception addView throws for a child
                            // that already has a parent.
                            AdLayoutUtils.removeFromParent(adView);
                            viewHolder.container.removeAllViews();
                            viewHolder.container.addView(adView, params);
                        }
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.d(TAG, "onRenderFail   code=" + code + ",msg=" + msg);
                }
            });
            nativeAd.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {
                    Log.d(TAG, "onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.d(TAG, "onVideoPause");
                }

                @Override
                public void onVideoResume() {
                    Log.d(TAG, "onVideoResume");
                }

                @Override
                public void onVideoCompleted() {
                    Log.d(TAG, "onVideoCompleted");
                }

                @Override
                public void onVideoError(AdError adError) {
                    Log.d(TAG, "onVideoError");
                }
            });
            //开始渲染
            nativeAd.render();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adView;
    }

    /**
     * Called from the dislike callback; adContainer is null until onCreate has run.
     */
    private void clearAdContainer() {
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    private static class AdViewHolder {
        FrameLayout container;
    }

    /**
     * Every guard must pass, and both flags are cleared before any view is built, so a later
     * callback cannot show the same load again. Only express ads produce a view; for any other
     * kind nothing is added, yet the flags stay cleared.
     */
    private void showAdIfReady() {
        if (!adReady) {
            return;
        }
        if (adLoader == null) {
            return;
        }
        if (nativeAd == null) {
            return;
        }
        if (!nativeAd.isReady()) {
            return;
        }
        adReady = false;
        showPending = false;

        View adView = null;

        if (nativeAd.isExpressAd()) {
            adView = inflateExpressAd(adContainer, nativeAd);
        }

        if (adView != null) {
            // The holder fills the ad frame, and its inner container then sizes the rendered ad.
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Removing earlier children first keeps a single ad in the frame.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    /**
     * Creates the loader only; onCreate sends the request afterwards through requestAd. The cast
     * to Activity here is not guarded by any catch.
     */
    public void loadAd() {
        adLoader = new NativeAdLoader((Activity) context,
                300, 0,
                new GMNativeAdLoadCallback() {
                    @Override
                    public void onAdLoaded(List<GMNativeAd> ads) {
                        adLoader.logEcpmInfo();
                        adLoader.logLoadInfo();

                        // A null or empty list leaves adReady false, so nothing is shown for this
                        // load.
                        if (ads == null || ads.isEmpty()) {

                            Log.e(TAG, "on FeedAdLoaded: ad is null!");

                            return;
                        }

                        adReady = true;
                        // Only the first ad is displayed; the loop below just logs each ad's
                        // network and extra media data.
                        nativeAd = ads.get(0);
                        for (GMNativeAd ad : ads) {
                            Log.e(TAG, "   ");
                            adLoader.logShowEcpm(ad);
                            Log.d(TAG, "adn: " + ad.getAdNetworkPlatformId());
                            Map<String, Object> customData = ad.getMediaExtraInfo();
                            if (customData != null) {
                                Log.d(TAG, "coupon: " + customData.get("coupon"));
                                Log.d(TAG, "live_room: " + customData.get("live_room"));
                                Log.d(TAG, "product: " + customData.get("product"));
                            }
                        }

                        // the dialog already asked for the ad, show it now
                        if (showPending) {
                            // adReady is already true here, so the remaining guards in
                            // showAdIfReady decide whether the ad appears.
                            showAdIfReady();
                        }
                    }

                    @Override
                    public void onAdLoadedFail(AdError adError) {

                        // A failed load leaves adReady and showPending unchanged, so the ad frame
                        // stays empty.
                        Log.e(TAG, "load feed ad error : " + adError.code + ", " + adError.message);

                        adLoader.logLoadInfo();
                    }
                }
        );
    }

    /**
     * The title is applied only in onCreate, so call this before the dialog is first shown; it
     * returns this for chaining.
     */
    public NativeExitDialog withTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_native_exit);
        titleView = findViewById(R.id.title);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancel);
        adContainer = findViewById(R.id.fl_popup);
        titleView.setText(title);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onConfirm(NativeExitDialog.this);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onCancel(NativeExitDialog.this);
            }
        });

        //判断是否需要展示广告
        boolean adEnabled = AdNetworkUtils.isAdEnabled(context);
        // The ad is requested only when ads are enabled and a non-null ad unit id is configured
        // for the exit dialog.
        boolean hasAdUnit = adEnabled && AdConfigUtils.getAdUnitId("native_exit_dialog") != null;
        if (adEnabled && hasAdUnit) {

            adSlotId = "102082695";

            loadAd();

            // Set before requesting, so the load callback finds the show pending whenever it
            // fires.
            showPending = true;
            adLoader.requestAd(adSlotId, 1, 1);
        }
    }
}
