/*
 * Collects a receiving address (name, mobile, region, street, default flag) and sends it to the
 * presenter, either as a new address or as an edit of the bean passed in. Region text comes from
 * one of two sources: the three-level picker, or the device's last known location, which the
 * presenter turns into a region and returns through getaddress. The picker data is parsed from
 * province.json on a background thread. The main thread reads that data only after options1Items
 * becomes non-empty.
 */
package com.dorroro.greenpic.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.AddAddressPresenter;
import com.dorroro.greenpic.activity.view.AddAddressView;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.JsonBean;
import com.dorroro.greenpic.bean.MyReceiveAddressBean;
import com.dorroro.greenpic.utils.GetJsonDataUtil;
import com.dorroro.greenpic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 添加/编辑收货地址。With the "bean" extra (an address of the list) it edits that address,
 * without it it adds one and fills the region from the device's location (the map host's lookup).
 * The region is picked with the three-level picker over assets/province.json; the address is sent
 * as region (address) + street (detailAddress), as the list and the orders join them.
 */
public class AddAddressActivity extends BaseActivity<AddAddressView, AddAddressPresenter> implements AddAddressView {

    /** Path of the location lookup on the map host, followed by "latitude,longitude". */
    private static final String LOCATION_PATH = "geocoder?location=";

    /**
     * Filled by AddAddressActivity$$ViewBinder.bind and set to null by its unbind.
     */
    EditText addNameEt;
    EditText addMobileEt;
    TextView addAreaTv;
    LinearLayout addAreaLL;
    TextView addLocationTv;
    EditText addDetailEt;
    ImageView addDefaultImg;
    TextView addSaveBtn;

    /** The address being edited; null when adding. */
    MyReceiveAddressBean.DataBean bean;
    /**
     * Default flag shown by showDefault and sent as "1" or "0" on save.
     */
    boolean isDefault;

