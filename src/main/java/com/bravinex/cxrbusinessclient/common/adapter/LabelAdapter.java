/*
 * Shows at most two text labels in a row, each colored from the label itself. The constructors
 * copy the given labels into a private list. onCreateViewHolder inflates item_home_label into a
 * LabelHolder, and onBindViewHolder passes the holder to bindLabel. bindLabel sets the text and
 * paints the text and background border in the label's color.
 */
package com.bravinex.cxrbusinessclient.common.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravinex.baselib.utils.ColorUtils;
import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.bean.response.V3.Labels;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:标签的adapter
 */

public class LabelAdapter extends RecyclerView.Adapter {
    /**
     * Filled only by the constructors and never changed afterwards, so later edits to the caller's
     * list do not reach this adapter.
     */
    private List<Labels> labels = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindLabel((LabelHolder) viewHolder, i);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createLabelHolder(viewGroup, i);
    }

    /**
     * Copies element by element; the list must not be null, since size() is called on it.
     */
    public LabelAdapter(Context context, List<Labels> label) {
        for (int i = 0; i < label.size(); i++) {
            labels.add(label.get(i));
        }
    }

    public LabelAdapter(List<Labels> label) {
        for (int i = 0; i < label.size(); i++) {
            labels.add(label.get(i));
        }
    }

    static class LabelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label_one)
        TextView tv_label_one;

        public LabelHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    public LabelHolder createLabelHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LabelHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_home_label, viewGroup, false));
    }

    public void bindLabel(@NonNull LabelHolder labelHolder, int i) {
        labelHolder.tv_label_one.setText(labels.get(i).getText());
        String color = labels.get(i).getHexColor();
        // The same color string feeds both the text and the border, with main_color passed to
        // ColorUtils as the default.
        labelHolder.tv_label_one.setTextColor(ColorUtils.parseColorWithDefault(color, DisplayUtils.getColor2(R.color.main_color)));
        // The row background must be a GradientDrawable or this cast throws ClassCastException;
        // setStroke then draws a 1-pixel border.
        GradientDrawable gradientDrawable = (GradientDrawable) labelHolder.tv_label_one.getBackground();
        gradientDrawable.setStroke(1, ColorUtils.parseColorWithDefault(color, DisplayUtils.getColor2(R.color.main_color)));
    }

    @Override
    public int getItemCount() {
        // Caps the count at two: five labels show the first two, one label shows one, and an empty
        // list shows nothing.
        if (labels.size() > 1) {
            return 2;
        } else {
            return labels.size();
        }
    }
}
