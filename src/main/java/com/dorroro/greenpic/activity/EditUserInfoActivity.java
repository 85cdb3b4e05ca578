/*
 * Shows and edits the current user's profile. It fills the rows from a UserBean passed in the
 * intent and sends each change to the presenter through updateInfo. The sex, age and years pickers
 * are built in initView. The region picker reads province, city and area lists that a background
 * thread parses from a bundled JSON asset, and the job picker waits for the presenter's industry
 * query to return. The avatar, nickname and mobile rows open other screens, and their results come
 * back through onActivityResult; a new avatar is uploaded first and then saved via updateHeadImg.
 */
package com.dorroro.greenpic.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.EditUserInfoPresenter;
import com.dorroro.greenpic.activity.view.EditUserInfoView;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.IndustryBean;
import com.dorroro.greenpic.bean.JsonBean;
import com.dorroro.greenpic.bean.UpLoadBean;
import com.dorroro.greenpic.bean.UserBean;
import com.dorroro.greenpic.utils.GetJsonDataUtil;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.ImagePermissionCheckExt;
import com.dorroro.greenpic.utils.PermissionUtils;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONArray;

/**
 * The presenter calls back into this activity through the EditUserInfoView methods uploadsucess,
 * updateinfoSucc and getIndustrySucc.
 */
public class EditUserInfoActivity extends BaseActivity<EditUserInfoView, EditUserInfoPresenter> implements EditUserInfoView {


    /**
     * The view fields below are set by the generated ViewBinder and are null after its unbind.
     */
    RoundImageView editHeadImg;
    LinearLayout editHeadLL;
    TextView editNickNameTv;
    LinearLayout editNickNameLL;
    TextView editIDTv;
    LinearLayout editIDLL;
    TextView editMobileTv;
    LinearLayout editMobileLL;
    TextView editAreaTv;
    LinearLayout editAreaLL;
    TextView editSexTv;
    LinearLayout editSexLL;
    TextView editAgeTv;
    LinearLayout editAgeLL;
    TextView editJobTv;
    LinearLayout editJobLL;
    TextView editYearTv;
    LinearLayout editYearLL;
    /**
     * Each picker is built once up front; the region picker is built again on every tap instead of
     * being kept in a field.
     */
    OptionsPickerView sexOption;
    UserBean userBean;
    OptionsPickerView ageOptions;
    OptionsPickerView yearOptions;
    OptionsPickerView industryOptions;
    IndustryBean industryBean;
    /**
     * Written by the parsing thread and read on the UI thread. It is assigned only after
     * options2Items and options3Items are filled, and the volatile write makes those lists visible
     * too, so a non-empty read means all three are ready.
     */
    private volatile List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Kept so that parseCityData starts at most one parsing thread per activity instance.
     */
    private Thread thread;
    ArrayList<String> industrys = new ArrayList<>();

    /**
     * Request code for the change-mobile screen, matched again in onActivityResult.
     */
    public final static int CHANGEMOBILE = 3;

