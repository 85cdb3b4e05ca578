/*
 * Shows a map of the cities in the province named by the intent's "provinceName" extra and lets
 * the user tap a city. initView builds the choice dialog, picks a raw resource by matching the
 * province name, loads it into cityBeans through UIUtils.getallProvinceS, and gives the list to
 * the SVGMapView. A tap highlights the chosen city, restores the previously chosen city's color,
 * and opens the dialog at the tap point. The dialog then opens either the scene screen or the
 * search results; the search path also submits a statistics report through the presenter.
 */
package com.dorroro.greenpic.activity;

import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.ChooseCityPresenter;
import com.dorroro.greenpic.activity.view.ChooseCityView;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.CityBean;
import com.dorroro.greenpic.bean.StatisticsBean;
import com.dorroro.greenpic.dialog.ChooseSearchDialog;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.SVGMapView;

import java.util.ArrayList;

public class ChooseCityActivity extends BaseActivity<ChooseCityView, ChooseCityPresenter>implements ChooseCityView{
    SVGMapView chooseCityView;
    TextView chooseCityTv;

    ChooseSearchDialog chooseSearchDialog;
    /**
     * A value of -1 means no city has been tapped yet. Otherwise it is the cityBeans index whose
     * original fill color is held in oldColor.
     */
    private int oldChoosePosition=-1;
    /**
     * This stays empty until the first tap and is passed on to the next screen under the key
     * "city".
     */
    String chooseCity="";
    String oldColor="";
    /**
     * This list is replaced by the loaded province data. If no branch matches the name, it stays
     * empty and the map gets an empty list.
     */
    ArrayList<CityBean> cityBeans=new ArrayList<>();
    @Override
    public void initView() {
        super.initView();
        // The extra must be present. A null name would make the setActivityTitle argument null and
        // the contains checks below throw.
        final String provinceName=getIntent().getStringExtra("provinceName");
        setActivityTitle(provinceName);
        chooseSearchDialog =new ChooseSearchDialog(this);
        chooseSearchDialog.setItemClick(new ChooseSearchDialog.ItemClick() {
            @Override
            public void chooseType(int pos) {
                // Both destinations receive the province and the last tapped city under the keys
                // "pro" and "city".
                bundle.putString("pro",provinceName);
                bundle.putString("city",chooseCity);
                // Position 0 opens the scene chooser, and any other position opens search results.
                if(pos==0){
                    jumpToActivityForBundle(ChooseSceneActivity.class,bundle);
                }else {
                    jumpToActivityForBundle(SearchResultActivity.class,bundle);
                    if(statisticsBean!=null){
                        statisticsBean=null;
                    }
                    // Each search choice builds a new report with lx "2", the chosen city as area
                    // and num "1", and submits it.
                    statisticsBean=new StatisticsBean();
                    statisticsBean.setLx("2");
                    statisticsBean.setArea(chooseCity);
                    statisticsBean.setNum("1");
                    mPresenter.subReport(statisticsBean);
                }
                // The dialog closes after either branch.
                chooseSearchDialog.dismiss();
            }
        });
        // The checks run in order and the first substring match wins. For example, "内蒙古自治区"
        // contains "内蒙古" and loads that file. The names are compared as substrings, so a full
        // official name still matches its short form.
        if(provinceName.contains("内蒙古")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.neimenggu,true);
        }else if(provinceName.contains("黑龙江")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.heilongjiang,true);
        }else if(provinceName.contains("吉林")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.jilin,true);
        }else if(provinceName.contains("浙江")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.zhejiang,true);
        }else if(provinceName.contains("辽宁")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.liaoning,true);
        }else if(provinceName.contains("河北")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.heibei,true);
        }else if(provinceName.contains("山西")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.shanxi,true);
        }else if(provinceName.contains("河南")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.henan,true);
        }else if(provinceName.contains("北京")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.beijing,true);
        }else if(provinceName.contains("天津")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.tianjin,true);
        }else if(provinceName.contains("山东")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.shandong,true);
        }else if(provinceName.contains("安徽")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.anhui,true);
        }else if(provinceName.contains("江苏")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.jiangsu,true);
        }else if(provinceName.contains("上海")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.shanghai,true);
        }else if(provinceName.contains("江西")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.jiangxi,true);
        }else if(provinceName.contains("湖北")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.hubei,true);
        }else if(provinceName.contains("福建")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.fujian,true);
        }else if(provinceName.contains("广东")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.guangdong,true);
        }else if(provinceName.contains("香港")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.xianggang,true);
        }else if(provinceName.contains("澳门")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.aomen,true);
        }else if(provinceName.contains("湖南")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.hunan,true);
        }else if(provinceName.contains("广西")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.guangxi,true);
        }else if(provinceName.contains("贵州")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.guizhou,true);
        }else if(provinceName.contains("重庆")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.chongqing,true);
        }else if(provinceName.contains("四川")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.sichuan,true);
        }else if(provinceName.contains("陕西")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.shanxi2,true);
        }else if(provinceName.contains("甘肃")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.gansu,true);
        }else if(provinceName.contains("青海")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.qinghai,true);
        }else if(provinceName.contains("新疆")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.xinjiang,true);
        }else if(provinceName.contains("西藏")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.xizhang,true);
        }else if(provinceName.contains("宁夏")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.ningxia,true);
        }else if(provinceName.contains("海南")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.hainan,true);
        }else if(provinceName.contains("云南")){
            cityBeans= UIUtils.getallProvinceS(this, R.raw.yunnan,true);
        }
        // The first display happens before any tap, with every city in its loaded color.
        chooseCityView.setData(cityBeans);
        chooseCityView.setChooseCity(new SVGMapView.ChooseCity() {
            @Override
            public void hideAllAD() {

            }
            @Override
            public void choose(String cityIaction, int pos,float x,float y) {
                // The previous highlight is undone before the new one is saved. For example, tap 3
                // then tap 5: city 3 gets its saved color back, oldColor takes city 5's color, and
                // city 5 turns #ffdf33. Tapping the same city twice restores it first, so oldColor
                // still holds its true color.
                if(oldChoosePosition!=-1){
                    cityBeans.get(oldChoosePosition).setFillColor(oldColor);
                }
                // The label shows the string supplied by the map, while chooseCity takes the
                // bean's own name.
                chooseCityTv.setText(cityIaction);
                chooseCity=cityBeans.get(pos).getName();
                oldColor=cityBeans.get(pos).getFillColor();
                cityBeans.get(pos).setFillColor("#ffdf33");
                // The float tap coordinates are cut to whole pixels for the dialog's position.
                chooseSearchDialog.showPopupWindow((int)x,(int)y);//展示弹窗
                // The list is passed back to the map after its colors were changed.
                chooseCityView.setData(cityBeans);
                // This is stored last, so the next tap restores the city highlighted here.
                oldChoosePosition=pos;
            }
        });
    }
    @Override
    protected ChooseCityPresenter createPresenter() {
        return new ChooseCityPresenter(this);
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_choosecity;
    }
    /**
     * This holds the latest search report. It is replaced with a new bean on each search choice.
     */
    StatisticsBean statisticsBean;
}
