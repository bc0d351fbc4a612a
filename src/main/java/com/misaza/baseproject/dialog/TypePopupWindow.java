/*
 * Drop-down popup listing TypeBean entries through a TypeAdapter and passing item clicks to the
 * caller's listener. It records when it was dismissed and ignores a showAsDropDown call arriving
 * within 500 ms of that, so an anchor tap that closes it by an outside touch doesn't reopen it at
 * once. On Android N and later it fills the screen below the anchor.
 */
package com.misaza.baseproject.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.degal.baseproject.R;
import com.misaza.baseproject.data.entity.TypeBean;
import com.misaza.baseproject.dialog.adapter.TypeAdapter;

import java.util.List;

public class TypePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    /**
     * Wall-clock time of the last dismissal in milliseconds; it is 0 before any dismissal, so the
     * first show is not blocked.
     */
    private long dismissTime = 0;
    private TypeAdapter adapter;

    public TypePopupWindow(Context context, List<TypeBean> typeList, TypeAdapter.OnItemClickLisener lisener) {
        super(context, null, R.style.baseDialogStyle);
        initView(context, typeList, lisener);
        initParam(context);
    }

    private void initParam(Context context) {
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.topScaleAnimStyle);
        // Semi-transparent backdrop; a background set together with outside touchability lets taps
        // outside the popup dismiss it.
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.gray_51000000)));
        this.setOutsideTouchable(true);
        this.setTouchable(true);
    }

    private void initView(Context context, List<TypeBean> typeList, TypeAdapter.OnItemClickLisener lisener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popu_base, null);
        RecyclerView rvType = view.findViewById(R.id.rv_type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvType.setLayoutManager(layoutManager);
        adapter = new TypeAdapter(context, typeList);
        adapter.setOnItemClickLisener(lisener);
        setOnDismissListener(this);
        rvType.setAdapter(adapter);

        // Clicking the v_empty view dismisses the popup, which also updates dismissTime through
        // onDismiss.
        View emptyView = view.findViewById(R.id.v_empty);
        this.setContentView(view);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    public void onDismiss() {
        dismissTime = System.currentTimeMillis();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Example: dismissed at t=10000 and shown again at t=10300 gives 300 < 500, so the call
        // returns without showing.
        if (System.currentTimeMillis() - dismissTime < 500) return;
        // Rebinds every row so that isShow changes made to the shared list since the last show are
        // drawn.
        if (adapter != null) adapter.notifyDataSetChanged();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            // Spans from the anchor's visible bottom edge to the screen bottom: a 1920 px display
            // with rect.bottom of 300 gives a height of 1620.
            setHeight(screenHeight - rect.bottom);
            // Calls the offset overload, which already places the popup right below the anchor.
            showAsDropDown(anchor, 0, 0);
        } else {
            super.showAsDropDown(anchor);
        }
    }
}