    /**
     * A banner that explains why the camera and storage permissions are asked for; it is shown
     * before the request and hidden on each outcome.
     */
    View llPermission;
    TextView tvPermissionName;
    TextView tvPermissionExplain;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edituserinfo;
    }

    @Override
    public void initView() {
        // userBean must be read before showViews, which fills the rows from it. The industry query
        // answers later, in getIndustrySucc.
        super.initView();
        setActivityTitle("个人资料");
        userBean = getIntent().getParcelableExtra("bean");
        showViews();
        setSexData();
        parseCityData();
        setAge();
        setYears();
        mPresenter.queryIndustry();
    }

    private void showViews() {
        // Without a bean or its data, the rows keep their layout text.
        if (userBean != null && userBean.getData() != null) {
            ImageLoadUtil.showImg(this, userBean.getData().getImage(), editHeadImg);
            editNickNameTv.setText(userBean.getData().getNickname() + "");
            editIDTv.setText(userBean.getData().getGreenNo() + "");
            editMobileTv.setText(userBean.getData().getMobile() + "");
            editJobTv.setText(userBean.getData().getOcc() + "");
            editAreaTv.setText(userBean.getData().getCity() + "");
            // Gender "0" shows 保密 and "1" shows 男; any other value, null included, shows 女.
            editSexTv.setText("0".equals(userBean.getData().getGender()) ? "保密" : "1".equals(userBean.getData().getGender()) ? "男" : "女");
            editAgeTv.setText(userBean.getData().getAge() + "");
            editYearTv.setText(userBean.getData().getYears() + "");
        }
    }

    /**
     * Six fixed labels. The chosen label, not its index, is shown and sent as updateInfo's sixth
     * argument; for example, index 2 sends "5-10年".
     */
    private void setYears() {
        ArrayList<String> prices = new ArrayList<>();
        prices.add("学生");
        prices.add("1-5年");
        prices.add("5-10年");
        prices.add("10-15年");
        prices.add("15-20年");
        prices.add("20年以上");

        yearOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String boundsLowerPrice = prices.get(options1);
                editYearTv.setText(boundsLowerPrice);
                mPresenter.updateInfo(null, null, null, null, null, boundsLowerPrice, null, null);
            }
        })
                .build();
        yearOptions.setPicker(prices, null, null);

    }

    /**
     * The same pattern as setYears, but the label goes in the fifth argument; for example, index 0
     * sends "18岁以下".
     */
    private void setAge() {
        ArrayList<String> prices = new ArrayList<>();
        prices.add("18岁以下");
        prices.add("18-25岁");
        prices.add("25-35岁");
        prices.add("35-45岁");
        prices.add("45-55岁");
        prices.add("55岁以上");


        ageOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String boundsLowerPrice = prices.get(options1);
                editAgeTv.setText(boundsLowerPrice);
                mPresenter.updateInfo(null, null, null, null, boundsLowerPrice, null, null, null);
            }
        })
                .build();
        ageOptions.setPicker(prices, null, null);

    }

    /**
     * Called from the ViewBinder's listeners for all nine rows.
     */
    public void click(View view) {

        switch (view.getId()) {
            case R.id.editHeadLL:
                showImagePickerDialog();
                break;
            case R.id.editNickNameLL:
                bundle.putString("nickName", editNickNameTv.getText().toString().trim());
                // The nickname screen's reply arrives in onActivityResult under CHANGENICKNAME,
                // where it is shown and saved.
                jumpToActivityBundleForResult(EditNickNameActivity.class, bundle, CHANGENICKNAME);
                break;
            case R.id.editIDLL:
                break;
            case R.id.editMobileLL:
                jumpToActivityForResult(ChangeMobileActivity.class, CHANGEMOBILE);
                break;

            case R.id.editAreaLL:
                // Does nothing until the background parse has finished.
                setProvinceData();
                break;
            case R.id.editSexLL:
                //设置男女
                sexOption.show();
                break;
            case R.id.editAgeLL:
                ageOptions.show();
                break;
            case R.id.editJobLL:
                // industryOptions stays null until getIndustrySucc gets at least one industry, so
                // early taps are ignored.
                if (industryOptions != null) {
                    industryOptions.show();
                }
                break;
            case R.id.editYearLL:
                yearOptions.show();
                break;
        }
    }


    /**
     * Checked in onRequestPermissionsResult so that only this request is handled there.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1001;

    private void showImagePickerDialog() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // The banner goes up before the request so that its explanation is visible alongside the
        // system dialog.
        llPermission.setVisibility(View.VISIBLE);
        tvPermissionName.setText("相机/相册权限使用说明");
        tvPermissionExplain.setText("用于拍摄照片、查看相册上传头像功能");

        // The callback's outcomes match the branches of onRequestPermissionsResult: granted opens
        // the single-image picker, and denied offers the app settings.
        PermissionUtils.checkAndRequestPermissionsNoDialog(this, permissions, REQUEST_CODE_PERMISSIONS, "需要相机和存储权限来上传头像", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                llPermission.setVisibility(View.GONE);
                ImagePermissionCheckExt.openSingle(EditUserInfoActivity.this, null);

            }

            @Override
            public void onDenied() {
                // The two lambdas are Kotlin function types, so each returns Unit.INSTANCE. The
                // first hides the banner and opens app settings, and the second only hides it; the
                // banner stays up until one of them is chosen.
                ImagePermissionCheckExt.showConfirmViewNew(EditUserInfoActivity.this, ImagePermissionCheckExt.permissionHint1, "同意", "拒绝", () -> {
                    llPermission.setVisibility(View.GONE);
                    ImagePermissionCheckExt.openAppSettings(EditUserInfoActivity.this);
                    return Unit.INSTANCE;
                }, () -> {
                    llPermission.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                });
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // True only when every requested permission was granted; a partial grant takes the
            // settings branch.
            boolean allPermissionsGranted = PermissionUtils.verifyPermissions(grantResults);
            if (allPermissionsGranted) {
                llPermission.setVisibility(View.GONE);
                ImagePermissionCheckExt.openSingle(EditUserInfoActivity.this, null);
            } else {
                ImagePermissionCheckExt.showConfirmViewNew(EditUserInfoActivity.this, ImagePermissionCheckExt.permissionHint1, "同意", "拒绝", () -> {
                    llPermission.setVisibility(View.GONE);
                    ImagePermissionCheckExt.openAppSettings(EditUserInfoActivity.this);
                    return Unit.INSTANCE;
                }, () -> {
                    llPermission.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * Request code for the nickname screen; it differs from CHANGEMOBILE, 3, so the switch below
     * can tell the two results apart.
     */
    public static final int CHANGENICKNAME = 4;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code is ignored, so backing out of a child screen leaves the row
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first selected item is used, through its compressed path; the
                    // upload's result comes back in uploadsucess.
                    File file = new File(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                    mPresenter.uploadimg(file, "0", PictureSelector.obtainMultipleResult(data).get(0).getFileName());
                    break;
                case CHANGEMOBILE:
                    //修改手机号回调
                    String mobile = data.getStringExtra("mobile");
                    editMobileTv.setText(mobile);
                    break;
                case CHANGENICKNAME:
                    String nickName = data.getStringExtra("nickName");
                    editNickNameTv.setText(nickName);
                    // The nickname is updateInfo's first argument.
                    mPresenter.updateInfo(nickName, null, null, null, null, null, null, null);
                    break;
            }
        }
    }

    private void setProvinceData() {
        // Still empty while the parsing thread runs, because options1Items is replaced as a whole
        // only at the end.
        if (options1Items.size() == 0) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                String city =
                        (options1Items.size() > 0 ?
                                options1Items.get(option1).getPickerViewText() : "")
                                + (options2Items.size() > 0
                                && options2Items.get(option1).size() > 0 ?
                                options2Items.get(option1).get(option2) : "")
                                + (options2Items.size() > 0
                                && options3Items.get(option1).size() > 0
                                && options3Items.get(option1).get(option2).size() > 0 ?
                                options3Items.get(option1).get(option2).get(option3) : "");
                editAreaTv.setText(city);
                mPresenter.updateInfo(null, null, null, null, null, null, null, city);
            }
        }).setTitleText("所在地区")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    private void parseCityData() {
        if (thread == null) {  //如果已创建就不再重新创建子线程了
            // initJsonData runs off the main thread, so it must not touch views.
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // 子线程中解析省市区数据
                    initJsonData();
                }
            });
            thread.start();
        }
    }


    /**
     * Builds parallel lists by index: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(c) holds the areas of city c. options1Items is set last so that
     * readers see complete data.
     */
    private void initJsonData() {//解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);

        }
        options1Items = jsonBean;//添加省数据
    }

    /**
     * Parsing stops at the first failure and returns the entries read so far; input that is not a
     * JSON array gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Two fixed options. The choice is sent as the third updateInfo argument: "1" 男, "2" 女.
     */
    private void setSexData() {
        ArrayList<String> data = new ArrayList<>();
        data.add("男");
        data.add("女");
        sexOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = data.get(options1);
                editSexTv.setText(tx);
                // options1 is 0-based, so adding 1 turns 男 at index 0 into "1".
                mPresenter.updateInfo(null, null, String.valueOf(options1 + 1), null, null, null, null, null);

            }
        })
                .build();
        sexOption.setPicker(data, null, null);
    }

    @Override
    protected EditUserInfoPresenter createPresenter() {
        // The presenter gets this activity as its view so that it can call the EditUserInfoView
        // callbacks.
        return new EditUserInfoPresenter(this);
    }

    @Override
    public void uploadsucess(UpLoadBean upLoadBean) {
        // Code 200 means the data field holds the image URL, which is shown at once and then saved
        // with updateHeadImg; any other code shows the data field as a toast message.
        if (upLoadBean.getCode() == 200) {
            String imgUrl = upLoadBean.getData();
            ImageLoadUtil.showImg(EditUserInfoActivity.this, imgUrl, editHeadImg);
            mPresenter.updateHeadImg(imgUrl);
        } else {
            UIUtils.showToast(upLoadBean.getData());
        }
    }

    @Override
    public void updateinfoSucc(ConfimOrderBean confimOrderBean) {
        // Shows the server's message after any updateInfo or updateHeadImg call, whichever field
        // changed.
        UIUtils.showToast(confimOrderBean.getMsg());
    }

    @Override
    public void getIndustrySucc(IndustryBean industryBean) {
        this.industryBean = industryBean;

        // The picker is rebuilt after each added name, so the one left in industryOptions holds
        // the full list. With zero entries it stays null, and industrys is never cleared, so a
        // second response appends after the first.
        for (int i = 0; i < industryBean.getData().size(); i++) {
            industrys.add(industryBean.getData().get(i).getName());
            setInDustryData();
        }
    }

    /**
     * The chosen industry name is shown and sent as updateInfo's fourth argument.
     */
    private void setInDustryData() {
        industryOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = industrys.get(options1);
                editJobTv.setText(tx);
                mPresenter.updateInfo(null, null, null, tx, null, null, null, null);
            }
        })
                .build();
        industryOptions.setPicker(industrys, null, null);
    }
}
