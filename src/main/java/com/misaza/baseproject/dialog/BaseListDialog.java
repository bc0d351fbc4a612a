/*
 * Base for bottom-anchored dialogs showing one vertical RecyclerView list. onCreate inflates the
 * layout, wires a LinearLayoutManager and the subclass's adapter, then calls initView, applies
 * window sizing from initDialowWindow, and calls initData last, so subclass hooks run in that
 * order.
 */
package com.misaza.baseproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.degal.baseproject.R;

public abstract class BaseListDialog extends Dialog {

    View contentView;
    BaseQuickAdapter adapter;

    public BaseListDialog(Context context) {
        super(context, R.style.baseDialogStyle);
    }

    public BaseListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected int getContentView() {
        return R.layout.dialog_list;
    }

    /**
     * Called on each onCreate; the returned adapter is stored in the adapter field and set on the
     * list before initView runs.
     */
    protected abstract BaseQuickAdapter<?, ? extends BaseViewHolder> createAdapterIfNoExist();

    protected void initData() {
    }

    protected void initView(View view) {
    }

    /**
     * The default fills the screen width, sizes the height to content and pins the dialog to the
     * bottom; overrides edit the same params object, which onCreate then writes back to the
     * window.
     */
    protected void initDialowWindow(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = LayoutInflater.from(getContext()).inflate(getContentView(), null);
        setContentView(contentView);

        // Any layout returned by getContentView must contain a RecyclerView with id rv_dialog, or
        // this lookup yields null and the calls that follow fail.
        RecyclerView rv_dialog = contentView.findViewById(R.id.rv_dialog);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dialog.setLayoutManager(mLayoutManager);

        adapter = createAdapterIfNoExist();
        rv_dialog.setAdapter(adapter);
        initView(contentView);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        initDialowWindow(layoutParams);
        this.getWindow().setAttributes(layoutParams);
        initData();
    }
}
