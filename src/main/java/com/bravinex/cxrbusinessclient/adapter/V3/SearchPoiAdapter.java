/*
 * A ListView adapter over CheckMapLPoiListBean results. Each row is inflated from
 * locationpois_item, filled with name and address, and coloured color_333 when getIfCanSend() is
 * true or color_999 when it is false. The list is kept by reference, so the adapter shows whatever
 * the caller's list holds at the time of drawing.
 */
package com.bravinex.cxrbusinessclient.adapter.V3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.bean.response.CheckMapLPoiListBean;

import java.util.List;

/**
 * Rows of the map screen's keyword search results: name and address, greyed when the place is
 * outside the delivery range.
 */
public class SearchPoiAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must not be null, since getCount calls size() on it.
     */
    private List<CheckMapLPoiListBean> pois;

    public SearchPoiAdapter(Context context, List<CheckMapLPoiListBean> pois) {
        this.context = context;
        this.pois = pois;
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
        // The position doubles as the id, so ids follow positions and change when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a missing row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.locationpois_item, parent, false);
        }
        // Both text views are looked up on every call rather than cached on the row.
        TextView name = (TextView) convertView.findViewById(R.id.locationpois_name);
        TextView address = (TextView) convertView.findViewById(R.id.locationpois_address);
        CheckMapLPoiListBean bean = pois.get(position);
        name.setText(bean.getName());
        address.setText(bean.getAddress());
        // The colour is set on every call because a recycled row may still carry the grey from an
        // earlier out-of-range item.
        int color = context.getResources().getColor(bean.getIfCanSend() ? R.color.color_333 : R.color.color_999);
        name.setTextColor(color);
        address.setTextColor(color);
        return convertView;
    }
}
