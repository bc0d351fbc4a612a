/*
 * RecyclerView adapter that draws each TypeBean as a row of type text, in blue with a visible
 * check icon when isShow is true and in the black_333333 color without the icon otherwise. It
 * reads the caller's list directly, so later changes to that list appear only after a notify call.
 * Row clicks pass the bound position to the optional listener.
 */
package com.misaza.baseproject.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.degal.baseproject.R;
import com.misaza.baseproject.data.entity.TypeBean;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeViewHolder> {

    /**
     * Holds the same list object the caller passed in, without copying it; getItemCount fails if
     * it is null.
     */
    private List<TypeBean> mList;
    private Context mContext;

    private OnItemClickLisener onItemClickLisener;

    public TypeAdapter(Context mContext, List<TypeBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final TypeViewHolder holder, final int position) {
        holder.typeText.setText(mList.get(position).getType());
        holder.typeText.setTextColor(mList.get(position).isShow() ? mContext.getResources().getColor(R.color.blue_4281e8) : mContext.getResources().getColor(R.color.black_333333));
        holder.checkIcon.setVisibility(mList.get(position).isShow() ? View.VISIBLE : View.GONE);

        // A fresh click listener is attached on every bind and captures that bind's position; with
        // no listener set, clicks do nothing.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickLisener != null) {
                    onItemClickLisener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_type, viewGroup, false);
        return new TypeViewHolder(mView);
    }

    /**
     * Inner (non-static) class that looks up the three child views once per created row, so
     * binding avoids repeated findViewById calls.
     */
    class TypeViewHolder extends RecyclerView.ViewHolder {
        TextView typeText;
        ImageView checkIcon;
        RelativeLayout itemLayout;

        public TypeViewHolder(View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tv_type);
            checkIcon = itemView.findViewById(R.id.iv_check);
            itemLayout = itemView.findViewById(R.id.rl_item);
        }
    }

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    public interface OnItemClickLisener {
        void onItemClick(int position);
    }
}
