/*
 * Lists points of interest for a map location. Each row shows a name and an address, the first row
 * shows a current-position marker, and rows where getIfCanSend is false have greyed text. getView
 * never reuses convertView: each call inflates a new row and builds a new PoiHolder, so no colors
 * or markers carry over between rows. The first row also gets a small transparent ImageView
 * inserted at the front of its container.
 */
package com.bravinex.cxrbusinessclient.adapter.V3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.bean.response.CheckMapLPoiListBean;

import java.util.List;

/**
 * POI 列表适配器
 */
public class PoiAdapter extends BaseAdapter {
    private Context context;
    private List<CheckMapLPoiListBean> pois;
    private LinearLayout poiContainer;


    public PoiAdapter(Context mContext, List<CheckMapLPoiListBean> lPoiListBeans) {
        this.context = mContext;
        this.pois = lPoiListBeans;
    }

    @Override
    public int getCount() {
        return pois.size();
    }

    @Override
    public Object getItem(int position) {
        return pois.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any convertView is ignored, so every setting below starts from the layout's defaults.
        convertView = LayoutInflater.from(context).inflate(R.layout.locationpois_item, null);
        // Overwritten on every call, so it refers to the container of the row just built.
        poiContainer = (LinearLayout) convertView.findViewById(R.id.locationpois_linearlayout);
        PoiHolder holder = new PoiHolder(convertView);
        convertView.setTag(holder);
        if (position == 0) {
            holder.currentPosition.setVisibility(View.VISIBLE);
        } else
            holder.currentPosition.setVisibility(View.GONE);
        // first row gets a leading transparent image view
        if (position == 0 && poiContainer.getChildCount() < 2) {
            ImageView selectView = new ImageView(context);
            // These sizes are in raw pixels, not dp, so the spacer's visible size varies with
            // screen density.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(32, 32);
            selectView.setLayoutParams(layoutParams);
            // Color 0 is fully transparent ARGB.
            selectView.setBackgroundColor(0);
            selectView.setScaleType(ImageView.ScaleType.FIT_XY);

            poiContainer.addView(selectView, 0, layoutParams);
        }
        CheckMapLPoiListBean lPoiListBean = pois.get(position);
        holder.name.setText(lPoiListBean.getName());
        holder.address.setText(lPoiListBean.getAddress());

        // Only the unavailable case sets a color. Available rows keep the layout's default color,
        // which works because every row is freshly inflated.
        if (lPoiListBean.getIfCanSend()==false) {
            holder.name.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.address.setTextColor(context.getResources().getColor(R.color.color_999));
        }
        return convertView;
    }

    class PoiHolder {
        TextView currentPosition;
        TextView name;
        TextView address;

        PoiHolder(View view) {
            currentPosition = (TextView) view.findViewById(R.id.tv_current_position);
            name = (TextView) view.findViewById(R.id.locationpois_name);
            address = (TextView) view.findViewById(R.id.locationpois_address);
        }
    }
}