    /**
     * Top level of the picker, with one JsonBean per province. The parsing thread assigns it last,
     * and the volatile write publishes the two lower levels with it. A non-empty value therefore
     * means options2Items and options3Items are ready.
     */
    private volatile List<JsonBean> options1Items = new ArrayList<>();
    /**
     * City names for each province index, in the same order as options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * District names for each province index and then each city index.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Parsing thread; it is created at most once per activity instance.
     */
    private Thread thread;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_addaddress;
    }

    @Override
    protected AddAddressPresenter createPresenter() {
        return new AddAddressPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // A null extra means add mode. save also checks the bean field to choose between add and
        // edit.
        bean = getIntent().getParcelableExtra("bean");
        if (bean != null) {
            setActivityTitle("编辑收货地址");
            addNameEt.setText(bean.getName());
            addMobileEt.setText(bean.getPhone());
            addAreaTv.setText(bean.getAddress());
            addDetailEt.setText(bean.getDetailAddress());
            // Only the exact string "1" marks the address as default; null or any other value
            // leaves it off.
            isDefault = "1".equals(bean.getIsDefault());
        } else {
            setActivityTitle("添加收货地址");
            // The list asked for the location permission before opening this screen.
            if (hasLocationPermission()) {
                locate();
            }
        }
        // Called in both modes, because in edit mode isDefault comes from the bean.
        showDefault();
        // Until the background parse finishes, tapping the region row does nothing.
        parseCityData();
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.addAreaLL:
                setProvinceData();
                break;
            case R.id.addLocationTv:
                if (hasLocationPermission()) {
                    locate();
                } else {
                    UIUtils.showToast("请先开启定位权限");
                }
                break;
            case R.id.addDefaultImg:
                isDefault = !isDefault;
                showDefault();
                break;
            case R.id.addSaveBtn:
                save();
                break;
        }
    }

    /**
     * Checks name, mobile, area and detail in that order, after trimming each. It stops at the
     * first empty one with its own toast, and whitespace-only input counts as empty. The
     * presenter's success reply comes back through addAddressSuc.
     */
    private void save() {
        String name = addNameEt.getText().toString().trim();
        String mobile = addMobileEt.getText().toString().trim();
        String area = addAreaTv.getText().toString().trim();
        String detail = addDetailEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToast("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            UIUtils.showToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            UIUtils.showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            UIUtils.showToast("请输入详细地址");
            return;
        }
        // The presenter hands its arguments on in the order of ApiRetrofit: address,
        // detailAddress, name, phone, isDefault.
        String defaultFlag = isDefault ? "1" : "0";
        // A null bean adds a new address; otherwise the edit call sends the edited address's id
        // first.
        if (bean == null) {
            mPresenter.addAddress(area, detail, name, mobile, defaultFlag);
        } else {
            mPresenter.editAddress(bean.getId(), area, detail, name, mobile, defaultFlag);
        }
    }

    private void showDefault() {
        addDefaultImg.setImageResource(isDefault ? R.mipmap.icon_check : R.mipmap.icon_uncheck);
    }

    /**
     * Checks fine location only; nothing here asks for the permission.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the map host for the region of the device's last known location.
     */
    private void locate() {
        // Tries each enabled provider in the order getProviders returns them and keeps the first
        // non-null cached fix. No new location update is requested, so a device with no cached fix
        // gets the toast.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        for (String provider : locationManager.getProviders(true)) {
            location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                break;
            }
        }
        if (location == null) {
            UIUtils.showToast("暂时无法获取当前位置");
            return;
        }
        // Example: latitude 31.2 and longitude 121.5 build "geocoder?location=31.2,121.5".
        mPresenter.getress(LOCATION_PATH + location.getLatitude() + "," + location.getLongitude());
    }

    /**
     * The region of the location: province, city and district, joined as the picker joins them.
     */
    @Override
    public void getaddress(String province, String city, String district) {
        // Null parts become empty strings and the parts are joined with no separator; for example,
        // a null city gives the province name followed directly by the district name.
        addAreaTv.setText((province == null ? "" : province) + (city == null ? "" : city)
                + (district == null ? "" : district));
    }

    @Override
    public void addAddressSuc(String result) {
        // result is the server's message, shown as is; RESULT_OK goes back to the screen that
        // started this one.
        UIUtils.showToast(result);
        setResult(RESULT_OK);
        finish();
    }

    private void setProvinceData() {
        // Stays empty until parsing finishes, or if parsing failed; in that case the tap is
        // ignored silently.
        if (options1Items.size() == 0) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // Joins the chosen names with no separator, and a level with no entries adds
                // nothing. Example: picks 0, 1, 2 give province 0's name, then that province's
                // city 1, then that city's district 2.
                String city = options1Items.get(option1).getPickerViewText()
                        + (options2Items.get(option1).size() > 0 ? options2Items.get(option1).get(option2) : "")
                        + (options3Items.get(option1).size() > 0
                        && options3Items.get(option1).get(option2).size() > 0
                        ? options3Items.get(option1).get(option2).get(option3) : "");
                addAreaTv.setText(city);
            }
        }).setTitleText("所在地区")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // The three lists must be index-aligned: options2Items.get(i) and options3Items.get(i)
        // belong to options1Items.get(i).
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void parseCityData() {
        // Guards against a second parse if parseCityData runs again on the same instance.
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    initJsonData();
                }
            });
            thread.start();
        }
    }

    private void initJsonData() {
        String jsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(jsonData);
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
        // Builds the city and district levels in province order, copying each city's area list
        // into a new ArrayList.
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                cityList.add(jsonBean.get(i).getCityList().get(c).getName());
                provinceAreaList.add(new ArrayList<>(jsonBean.get(i).getCityList().get(c).getArea()));
            }
            cities.add(cityList);
            areas.add(provinceAreaList);
        }
        // The lower levels are assigned first and options1Items last, so the main thread never
        // sees provinces without their cities and districts.
        options2Items = cities;
        options3Items = areas;
        options1Items = jsonBean;
    }

    /**
     * Turns each array element into a JsonBean with Gson. On any exception, including an element
     * that is not an object, it prints the trace and returns the beans parsed so far, which may be
     * none.
     */
    private ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                detail.add(gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
