/*
 * Shows a province map from a raw resource in SVGMapView and routes taps on it. A region whose
 * name contains one of the listed names opens a dialog offering scene choice or search results;
 * any other region opens ChooseCityActivity. Each tap also highlights the tapped region in #ffdf33
 * and restores the color of the region highlighted before, tracked through oldChoosePosition and
 * oldColor. The screen uses no presenter.
 */
package com.dorroro.greenpic.activity;

import android.util.Log;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.CityBean;
import com.dorroro.greenpic.dialog.ChooseSearchDialog;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.SVGMapView;

import java.util.ArrayList;

public class MapTestActivity extends BaseActivity {
    SVGMapView chooseCityView;
    ChooseSearchDialog chooseSearchDialog;
    /**
     * 直辖市等地区，在地图上点击时弹出选择框，而不是进入城市选择
     */
    ArrayList<String> zhixiashiCitys = new ArrayList<>();
    private String chooseProviceName = "";

    /**
     * A value of -1 means no region has been highlighted yet. oldColor holds the original fill of
     * the highlighted region.
     */
    private String oldColor = "";
    int oldChoosePosition = -1;
    ArrayList<CityBean> cityBeans = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_maintest;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        zhixiashiCitys.add("北京");
        zhixiashiCitys.add("天津");
        zhixiashiCitys.add("上海");
        zhixiashiCitys.add("重庆");
        zhixiashiCitys.add("台湾");
        chooseSearchDialog = new ChooseSearchDialog(this);
        chooseSearchDialog.setItemClick(new ChooseSearchDialog.ItemClick() {
            @Override
            public void chooseType(int position) {
                // pro and city both get the region name from the last dialog-triggering tap.
                // Position 0 opens ChooseSceneActivity and any other position opens
                // SearchResultActivity.
                bundle.putString("pro", chooseProviceName);
                bundle.putString("city", chooseProviceName);
                if (position == 0) {
                    jumpToActivityForBundle(ChooseSceneActivity.class, bundle);
                } else {
                    jumpToActivityForBundle(SearchResultActivity.class, bundle);
                }
                chooseSearchDialog.dismiss();

            }
        });
        cityBeans = UIUtils.getallProvinceS(this, R.raw.ic_china2, false);
        //设置给定的地图文件
        chooseCityView.setData(cityBeans);

        //设置点击监听
        chooseCityView.setChooseCity(new SVGMapView.ChooseCity() {
            @Override
            public void choose(final String provinceName, int oldChoosePosition, float x, float y) {
                Log.e("x：y:", x + ":" + y);
                bundle.putString("provinceName", provinceName);
                boolean zhixia = false;
                // The match is a substring test, so a name such as "北京市" matches "北京".
                for (int i = 0; i < zhixiashiCitys.size(); i++) {
                    if (provinceName.contains(zhixiashiCitys.get(i))) {
                        zhixia = true;
                        break;
                    }
                }
                if (zhixia) { //选择弹出框
                    chooseProviceName = provinceName;
                    // The dialog opens at the tap point moved 100 pixels down, with coordinates
                    // truncated to int.
                    chooseSearchDialog.showPopupWindow((int) (x), (int) (y + 100));
                } else {
                    jumpToActivityForBundle(ChooseCityActivity.class, bundle);
                }
                // The old color is restored before the new one is saved. Tapping region 3 twice
                // therefore restores its original fill, saves that fill again and re-highlights
                // it, instead of saving the yellow.
                if (MapTestActivity.this.oldChoosePosition != -1) {
                    cityBeans.get(MapTestActivity.this.oldChoosePosition).setFillColor(MapTestActivity.this.oldColor);
                }
                oldColor = cityBeans.get(oldChoosePosition).getFillColor();
                cityBeans.get(oldChoosePosition).setFillColor("#ffdf33");
                // setData is called again so the map redraws with the changed fill colors.
                chooseCityView.setData(cityBeans);
                MapTestActivity.this.oldChoosePosition = oldChoosePosition;
            }

            @Override
            public void hideAllAD() {
            }
        });
    }
}
