/*
 * Renders a list of middle-type tabs, drawing the tab at selectedPosition in the main color with
 * fake-bold text and every other tab in the plain color. The selected index lives in the adapter
 * and only changes through setSelectedPosition, which redraws all rows. Tapping a tab does not
 * move the highlight by itself. It only reports the position to the OnTabClickListener, so the
 * highlight follows a tap only if the listener's owner then calls setSelectedPosition. setTabs
 * swaps the list and redraws in the same way.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.classify.bean.ClassIfyTabListBean;

import java.util.List;

public class ClassifyTabAdapter extends RecyclerView.Adapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The method delegates to createTabHolder, so viewType is ignored and every row uses the
        // same layout.
        TabHolder ret = createTabHolder(parent, viewType);
        return ret;
    }

    /**
     * Holds the tab's text view and its clickable container, which are looked up once for each
     * inflated row.
     */
    public static class TabHolder extends RecyclerView.ViewHolder {
        public final TextView tabName;
        public final LinearLayout tabLayout;
        public final View rootView;

        public TabHolder(View itemView) {
            super(itemView);
            tabName = (TextView) itemView.findViewById(R.id.tv_tab);
            tabLayout = (LinearLayout) itemView.findViewById(R.id.ll_tab);
            this.rootView = itemView;
        }
    }

    /**
     * Index of the highlighted tab. It is never checked against the list size, so a value outside
     * 0..size-1 leaves every tab unhighlighted.
     */
    private int selectedPosition;
    private List<ClassIfyTabListBean.MiddleTypeList> tabs;
    public Context context;

    /**
     * tabs must be non-null before the first layout, because getItemCount reads its size directly.
     */
    public ClassifyTabAdapter(List<ClassIfyTabListBean.MiddleTypeList> tabs, Context context, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.tabs = tabs;
        this.context = context;
    }

    public void setTabs(List<ClassIfyTabListBean.MiddleTypeList> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    public TabHolder createTabHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_tab, parent, false);
        return new TabHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TabHolder tabHolder = (TabHolder) holder;
        tabHolder.tabName.setText(tabs.get(position).getMiddleTypeName());
        // Both branches set the color and the bold flag, because a recycled holder keeps the look
        // of the row it showed before; setting only one branch would leave a stale highlight.
        if (selectedPosition == position) {
            tabHolder.tabName.setTextColor(this.context.getResources().getColor(R.color.main_color));
            tabHolder.tabName.getPaint().setFakeBoldText(true);
        } else {
            tabHolder.tabName.setTextColor(this.context.getResources().getColor(R.color.color_333));
            tabHolder.tabName.getPaint().setFakeBoldText(false);
        }

        // The listener field is read when the tap happens, so setting it after binding still takes
        // effect. The position is captured at bind time, and every list or selection change made
        // through the setters rebinds all rows.
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    OnTabClickListener listener;

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public interface OnTabClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }


    /**
     * Every row is rebound, not just the old and new tab. For example, moving the selection from 2
     * to 5 rebinds all visible rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
