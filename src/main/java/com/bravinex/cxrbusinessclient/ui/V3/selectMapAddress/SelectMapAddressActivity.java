/*
 * Lets the user pick a delivery address on a Baidu map and returns it to the calling screen.
 * initData starts a device location request. Each fix centres the map and reverse-geocodes the
 * point. The resulting POIs go to the presenter, whose server check fills the nearby list through
 * showNearAddresses. Typing in the search box sends the text and cityName to the presenter, and
 * showSearchResults fills the search list. Picking an entry the server marks as deliverable
 * returns its name, longitude and latitude as string extras with RESULT_OK and finishes; the back
 * paths return an empty "selectAddress". The geocoder's result listener is only attached inside
 * onReceiveLocation, so reverse-geocode results reach this activity only after a location fix has
 * arrived.
 */
package com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.adapter.V3.PoiAdapter;
import com.bravinex.cxrbusinessclient.adapter.V3.SearchPoiAdapter;
import com.bravinex.cxrbusinessclient.bean.request.CheckMapListRequest;
import com.bravinex.cxrbusinessclient.bean.request.SearchMapRequest;
import com.bravinex.cxrbusinessclient.bean.response.CheckMapLPoiListBean;
import com.bravinex.cxrbusinessclient.ui.V3.selectCity.MeituanSelectCityActivity;
import com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress.component.DaggerSelectMapAddressComponent;
import com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress.component.SelectMapAddressModule;
import com.bravinex.cxrbusinessclient.utils.LocationHelper;
import com.facebook.stetho.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectMapAddressActivity extends YCBaseActivity<SelectMapAddressContract.View2, SelectMapAddressPresenter>
        implements SelectMapAddressContract.View2, OnGetGeoCoderResultListener, BDLocationListener, BaiduMap.OnMapStatusChangeListener, OnGetSuggestionResultListener, View.OnClickListener, TextWatcher {

    private List<PoiInfo> poiInfoList;
    private GeoCoder geoCoder;
    private BaiduMap baiduMap = null;
    private SuggestionSearch suggestionSearch = null;
    private MapView mapView;
    private ListView nearAddressList;
    private PoiAdapter nearAddressAdapter;
    private LatLng currentLatLng;
    private LocationClient locationClient;
    private ImageView leftImage;
    private MyLocationConfiguration.LocationMode locationMode;
    private long startTime;
    private long endTime;
    /**
     * Reason code from the last onMapStatusChangeStart(MapStatus, int); a finished map move
     * triggers a new reverse geocode only when this is 1.
     */
    private int mapSlideType;
    private EditText searchEdit;
    private ListView searchPoiList;
    /**
     * Only onGetSuggestionResult uses this adapter.
     */
    private ArrayAdapter<String> suggestionAdapter = null;
    private ImageView loadingImage;
    private TextView netErrorText;
    private RelativeLayout gpsLayout;
    private ImageView resetPositionButton;
    private LinearLayout backLayout;
    private LinearLayout cityLayout;
    private TextView cityText;
    private TextView cancelText;
    /**
     * City from the last location fix, sent with nearby-POI requests; the city picker never
     * changes it.
     */
    private String city;
    /**
     * City used for text searches and shown in cityText; set by each location fix and replaced by
     * a non-empty city chosen in the picker.
     */
    private String cityName;
    /**
     * Only the first fix animates the map onto the device position, so later fixes do not pull the
     * view away from where the user dragged it.
     */
    private boolean firstLocate = true;
    /**
     * Backs searchPoiList clicks: a position from that list indexes this list, which is replaced
     * only by a non-empty search result and emptied by the cancel button.
     */
    private List<CheckMapLPoiListBean> poiBeans = new ArrayList<CheckMapLPoiListBean>();
    private boolean isSelecting = false;

    @Override
    protected void initView() {
        // Builds the injection component from the application component and injects this activity,
        // which supplies the presenter used by the search and nearby requests.
        DaggerSelectMapAddressComponent.builder()
                .setAppComponent(YCAppContext.getInstance2().getAppComponent())
                .selectMapAddressModule(new SelectMapAddressModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initListener() {
        // Initialises the Baidu map SDK with the application context.
        SDKInitializer.initialize(this.getApplicationContext());
    }

    @Override
    protected void initData() {
        // All view and map setup shares one try block, so an exception prints a stack trace and
        // skips every later setup step.
        try {
            //点击放大镜搜索地址框
            searchEdit = (EditText) findViewById(R.id.main_search_address);
            searchPoiList = (ListView) findViewById(R.id.main_search_pois);
            //搜索动画 正在加载中
            loadingImage = (ImageView) findViewById(R.id.img_load_animation);
            netErrorText = (TextView) findViewById(R.id.tv_net);
            gpsLayout = (RelativeLayout) findViewById(R.id.rl_gps);
            //百度人位图标
            resetPositionButton = (ImageView) findViewById(R.id.iv_postion_reset);
            //返回键
            backLayout = (LinearLayout) findViewById(R.id.ll_back);
            backLayout.setOnClickListener(this);
            //同城按钮
            cityLayout = (LinearLayout) findViewById(R.id.ll_city);
            cityLayout.setOnClickListener(this);

            cityText = (TextView) findViewById(R.id.tv_city);
            cancelText = (TextView) findViewById(R.id.tv_canel);
            cancelText.setOnClickListener(this);
            resetPositionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Restarts location so onReceiveLocation runs again and refreshes the map, the
                    // nearby list and cityName; the city flag in LocationHelper is cleared first.
                    locationClient.start();
                    LocationHelper.citySelected = false;
                    LocationHelper.initLocation();
                    // Waits one second so the new fix can update cityName before it is copied into
                    // cityText; a slower fix leaves the old name showing until onReceiveLocation
                    // sets the text itself.
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cityText.setText(cityName);
                        }
                    },1000);
                }
            });
            gpsLayout.setClickable(true);
            searchEdit.addTextChangedListener(this);

            searchPoiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes poiBeans, which is the same list the visible
                    // SearchPoiAdapter was built from in showSearchResults.
                    if (poiBeans != null && poiBeans.get(position) != null) {
                        //配送范围内的地址，可选中返回

                        if (poiBeans.get(position).getIfCanSend()) {
                            String name = poiBeans.get(position).getName();
                            Intent data=new Intent();
                            //把返回数据存入Intent
                            data.putExtra("selectAddress",name);
                            // Coordinates are appended to "" so the extras are Strings; the
                            // receiver must read them with getStringExtra.
                            data.putExtra("lon",poiBeans.get(position).getLongitude()+"");
                            data.putExtra("lat",poiBeans.get(position).getLatitude()+"");
                            //设置返回数据
                            setResult(RESULT_OK, data);
                            ToastUtils.showLong(name);
                            finish();
                        } else {
                            ToastUtils.showShort("超出配送范围");
                        }
                    }
                }
            });
            mapView = (MapView) findViewById(R.id.map);
            mapView.removeViewAt(2);//去除百度logo

            baiduMap = mapView.getMap();

            // Starting zoom is 15; the first fix later zooms in to 18.
            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(15.0f).build());
            //设置地图缩放级别
            baiduMap.setMapStatus(msu);

            //地图移动监听
            baiduMap.setOnMapStatusChangeListener(this);
            //开启定位图层
            baiduMap.setMyLocationEnabled(true);
            //定位模式
            locationMode = MyLocationConfiguration.LocationMode.NORMAL;
            // Turns on direction display for the location marker; the null argument leaves the
            // SDK's default marker icon.
            baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true
                    , null));
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(this);
            LocationClientOption option = new LocationClientOption();
            // bd09ll coordinates match the Baidu map, so fix positions can go straight into LatLng
            // and map updates without conversion.
            option.setCoorType("bd09ll");
            // Address data is needed because onReceiveLocation reads getCity and getAddrStr from
            // each fix.
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
            option.setOpenGps(true);
            locationClient.setLocOption(option);
            // Fixes arrive in onReceiveLocation, which stops the client again after handling one.
            locationClient.start();
            geoCoder = GeoCoder.newInstance();
            nearAddressList = (ListView) findViewById(R.id.lv_near_address);
            leftImage = (ImageView) findViewById(R.id.iv_left);
            leftImage.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // Every edit sends a new server search. With a null cityName, before any fix and any
            // picker choice, the request carries no city.
            if (editable.length() != 0 && !"".equals(editable.toString())) {
                SearchMapRequest request = new SearchMapRequest();
                request.setAddress(editable.toString());
                request.setCityName(cityName);
                // The true flag comes back as addressExist in showSearchResults; this call is the
                // only one in the activity.
                presenter.searchAddress(request, true);
            } else {
                // Clearing the box hides the results but keeps poiBeans; the cancel button is what
                // empties it.
                searchPoiList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        try {
            // A null result or suggestion list leaves the current entries untouched.
            if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                return;
            }
            suggestionAdapter.clear();
            for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
                // Each entry reads as the key, a space, then city and district run together;
                // suggestions with a null key are skipped.
                if (info.key != null)
                    suggestionAdapter.add(info.key + " " + info.city + info.district);
            }
            suggestionAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSearchResults(List<CheckMapLPoiListBean> poiBeans, boolean addressExist) {
        // Re-checking the box text drops results that come back after the user has cleared the
        // search, so a late response cannot reopen the list.
        if (addressExist && !TextUtils.isEmpty(searchEdit.getText().toString())) {
            searchPoiList.setVisibility(View.VISIBLE);
            // An empty or null result shows the list but keeps the previous adapter and poiBeans,
            // so older matches stay visible and clickable.
            if (poiBeans != null && poiBeans.size() > 0) {
                this.poiBeans = poiBeans;
                SearchPoiAdapter searchPoiAdapter = new SearchPoiAdapter(this, poiBeans);
                searchPoiList.setAdapter(searchPoiAdapter);
            }
        }
    }

    @Override
    public void showNearAddresses(final List<CheckMapLPoiListBean> beans) {
        if (beans == null || "".equals(beans)) {
            return;
        }
        nearAddressAdapter = new PoiAdapter(this, beans);
        nearAddressList.setAdapter(nearAddressAdapter);
        // The listener captures the beans passed to this call, so each click reads the list that
        // built the current adapter.
        nearAddressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                CheckMapLPoiListBean bean = beans.get(position);
                // Only server-approved addresses can be returned; others only raise a toast and
                // the screen stays open.
                if (bean.getIfCanSend()) {
                    String name = "";
                    // A null name is returned as an empty string, matching what the back paths
                    // send for "no selection".
                    if (bean.getName() == null) {
                        name = "";
                    } else {
                        name = bean.getName();
                    }
                    Intent data=new Intent();
                    //把返回数据存入Intent
                    data.putExtra("selectAddress",name);
                    data.putExtra("lon",bean.getLongitude()+"");
                    data.putExtra("lat",bean.getLatitude()+"");
                    //设置返回数据
                    setResult(RESULT_OK, data);
                    ToastUtils.showLong(name);
                    finish();
                } else {
                    ToastUtils.showShort("超出配送范围");
                }


            }
        });
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseResult) {
        try {
            // Recentres the map on the geocoded point at zoom 18 and stops location updates, so
            // this result replaces the live fix until the reset button restarts the client.
            MapStatusUpdate msu2 = MapStatusUpdateFactory.newLatLngZoom(reverseResult.getLocation(), 18f);
            baiduMap.animateMapStatus(msu2);
            gpsLayout.setVisibility(View.GONE);
            locationClient.stop();
            poiInfoList = reverseResult.getPoiList();
            // With a null POI list no request is sent and the nearby list keeps its old contents.
            // A null reverseResult throws in the first line and is only printed.
            if (poiInfoList != null && !"".equals(poiInfoList)) {

                CheckMapListRequest request = new CheckMapListRequest();
                List<CheckMapListRequest.PoiList> lists = new ArrayList<CheckMapListRequest.PoiList>();
                // Each PoiInfo becomes one request entry with its name, address, latitude and
                // longitude, in the same order the geocoder returned them.
                for (int i = 0; i < poiInfoList.size(); i++) {
                    CheckMapListRequest.PoiList poiList = new CheckMapListRequest.PoiList();
                    poiList.setName(poiInfoList.get(i).getName());
                    poiList.setAddress(poiInfoList.get(i).getAddress());
                    poiList.setLatitude(poiInfoList.get(i).location.latitude);
                    poiList.setLongitude(poiInfoList.get(i).location.longitude);
                    lists.add(poiList);
                }
                request.setPoiList(lists);
                // Uses city from the location fix, not cityName, so a city picked manually does
                // not affect nearby checks.
                request.setCityName(city);
                presenter.requestNearby(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        try {
            LatLng locationNew = mapStatus.target;
            // Moves whose recorded start reason is not 1 end without a geocode, so the nearby list
            // stays as it was.
            if (mapSlideType == 1) {
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(locationNew));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        // Stored for onMapStatusChangeFinish, which reads it when the same move ends.
        mapSlideType = i;
        LogUtil.e("滑动类型" + i);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        try {

            // Fixes that arrive before the map exists are ignored.
            if (bdLocation == null || baiduMap == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            // Cleared before animating, so only the first fix ever moves the camera here; the
            // reset button does not set it back.
            if (firstLocate) {
                firstLocate = false;
                MapStatusUpdate msu1 = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 18f);
                baiduMap.animateMapStatus(msu1);
            }
            // Kept so the final reverse geocode in this method can use the same point.
            currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            //定位成功后反地理编码到附近

            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .newVersion(1).location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
            GeoCodeOption geoCodeOption = new GeoCodeOption();
            geoCodeOption.address(bdLocation.getAddrStr());
            geoCodeOption.city(bdLocation.getCity());
            // The forward geocode result goes to onGetGeoCodeResult, which does nothing with it.
            geoCoder.geocode(geoCodeOption);
            // Each fix resets the search city, replacing any city chosen in the picker.
            cityName = bdLocation.getCity();
            cityText.setText(bdLocation.getCity());
            city = bdLocation.getCity();
            geoCoder.setOnGetGeoCodeResultListener(this);
            gpsLayout.setVisibility(View.GONE);
            // Stopping after one fix means each start of the client yields one position; the reset
            // button and initData are the only places that start it.
            locationClient.stop();
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(currentLatLng).newVersion(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(YCException e) {
        // Shows the exception message in a short toast; handleError does the same.
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onStatusCode(int code) {

    }

    @Override
    public void handleError(YCException e) {
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_address;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener before stopping the client so no fix reaches the activity after
        // teardown, then releases the map, geocoder and suggestion search.
        super.onDestroy();
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        mapView = null;
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
            suggestionSearch = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                //把返回数据存入Intent
                Intent data=new Intent();
                // Back returns RESULT_OK with an empty address, so callers must treat "" as
                // "nothing selected" rather than rely on the result code.
                data.putExtra("selectAddress","");
                //设置返回数据
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.ll_city:
                // Request code 21 is matched in onActivityResult; the picker gets the city
                // currently shown.
                Intent intent = new Intent(this, MeituanSelectCityActivity.class);
                intent.putExtra("city",cityText.getText().toString());
                startActivityForResult(intent,21);
                break;
            case R.id.tv_canel:
                // Clearing the text runs afterTextChanged, which hides the search list; the list
                // is then cleared so stale positions cannot be selected.
                searchEdit.setText("");
                ((InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        getWindow().getDecorView().getWindowToken(),  0);
                if (poiBeans != null && poiBeans.size() > 0) poiBeans.clear();
                searchPoiList.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result Intent changes nothing.
        if(data == null){
            return;
        }
        if (requestCode == 21 ) {
            // Only a non-empty city name replaces cityName and the label; city, used for nearby
            // checks, is left as it is.
            if (!TextUtils.isEmpty(data.getStringExtra("cityName"))) {
                cityName = data.getStringExtra("cityName");
                cityText.setText(cityName);
            }
        }
    }

    /**
     * 按下返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets the same empty result as the back button before finishing; the event still
        // goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent data=new Intent();
            data.putExtra("selectAddress","");
            setResult(RESULT_OK, data);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mapView.onPause();
    }

}
