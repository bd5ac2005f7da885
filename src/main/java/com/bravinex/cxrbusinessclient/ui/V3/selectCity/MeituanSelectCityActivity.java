/*
 * Builds a flat list of city names from a cached JSON tree, shows it in a ListView and narrows it
 * as the user types. allCities is filled once in onCreate and never filtered. shownCities is the
 * list handed to the adapter, and it is rebuilt in place on each text change. Tapping a row or the
 * current-city label returns the chosen name and closes the screen.
 */
package com.bravinex.cxrbusinessclient.ui.V3.selectCity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.adapter.V3.CitySearchAdapter;
import com.bravinex.cxrbusinessclient.bean.Counttry.city.MeiTuanBean;
import com.bravinex.cxrbusinessclient.constants.PreferenceKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker of the map address screen. Opened with the current city in the extra "city"; the
 * cities are those of PreferenceKeys.cityJsonData, filtered by what is typed. A pick (or the
 * current city) finishes with RESULT_OK and the name in "cityName".
 */
public class MeituanSelectCityActivity extends AppCompatActivity {

    private final List<MeiTuanBean> allCities = new ArrayList<>();
    /**
     * Passed to CitySearchAdapter by reference. afterTextChanged clears and refills this same
     * object and then calls notifyDataSetChanged, so the field is never reassigned.
     */
    private final List<MeiTuanBean> shownCities = new ArrayList<>();
    private CitySearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meituan_select_city);
        // Must run before shownCities.addAll below; otherwise the list would start out empty.
        loadCities();

        final String currentCity = getIntent().getStringExtra("city");
        TextView currentText = (TextView) findViewById(R.id.tv_current_city);
        currentText.setText(currentCity);
        currentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty "city" extra makes the label do nothing instead of returning
                // an empty name.
                if (!TextUtils.isEmpty(currentCity)) {
                    selectCity(currentCity);
                }
            }
        });

        ListView cityList = (ListView) findViewById(R.id.lv_city);
        shownCities.addAll(allCities);
        adapter = new CitySearchAdapter(this, shownCities);
        cityList.setAdapter(adapter);
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes shownCities, not allCities, so the position matches the filtered rows
                // currently on screen.
                selectCity(shownCities.get(position).getName());
            }
        });

        EditText searchEdit = (EditText) findViewById(R.id.et_search_city);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim();
                shownCities.clear();
                for (MeiTuanBean city : allCities) {
                    // A plain, case-sensitive substring match. For example, the key "an" keeps
                    // "Xi'an" but not "Anqing", and an empty key restores the full list in its
                    // original order.
                    if (key.isEmpty() || city.getName().contains(key)) {
                        shownCities.add(city);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** The city level (second level) of the province/city/district tree. */
    private void loadCities() {
        // Expects an object whose "data" array holds provinces, each with an optional "children"
        // array of cities named by "label". Only that second level is read. If "data" is absent,
        // getJSONArray returns null and provinces.size() throws NullPointerException.
        JSONArray provinces = JSON.parseObject(PreferenceKeys.cityJsonData).getJSONArray("data");
        for (int i = 0; i < provinces.size(); i++) {
            JSONArray cities = provinces.getJSONObject(i).getJSONArray("children");
            // The null check lets a province without "children" add nothing instead of throwing.
            for (int j = 0; cities != null && j < cities.size(); j++) {
                JSONObject city = cities.getJSONObject(j);
                MeiTuanBean bean = new MeiTuanBean();
                // Only the label is copied into the bean; every other key of a city entry is
                // ignored.
                bean.setName(city.getString("label"));
                allCities.add(bean);
            }
        }
    }

    /**
     * Both the list and the current-city label end here, so the result extra and the code are the
     * same on either path. finish() right after setResult closes the screen, so each pick returns
     * only once.
     */
    private void selectCity(String cityName) {
        Intent data = new Intent();
        data.putExtra("cityName", cityName);
        setResult(RESULT_OK, data);
        finish();
    }
}
