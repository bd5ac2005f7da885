/*
 * Supplies an adapter-view list of city names from a list of MeiTuanBean, with one TextView per
 * row. getView reuses a given convertView by reading its CityHolder from the tag. Otherwise it
 * inflates the row layout and stores a new holder on it. In both cases the name is set again for
 * the requested position.
 */
package com.bravinex.cxrbusinessclient.adapter.V3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.bean.Counttry.city.MeiTuanBean;

import java.util.List;

public class CitySearchAdapter extends BaseAdapter {

    private Context context;
    private List<MeiTuanBean> cities;

    /**
     * Reassigned on every getView call, so it only refers to the row currently being built.
     */
    private CityHolder holder;

    public CitySearchAdapter(Context context, List<MeiTuanBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // cities must be non-null, because its size is read directly.
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new CityHolder();
            convertView = View.inflate(context, R.layout.activity_city_search_item, null);

            holder.cityName = (TextView) convertView.findViewById(R.id.cityName);

            // Storing the holder in the tag lets a recycled row skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (CityHolder) convertView.getTag();
        }
        holder.cityName.setText(cities.get(position).getName());
        return convertView;
    }

    public class CityHolder {
        public TextView cityName;
    }
}
