/*
 * Shows a list of middle-type tabs by name and marks the one whose code equals the code given at
 * construction with an accent color, bold text and a tinted background. Each holder records its
 * views' starting look when it is created. Unselected rows are put back to that look, so a
 * recycled row that was once selected does not keep the highlight. A tap on a row passes its
 * position to the listener set through setOnItemClickListener.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.classify.bean.ClassIfyTabListBean;

import java.util.List;

public class ClassifyBigTabAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ClassIfyTabListBean.MiddleTypeList> middleTypeList;
    /**
     * Set only in the constructor and changed by no method here, so the highlighted tab stays the
     * same for this adapter's lifetime.
     */
    private String selectedMiddleTypeCode;

    public ClassifyBigTabAdapter(Context context, List<ClassIfyTabListBean.MiddleTypeList> middleTypeList, String selectedMiddleTypeCode) {
        this.context = context;
        this.middleTypeList = middleTypeList;
        this.selectedMiddleTypeCode = selectedMiddleTypeCode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tab_more, parent, false);
        HomeTabHolder holder = new HomeTabHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HomeTabHolder mHolder = (HomeTabHolder) holder;
        mHolder.tv_tab.setText(middleTypeList.get(position).getMiddleTypeName());
        // equals is called on the item's code, so a null code in the list throws, while a null
        // selectedMiddleTypeCode just leaves every row unselected.
        if (middleTypeList.get(position).getMiddleTypeCode().equals(selectedMiddleTypeCode)) {
            mHolder.tv_tab.setTextColor(context.getResources().getColor(R.color.color_FF4C00));
            mHolder.tv_tab.getPaint().setFakeBoldText(true);
            mHolder.ll_tab.setBackgroundResource(R.drawable.shape_soild_dbf1df_10r);
        } else {
            mHolder.tv_tab.setTextColor(mHolder.defaultTextColors);
            mHolder.tv_tab.getPaint().setFakeBoldText(mHolder.defaultFakeBold);
            ViewCompat.setBackground(mHolder.ll_tab, mHolder.defaultBackground);
        }
        mHolder.ll_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is used without a null check, so setOnItemClickListener must be
                // called before the first tap; position is the value captured at bind time.
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return middleTypeList.size();
    }

    class HomeTabHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tab)
        TextView tv_tab;
        @BindView(R.id.ll_tab)
        LinearLayout ll_tab;
        ColorStateList defaultTextColors;
        boolean defaultFakeBold;
        Drawable defaultBackground;

        public HomeTabHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These are read before any bind restyles the views, so they hold the layout's own
            // color, boldness and background.
            defaultTextColors = tv_tab.getTextColors();
            defaultFakeBold = tv_tab.getPaint().isFakeBoldText();
            defaultBackground = ll_tab.getBackground();
        }
    }

    private OnItemClickListener listener;

    //点击事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
