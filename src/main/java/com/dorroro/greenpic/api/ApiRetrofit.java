/*
 * Builds two Retrofit clients for the MyApi interface and offers one method per server call. Most
 * methods pack their arguments into a HashMap of strings and return the RxJava Observable that the
 * interface gives back, without subscribing to it. Callers reach the shared object through
 * getInstance, which creates it lazily once. Only getAddress goes through mApit on the map base
 * URL; every other call uses mApi on the main base URL. Many calls add the current user's id, read
 * from Constant.getData("id") each time the method runs, and two methods trim a trailing "市" from
 * listed city names before sending.
 */
package com.dorroro.greenpic.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.api.base.BaseApiRetrofit;
import com.dorroro.greenpic.bean.ADStateBean;
import com.dorroro.greenpic.bean.AddAddressBean;
import com.dorroro.greenpic.bean.AllUnAuditBean;
import com.dorroro.greenpic.bean.BackgroundBean;
import com.dorroro.greenpic.bean.BontyDetailBean;
import com.dorroro.greenpic.bean.BotanyADBean;
import com.dorroro.greenpic.bean.BotanyFeeBean;
import com.dorroro.greenpic.bean.BotanyMenuBean;
import com.dorroro.greenpic.bean.CategoryBean;
import com.dorroro.greenpic.bean.CollectBean;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.CreateBontanyBean;
import com.dorroro.greenpic.bean.CreateBontanyTableBean;
import com.dorroro.greenpic.bean.DataDetailBean;
import com.dorroro.greenpic.bean.DefaultUrlBean;
import com.dorroro.greenpic.bean.EarnBean;
import com.dorroro.greenpic.bean.FeedBackDetailBean;
import com.dorroro.greenpic.bean.FeedBackListBean;
import com.dorroro.greenpic.bean.FilterBean;
import com.dorroro.greenpic.bean.GetAddressBean;
import com.dorroro.greenpic.bean.HandBotanyBean;
import com.dorroro.greenpic.bean.IndustryBean;
import com.dorroro.greenpic.bean.KnowLedgeDetailBean;
import com.dorroro.greenpic.bean.LoginBean;
import com.dorroro.greenpic.bean.MainADBean;
import com.dorroro.greenpic.bean.MainADDetailBean;
import com.dorroro.greenpic.bean.MainADFeeBean;
import com.dorroro.greenpic.bean.MainADLstBean;
import com.dorroro.greenpic.bean.MyBontanyDetailBean;
import com.dorroro.greenpic.bean.MyReceiveAddressBean;
import com.dorroro.greenpic.bean.NoticeBean;
import com.dorroro.greenpic.bean.OrderBean;
import com.dorroro.greenpic.bean.OrderCounstBean;
import com.dorroro.greenpic.bean.OrderDetailBean;
import com.dorroro.greenpic.bean.PayBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.PriceFreeBean;
import com.dorroro.greenpic.bean.ProjectBean;
import com.dorroro.greenpic.bean.ProjectDetailBean;
import com.dorroro.greenpic.bean.RandomBotanyBean;
import com.dorroro.greenpic.bean.RefluseReasonBean;
import com.dorroro.greenpic.bean.ReleaseADBean;
import com.dorroro.greenpic.bean.ReleaseADStateBean;
import com.dorroro.greenpic.bean.SCSHDetailBean;
import com.dorroro.greenpic.bean.SHBean;
import com.dorroro.greenpic.bean.SHDetailBean;
import com.dorroro.greenpic.bean.SceneBean;
import com.dorroro.greenpic.bean.SearchFastBean;
import com.dorroro.greenpic.bean.SearchResultBean2;
import com.dorroro.greenpic.bean.StatisticsBean;
import com.dorroro.greenpic.bean.SubMaterialDetailBean;
import com.dorroro.greenpic.bean.SubMaterialLstBean;
import com.dorroro.greenpic.bean.SubsidyBean;
import com.dorroro.greenpic.bean.SuggestBontanyBean;
import com.dorroro.greenpic.bean.UserBean;
import com.dorroro.greenpic.bean.VCodeBean;
import com.dorroro.greenpic.bean.VIPBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.bean.WithDrawResultBean;
import com.dorroro.greenpic.factory.CustomGsonConverterFactory;
import com.dorroro.greenpic.factory.CustomGsonConverterFactoryTwo;
import com.dorroro.greenpic.factory.StringConverterFactory;
import com.dorroro.greenpic.utils.Constant;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

/**
 * Holds the two MyApi proxies as a lazily created singleton; it inherits getClient from
 * BaseApiRetrofit, and both builders use it to get their HTTP client.
 */
public class ApiRetrofit extends BaseApiRetrofit{
    /**
     * Being volatile lets the unlocked first check in getInstance see a fully built object once
     * another thread has assigned it.
     */
    public static volatile ApiRetrofit mInstance;
    /**
     * Proxy bound to the base_url resource with CustomGsonConverterFactory; all request methods
     * except getAddress call through it.
     */
    public MyApi mApi;
    /**
     * Proxy bound to the map_base_url resource with CustomGsonConverterFactoryTwo; only getAddress
     * uses it.
     */
    public MyApi mApit;
    Gson gson = new Gson();

    /**
     * Private so that getInstance is the only way to get an instance; both proxies are built here,
     * before any request method can run.
     */
    private ApiRetrofit() {
        // Retrofit asks converter factories in the order they were added, so the custom Gson
        // factory gets the first chance at each type and the string factory only sees types it
        // declines.
        mApi = new Retrofit.Builder()
                .baseUrl(Utils.getApp().getString(R.string.base_url))
                .client(getClient())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MyApi.class);

        // Same pipeline as mApi except for the base URL and the second custom Gson factory, so
        // responses from the map host are parsed by a different converter.
        mApit = new Retrofit.Builder()
                .baseUrl(Utils.getApp().getString(R.string.map_base_url))
                .client(getClient())
                .addConverterFactory(CustomGsonConverterFactoryTwo.create())
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MyApi.class);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops a second thread that was waiting on the lock from building another copy.
     */
    public static ApiRetrofit getInstance() {
        if (mInstance == null) {
            synchronized (ApiRetrofit.class) {
                // Needed because another thread may have created the instance while this one
                // waited for the class lock.
                if (mInstance == null) {
                    mInstance = new ApiRetrofit();
                }
            }
        }
        return mInstance;
    }


    //发送验证码
    public Observable<VCodeBean> getvcode(String phone, String ticket, String randstr) {

        // Sends the phone number together with the ticket and randstr values passed in, all under
        // their own keys; none of the values is checked here.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("ticket", ticket);
        map.put("randstr", randstr);
        return mApi.sendvcode(map);
    }

    //发送绑定验证码
    public Observable<ConfimOrderBean> bindMobileSendvcode(String mobile) {

        // Only the new mobile number is sent; no user id is added for this call.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        return mApi.bindMobileSendvcode(map);
    }

    //账号绑定
    public Observable<ConfimOrderBean> changeMobile(String mobile,String code) {

        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        // The user id is read from stored data when the call is made, so it reflects whoever is
        // logged in at that moment.
        map.put("id", Constant.getData("id"));
        return mApi.changeMobile(map);
    }

    //登陆
    public Observable<LoginBean> login(String phone, String smsCode) {

        // Login sends just the phone and the SMS code; the user id is not available before login,
        // so none is added.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsCode", smsCode);
        return mApi.login(map);
    }

    //默认地址
    public Observable<DefaultUrlBean> defaultUrl() {

        // An empty map is passed, so this method adds no request parameters.
        HashMap<String, String> map = new HashMap<>();
        return mApi.defaultUrl(map);
    }

    //获取推荐标本
    public Observable<SuggestBontanyBean> getSuggestData() {

        HashMap<String, String> map = new HashMap<>();
        return mApi.getSuggestData(map);
    }

    //获取公告
    public Observable<NoticeBean> getNoticeData() {

        HashMap<String, String> map = new HashMap<>();
        return mApi.getNoticeData(map);
    }

    //获取个人数据
    public Observable<UserBean> getUserData() {

        Map<String, String> map = new HashMap<>();
        // The profile is looked up by the stored user id rather than by an argument.
        map.put("id", Constant.getData("id"));
        return mApi.getUserData(map);
    }

    //获取行业分类
    public Observable<IndustryBean> getIndustry() {
        HashMap<String, String> map = new HashMap<>();
        return mApi.getIndustry(map);
    }

    //获取tree
    public Observable<CategoryBean> getcategoryList() {
        // With an empty map the server gets no ids filter; the overload below sends the same
        // request with an ids value.
        HashMap<String, String> map = new HashMap<>();
        return mApi.getcategoryList(map);
    }


    //获取科属
    public Observable<CategoryBean> getcategoryList(String ids) {
        // Same endpoint as the no-argument version; the ids string is passed through unchanged, so
        // any list format is up to the caller.
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        return mApi.getcategoryList(map);
    }

    //获取知识库数据
    public Observable<ProjectBean> getprojectList(String categoryId, int pageNum, int pageSize) {
        // Raw Map so that the int page values can be put after converting them with + "", for
        // example pageNum 2 becomes "2".
        Map map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("pagenum", pageNum + "");
        map.put("pagesize", pageSize + "");
        return mApi.getprojectList(map);
    }

    //获取知识库数据
    public Observable<ProjectBean> getprojectListName(String categoryId, int pageNum, int pageSize, String name) {
        // Same endpoint as getprojectList with an extra name key; it needs its own method name
        // because its parameter types match the id overload exactly.
        Map map = new HashMap<>();
        map.put("name", name);
        map.put("categoryId", categoryId);
        map.put("pagenum", pageNum + "");
        map.put("pagesize", pageSize + "");
        return mApi.getprojectList(map);
    }

    //获取知识库数据
    public Observable<ProjectBean> getprojectList(String categoryId, int pageNum, int pageSize, String id) {
        // Identical to the three-argument version but adds an id key; a null id is still put into
        // the map.
        Map map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("pagenum", pageNum + "");
        map.put("pagesize", pageSize + "");
        map.put("id", id);
        return mApi.getprojectList(map);
    }

    //获取知识库数据--加 科属区别
    public Observable<ProjectBean> getprojectListIdName(String categoryId, int pageNum, int pageSize, String id, String name) {
        // Sends both id and name along with the paging keys, so the server can filter by both at
        // once.
        Map map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("pagenum", pageNum + "");
        map.put("pagesize", pageSize + "");
        map.put("id", id);
        map.put("name", name);
        return mApi.getprojectList(map);
    }

    //获取数字知识资源详情
    public Observable<ProjectDetailBean> getprojectDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return mApi.getprojectDetail(map);
    }

    //获取知识库价格
    public Observable<PriceFreeBean> getPriceFree(String id) {
        // The id is passed straight to the interface instead of being wrapped in a map.
        return mApi.getPriceFree(id);
    }

    //获取知识库详情
    public Observable<KnowLedgeDetailBean> getknowledgeDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return mApi.getknowledgeDetail(map);
    }

    //获取标本数据详情
    public Observable<DataDetailBean> getDatadetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return mApi.getDatadetail(map);
    }

    //添加收货地址
    public Observable<AddAddressBean> addAddress(String address, String detailAddress, String name, String phone, String isDefault) {
        // The owning user is attached as customerId from stored data; isDefault is passed through
        // as the caller's string.
        Map<String, String> map = new HashMap<>();
        map.put("address", address);
        map.put("detailAddress", detailAddress);
        map.put("name", name);
        map.put("phone", phone);
        map.put("isDefault", isDefault);
        map.put("customerId", Constant.getData("id"));
        return mApi.addAddress(map);
    }

    //根据位置获取地址
    public Observable<GetAddressBean> getAddress(String location) {
        // Routed through mApit, so the request goes to the map base URL and is parsed by the
        // second converter; location is passed as one string.
        return mApit.getmxs(location);
    }

    //获取我的收货地址
    public Observable<MyReceiveAddressBean> getmyReceiveAddress() {
        Map<String, String> map = new HashMap<>();
        // Addresses are listed for the stored user only, keyed as customerId.
        map.put("customerId", Constant.getData("id"));
        return mApi.getmyReceiveAddress(map);
    }

    //修改收货地址
    public Observable<AddAddressBean> editAddress(int addressId, String address, String detailAddress, String name, String phone, String isDefault) {
        // The int addressId is turned into a string under id, with the owner added as customerId
        // just as in addAddress.
        Map map = new HashMap();
        map.put("id", addressId + "");
        map.put("address", address);
        map.put("detailAddress", detailAddress);
        map.put("name", name);
        map.put("phone", phone);
        map.put("isDefault", isDefault);
        map.put("customerId", Constant.getData("id"));
        return mApi.editAddress(map);
    }

    //删除收货地址
    public Observable<AddAddressBean> deleteAddress(int addressId) {
        // Only the address id is sent; no user id is attached for deletion.
        Map map = new HashMap();
        map.put("id", addressId + "");
        return mApi.deleteAddress(map);
    }

    //确定订单
    public Observable<ConfimOrderBean> confimOrder(int orderId, String quy, String receiveName, String receiverAddr, String receiverMobile,String payType,
                                                   String deduction,String BiztradeStatus) {
        // notice is always sent as "0" and the user is added as userId; the id comes from the int
        // orderId turned into text.
        Map map = new HashMap();
        map.put("id", orderId + "");
        map.put("notice", "0");
        map.put("quy", quy);
        map.put("receiveName", receiveName);
        map.put("receiverAddr", receiverAddr);
        map.put("receiverMobile", receiverMobile);
        // payType is the only null-guarded value here, so when it is null the key is left out,
        // while the other values are put even when null.
        if (payType != null) {
            map.put("payType", payType);
        }
        map.put("deduction", deduction);
        map.put("BiztradeStatus", BiztradeStatus);
        map.put("userId", Constant.getData("id"));
        return mApi.confimOrder(map);
    }

    //确定订单
    public Observable<ConfimOrderBean> confimKnowLedgeOrder(int orderId,String BiztradeStatus,String payType,String deduction) {
        // Same fixed notice "0" and userId as confimOrder, without quantity or receiver fields.
        Map map = new HashMap();
        map.put("id", orderId + "");
        map.put("notice", "0");
        if (payType != null) {
            map.put("payType", payType);
        }
        map.put("deduction", deduction);
        map.put("BiztradeStatus", BiztradeStatus);
        map.put("userId", Constant.getData("id"));
        return mApi.confimKnowLedgeOrder(map);
    }

    //确定订单
    public Observable<ConfimOrderBean> confimDataOrder(int orderId, String receiveName, String receiverAddr,String receiverMobile,
                                                       String BiztradeStatus,String deduction, String payType, String sendLx) {
        // Like confimOrder but with sendLx and without quy; payType again is the only key left out
        // when null.
        Map map = new HashMap();
        map.put("id", orderId + "");
        map.put("notice", "0");
        if (payType != null) {
            map.put("payType", payType);
        }
        map.put("receiveName", receiveName);
        map.put("receiverAddr", receiverAddr);
        map.put("receiverMobile", receiverMobile);
        map.put("deduction", deduction);
        map.put("BiztradeStatus", BiztradeStatus);
        map.put("sendLx", sendLx);
        map.put("userId", Constant.getData("id"));
        return mApi.confimDataOrder(map);
    }

    //修改个人信息
    public Observable<ConfimOrderBean> updateUsewrInfo(String nickname, String image, String gender, String occ, String age, String years, String email, String city) {

        Map<String, String> map = new HashMap<>();
        // The id is always sent; each profile field below is put only when not null, so one call
        // can change a single field, for example nickname alone.
        map.put("id", Constant.getData("id"));
        if (nickname != null) {
            map.put("nickname", nickname);
        }
        if (image != null) {
            map.put("image", image);
        }
        if (gender != null) {
            map.put("gender", gender);
        }
        if (occ != null) {
            map.put("occ", occ);
        }
        if (age != null) {
            map.put("age", age);
        }
        if (years != null) {
            map.put("years", years);
        }
        if (email != null) {
            map.put("email", email);
        }
        if (city != null) {
            map.put("city", city);
        }

        return mApi.updateUsewrInfo(map);
    }

    //获取会员信息
    public Observable<VIPBean> getVIPdata() {

        Map<String, String> map = new HashMap<>();
        // Member data is fetched for the stored user id.
        map.put("id", Constant.getData("id"));
        return mApi.getVIPdata(map);
    }

    //获取收益列表
    public Observable<EarnBean> getEarnData(int pageNum,int pageSize) {

        // Earnings are paged by the memberId of the stored user; page values go out as text, for
        // example pageSize 10 becomes "10".
        Map map = new HashMap<>();
        map.put("memberId", Constant.getData("id"));
        map.put("pagesize",pageSize + "");
        map.put("pagenum",pageNum + "");
        return mApi.getEarnData(map);
    }

    //获取收款信息
    public Observable<PayBean> getPayData() {

        Map<String, String> map = new HashMap<>();
        // Keyed as memberId, not id, for this endpoint.
        map.put("memberId", Constant.getData("id"));
        return mApi.getPayData(map);
    }

    //添加收款信息
    public Observable<ConfimOrderBean> addPayInfo(String wxNumber, String wxMobile, String aliNumber, String aliName, String aliMobile, String code) {
        // The user is always sent as customerId; each payment field and the code are left out when
        // null, so the caller can send only the WeChat or only the Alipay fields.
        Map<String, String> map = new HashMap();
        map.put("customerId", Constant.getData("id"));
        if (wxNumber != null) {
            map.put("wxNumber", wxNumber);
        }
        if (wxMobile != null) {
            map.put("wxMobile", wxMobile);
        }
        if (aliNumber != null) {
            map.put("aliNumber", aliNumber);
        }
        if (aliName != null) {
            map.put("aliName", aliName);
        }
        if (aliMobile != null) {
            map.put("aliMobile", aliMobile);
        }
        if (code != null) {
            map.put("code", code);
        }

        return mApi.addPayInfo(map);
    }

    //编辑收款信息
    public Observable<ConfimOrderBean> editPayInfo(String wxNumber, String wxMobile, String aliNumber, String aliName, String aliMobile,String id, String code) {
        // Same rules as addPayInfo, with the record id always put even when null, so the server
        // knows which entry to edit.
        Map<String, String> map = new HashMap();
        map.put("customerId", Constant.getData("id"));
        map.put("id", id);
        if (wxNumber != null) {
            map.put("wxNumber", wxNumber);
        }
        if (wxMobile != null) {
            map.put("wxMobile", wxMobile);
        }
        if (aliNumber != null) {
            map.put("aliNumber", aliNumber);
        }
        if (aliName != null) {
            map.put("aliName", aliName);
        }
        if (aliMobile != null) {
            map.put("aliMobile", aliMobile);
        }
        if (code != null) {
            map.put("code", code);
        }

        return mApi.editPayInfo(map);
    }

    //提现
    public Observable<WithDrawResultBean> withdraw(String money, String type) {
        // Amount and type are sent as given; any check on the amount is left to the server.
        Map<String, String> map = new HashMap();
        map.put("memberId", Constant.getData("id"));
        map.put("money", money);
        map.put("type", type);
        return mApi.withdraw(map);
    }

    //获取我的广告列表
    public Observable<ReleaseADBean> getReleaseADlist(int pageNum, int pageSize, String status) {
        // status is put unchecked, so a null status sits in the map as a null value.
        Map map = new HashMap();
        map.put("status", status);
        map.put("pagenum", pageNum + "");
        map.put("pagesize", pageSize + "");
        map.put("memberId", Constant.getData("id"));

        return mApi.getReleaseADlist(map);
    }

    //获取我的广告列表
    public Observable<MainADBean> getMainADlist(int pageNum, int pageSize, String status) {
        // Same keys as getReleaseADlist but a different endpoint and result type.
        Map map = new HashMap();
        map.put("status", status);
        map.put("pagenum", pageNum + "");
        map.put("pagesize", pageSize + "");
        map.put("memberId", Constant.getData("id"));

        return mApi.getMainADlist(map);
    }

    //获取我的标本详情
    public Observable<MyBontanyDetailBean> getMyBontanyDetail(String id) {
        // The detail request carries the stored member id as well as the item id; the interface
        // method is named getMyBontanyDetai.
        Map<String, String> map = new HashMap();
        map.put("memberId", Constant.getData("id"));
        map.put("id", id);
        return mApi.getMyBontanyDetai(map);
    }

    //获取我的广告详情
    public Observable<MainADDetailBean> getMyMainADDetail(String id) {
        // Only the ad id is sent, without the member id.
        Map<String, String> map = new HashMap();
        map.put("id", id);
        return mApi.getMyMainADDetail(map);
    }

    //获取我提交的素材列表
    public Observable<SubMaterialLstBean> getMySubMaterials(String status, int pageNum, int pageSize) {
        // Materials are paged by status for the stored user under customerId.
        Map map = new HashMap();
        map.put("status", status);
        map.put("pagenum", pageNum + "");
        map.put("pagesize", pageSize + "");
        map.put("customerId", Constant.getData("id"));

        return mApi.getMySubMaterials(map);
    }

    //获取我提交的素材详情
    public Observable<SubMaterialDetailBean> getMySubMaterialDetail(String materialoNo) {
        // The lookup key is spelled materialoNo, and must match what the server expects.
        Map<String, String> map = new HashMap();
        map.put("materialoNo", materialoNo);

        return mApi.getMySubMaterialDetail(map);
    }

    //获取我的收藏列表
    public Observable<CollectBean> getMyCollect (String lx, int pageNum, int pageSize) {
        // lx is passed through unchanged with the paging values and the stored user id.
        Map map = new HashMap();
        map.put("lx", lx);
        map.put("pagenum", pageNum + "");
        map.put("pagesize", pageSize + "");
        map.put("customerId", Constant.getData("id"));

        return mApi.getMyCollect(map);
    }

    //提交反馈
    public Observable<ConfimOrderBean> addFeedBack(String type, String content, String pics) {
        // pics is passed as one string, so how several pictures are joined is up to the caller.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", Constant.getData("id"));
        map.put("type", type);
        map.put("content", content);
        map.put("pics", pics);
        return mApi.addFeedBack(map);
    }

    //获取反馈列表
    public Observable<FeedBackListBean> getFeedBackList(String status, int pageNum, int pageSize) {
        Map map = new HashMap();
        // The list is filtered by the stored member id and the given status.
        map.put("memberId", Constant.getData("id"));
        map.put("status",status);
        map.put("pagenum", pageNum + "");
        map.put("pagesize", pageSize + "");
        return mApi.getFeedBackList(map);
    }

    //获取反馈详情
    public Observable<FeedBackDetailBean> getFeedBackDetail(String id) {
        Map<String, String> map = new HashMap<>();
        // Both the member id and the feedback id are sent.
        map.put("memberId", Constant.getData("id"));
        map.put("id", id);
        return mApi.getFeedBackDetail(map);
    }


    //发布广告
    public Observable<ReleaseADStateBean> releaseMainAD(String level, String title, String pic, String type,
                                                        String deduction, String payType, String lx,String remark, String picUrl,String adDetailed) {

        // userId is always sent; the next nine values are each left out when null, so the same
        // method serves ad types that fill only some fields.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getData("id"));

        if (level != null) {
            map.put("level", level);
        }
        if (title != null) {
            map.put("title", title);
        }
        if (pic != null) {
            map.put("pic", pic);
        }
        if (type != null) {
            map.put("type", type);
        }

        if (picUrl != null) {
            map.put("picUrl", picUrl);
        }
        if (deduction != null) {
            map.put("deduction", deduction);
        }
        if (payType != null) {
            map.put("payType", payType);
        }
        if (lx != null) {
            map.put("lx", lx);
        }
        if (remark != null) {
            map.put("remark", remark);
        }
        // Unlike the other optional values, adDetailed is put without a null check, so its key is
        // always present even if its value is null.
        map.put("adDetailed", adDetailed);

        return mApi.releaseMainAD(map);
    }

    //标本广告
    public Observable<ConfimOrderBean> releaseBotanyAD(String level, String type, String addr1, String addr2, String name, String phone,
                                                       String detail, String qty, String ids, String deduction, String payType,String addr3) {

        // userId is always sent; all twelve values after it are optional and left out of the map
        // when null.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getData("id"));

        if (level != null) {
            map.put("level", level);
        }
        if (type != null) {
            map.put("type", type);
        }
        if (addr1 != null) {
            map.put("addr1", addr1);
        }
        if (addr2 != null) {
            map.put("addr2", addr2);
        }
        // addr3 is the last parameter in the signature but is added alongside addr1 and addr2.
        if (addr3 != null) {
            map.put("addr3", addr3);
        }
        if (name != null) {
            map.put("name", name);
        }

        if (phone != null) {
            map.put("phone", phone);
        }
        if (detail != null) {
            map.put("detail", detail);
        }
        if (qty != null) {
            map.put("qty", qty);
        }
        if (ids != null) {
            map.put("ids", ids);
        }
        if (deduction != null) {
            map.put("deduction", deduction);
        }
        if (payType != null) {
            map.put("payType", payType);
        }

        return mApi.releaseBotanyAD(map);
    }

    //获取广告费用
    public Observable<MainADFeeBean> getMainADFee(String level) {

        Map<String, String> map = new HashMap<>();
        // The fee is asked for by level for the stored user.
        map.put("userId", Constant.getData("id"));
        map.put("level", level);
        return mApi.getMainADFee(map);
    }

    //获取广告列表
    public Observable<MainADLstBean> getMainADList() {

        Map<String, String> map = new HashMap<>();
        // Sent under id, not memberId, for this endpoint.
        map.put("id", Constant.getData("id"));
        return mApi.getMainADList(map);
    }

    //获取广告发布状态
    public Observable<ADStateBean> getADState() {

        HashMap<String, String> map = new HashMap<>();
        return mApi.getADState(map);
    }

    //统计上报
    public Observable<ConfimOrderBean> subReport(StatisticsBean bean) {

        // bean must not be null, since each getter is called on it; each field is sent only when
        // its getter returns non-null, so a report fills in only the keys that apply.
        Map<String, String> map = new HashMap<>();

        if (bean.getBotanyId() != null) {
            map.put("botanyId", bean.getBotanyId());
        }
        if (bean.getBotanyName() != null) {
            map.put("botanyName", bean.getBotanyName());
        }
        if (bean.getBotanyType() != null) {
            map.put("botanyType", bean.getBotanyType());
        }
        if (bean.getLx() != null) {
            map.put("lx", bean.getLx());
        }
        if (bean.getStopTime() != null) {
            map.put("stopTime", bean.getStopTime());
        }
        if (bean.getBotanyLx() != null) {
            map.put("botanyLx", bean.getBotanyLx());
        }
        if (bean.getNum() != null) {
            map.put("num", bean.getNum());
        }
        if (bean.getArea() != null) {
            map.put("area", bean.getArea());
        }
        if (bean.getSearch() != null) {
            map.put("search", bean.getSearch());
        }
        if (bean.getSceneId() != null) {
            map.put("sceneId", bean.getSceneId());
        }
        if (bean.getNeed() != null) {
            map.put("need", bean.getNeed());
        }
        if (bean.getMonth() != null) {
            map.put("month", bean.getMonth());
        }
        if (bean.getColour() != null) {
            map.put("colour", bean.getColour());
        }
        if (bean.getPosition() != null) {
            map.put("position", bean.getPosition());
        }
        if (bean.getBiologicalHabits() != null) {
            map.put("biologicalHabits", bean.getBiologicalHabits());
        }
        if (bean.getDesign() != null) {
            map.put("design", bean.getDesign());
        }

        return mApi.subReport(map);
    }

    //获取审核列表
    public Observable<SHBean> getSHList(String status, int pageNum, int pageSize) {
        // Review items are paged by status for the stored user under customerId.
        Map map = new HashMap();
        map.put("customerId", Constant.getData("id"));
        map.put("status", status);
        map.put("pagenum", pageNum + "");
        map.put("pagesize", pageSize + "");
        return mApi.getSHList(map);
    }

    //获取审核详情
    public Observable<SHDetailBean> getSHDetail(String materialoNo) {
        Map<String, String> map = new HashMap();
        // Uses the same materialoNo key as getMySubMaterialDetail, on a different endpoint.
        map.put("materialoNo", materialoNo);

        return mApi.getSHDetail(map);
    }

    //获取素材审核详情
    public Observable<SCSHDetailBean> getSCSHDetail(String id) {
        Map<String, String> map = new HashMap();
        map.put("id", id);

        return mApi.getSCSHDetail(map);
    }

    //提交审核
    public Observable<ConfimOrderBean> subAudit(String id, String status, String checkMsg, String examine) {
        Map<String, String> map = new HashMap();
        // The reviewer is attached as memberId; status, checkMsg and examine are put even when
        // null.
        map.put("id", id);
        map.put("memberId", Constant.getData("id"));
        map.put("status", status);
        map.put("checkMsg", checkMsg);
        map.put("examine", examine);

        return mApi.subAudit(map);
    }

    //获取订单数量
    public Observable<OrderCounstBean> getOrderCounts() {
        Map<String, String> map = new HashMap();
        // Counts are fetched for the stored member only.
        map.put("memberId", Constant.getData("id"));
        return mApi.getOrderCounts(map);
    }

    //获取订单
    public Observable<OrderBean> getOrders(String status, int pageNum, int pageSize) {
        // Orders are paged by status for the stored member.
        Map map = new HashMap();
        map.put("memberId", Constant.getData("id"));
        map.put("status",status);
        map.put("pagenum", pageNum + "");
        map.put("pagesize", pageSize + "");
        return mApi.getOrders(map);
    }

    //删除，确认收货订单
    public Observable<ConfimOrderBean> changeOrderStatus(String id,String status) {

        // The same call either deletes an order or confirms receipt, depending on the status value
        // the caller gives.
        Map<String, String> map = new HashMap();
        map.put("id", id);
        map.put("status",status);
        return mApi.changeOrderStatus(map);
    }

    //获取订单详情
    public Observable<OrderDetailBean> getOrderDetail(String id) {

        Map<String, String> map = new HashMap();
        map.put("id", id);
        return mApi.getOrderDetail(map);
    }

    //退出登录
    public Observable<ConfimOrderBean> loginOut() {
        // status is always "1" here and the stored user id is sent.
        Map<String, String> map = new HashMap();
        map.put("id", Constant.getData("id"));
        map.put("status","1");
        return mApi.loginOut(map);
    }

    //提交素材
    public Observable<ConfimOrderBean> addMaterialData(String botanyId, String pic, String vides, String picurl, String pic1, String pic2) {

        // A Map of Object values; all six values are put even when null, with the uploader added
        // as customerId.
        Map<String, Object> map = new HashMap();
        map.put("botanyId",botanyId);
        map.put("pic",pic);
        map.put("vides",vides);
        map.put("picurl",picurl);
        map.put("pic1",pic1);
        map.put("pic2",pic2);
        map.put("customerId",Constant.getData("id"));

        return mApi.addMaterialData(map);
    }

    //获取标本详情
    public Observable<BontyDetailBean> getBontanDetail(String id) {

        // Only the specimen id is sent.
        Map<String, String> map = new HashMap();
        map.put("id",id);

        return mApi.getBontanDetail(map);
    }

    //获取补贴信息
    public Observable<SubsidyBean> getSubsidy() {

        // The empty map means this method adds no request parameters.
        HashMap<String, String> map = new HashMap<>();
        return mApi.getSubsidy(map);
    }

    //获取广告驳回原因
    public Observable<RefluseReasonBean> getreasons() {

        HashMap<String, String> map = new HashMap<>();
        return mApi.getreasons(map);
    }

    //获取未审核列表
    public Observable<AllUnAuditBean> getAllUnAuditList() {

        HashMap<String, String> map = new HashMap<>();
        return mApi.getAllUnAuditList(map);
    }

    //获取订单支付数据
    public Observable<PayDataBean> getOrderPayData(String no) {

        Map<String, String> map = new HashMap<>();
        // The order number is sent under no and the result is a PayDataBean.
        map.put("no", no);
        return mApi.getOrderPayData(map);
    }

    //微信获取订单支付数据
    public Observable<WeChatPayBean> getWeChatOrderPayData(String no) {

        Map<String, String> map = new HashMap<>();
        // Same no key as getOrderPayData but sent to the WeChat endpoint, returning a
        // WeChatPayBean.
        map.put("no", no);
        return mApi.getWeChatOrderPay(map);
    }

    //获取背景
    public Observable<BackgroundBean> getbackground() {

        HashMap<String, String> map = new HashMap<>();
        return mApi.getbackground(map);
    }

    //购买VIP
    public Observable<ConfimOrderBean> buyVIP(int level,String deduction) {

        // This overload buys for the stored user; level becomes text, for example 2 becomes "2".
        Map map = new HashMap<>();
        map.put("id",Constant.getData("id"));
        map.put("level", level + "");
        map.put("deduction", deduction);

        return mApi.buyVIP(map);
    }

    //升级VIP
    public Observable<ConfimOrderBean> buyVIP(int level, String deduction,int memberId) {

        // Same endpoint as the overload above, but the id comes from the memberId argument instead
        // of stored data.
        Map map = new HashMap<>();
        map.put("id",memberId + "");
        map.put("level", level + "");
        map.put("deduction", deduction);

        return mApi.buyVIP(map);
    }

    //获取左侧 标本栏目
    public Observable<BotanyMenuBean> getBotanyMenu(String name) {

        Map<String, String> map = new HashMap<>();
        // The name is passed through unchanged.
        map.put("name", name);
        return mApi.getBotanyMenu(map);
    }

    //获取标本广告费用
    public Observable<MainADFeeBean> getBotanyADFee(String level, int qty) {

        // qty goes out as text, for example 3 becomes "3", along with the level and the stored
        // user id.
        Map map = new HashMap<>();
        map.put("userId", Constant.getData("id"));
        map.put("level", level);
        map.put("qty", qty + "");
        return mApi.getBotanyADFee(map);
    }

    //广告重新提交
    public Observable<ConfimOrderBean> reAplplyAD(String status, String id) {

        // id is already a String, so + "" only changes a null id into the text "null".
        Map map = new HashMap<>();
        map.put("status", status);
        map.put("id", id + "");
        return mApi.reAplplyAD(map);
    }

    //标本重新提交
    public Observable<ConfimOrderBean> reAplplyBontanyAD(String status, String id) {

        // Same pattern as reAplplyAD on the specimen endpoint.
        Map map = new HashMap<>();
        map.put("status", status);
        map.put("id", id + "");
        return mApi.reAplplyBontanyAD(map);
    }

    //获取标本数据
    public Observable<RandomBotanyBean> getRandomBontanyData(String ids) {

        // ids is passed through unchanged under the ids key.
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);

        return mApi.getRandomBontanyData(map);
    }

    //获取筛选数据
    public Observable<FilterBean> getFilterData() {
        HashMap<String, String> map = new HashMap<>();
        return mApi.getFilterData(map);
    }

    /**
     * areaName must not be null, because contains is called on it before anything else.
     */
    public Observable<HandBotanyBean> getHandBotanyList(String name, String areaName, String design, String habit, String wash, String wash2,
                                                        String wash3, String param,int isRand, int pageSize,String lx,String ids) {

        Map map = new HashMap<>();
        // 这些城市名去掉末尾的"市"
        for (String s : getRemoveCitySuffixSet()) {
            // contains matches the listed name anywhere in areaName, and endsWith makes sure only
            // a trailing 市 is cut; for example "石河子市" becomes "石河子", while "石河子区" is left as it
            // is.
            if (areaName.contains(s) && areaName.endsWith("市")) {
                areaName = areaName.substring(0, areaName.length() - 1);
                // Stopping at the first match means at most one character is ever removed.
                break;
            }
        }
        // name is left out when null or empty, but the keys after it are put even when null.
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        map.put("areaName", areaName);
        map.put("design", design);
        map.put("habit", habit);
        map.put("wash", wash);
        map.put("wash2",wash2);
        map.put("wash3",wash3);
        map.put("param",param);
        map.put("lx", lx);
        // With isRand 1 the request asks for random results and sends an empty ids string; any
        // other value sends isrand "0" with the caller's ids.
        if (isRand == 1) {
            map.put("isrand","1");
            map.put("ids", "");
        } else {
            map.put("isrand","0");
            map.put("ids", ids);
        }
        // This key is camel-cased pageNum and takes the isRand value, so with isRand 1 it is "1".
        map.put("pageNum", isRand+ "");
        map.put("pageSize", pageSize+ "");
        return mApi.getHandBotanyList(map);
    }

    /**
     * A new set is built on every call; it lists the place names whose trailing 市 is cut by
     * getHandBotanyList and createTable.
     */
    private static Set<String> getRemoveCitySuffixSet() {
        Set<String> removeCitySuffixSet = new HashSet<>();
        removeCitySuffixSet.add("乌鲁木齐");
        removeCitySuffixSet.add("北屯");
        removeCitySuffixSet.add("吐鲁番");
        removeCitySuffixSet.add("哈密");
        removeCitySuffixSet.add("可克达拉");
        removeCitySuffixSet.add("阿拉尔");
        removeCitySuffixSet.add("图木舒克");
        removeCitySuffixSet.add("昆玉");
        removeCitySuffixSet.add("双河");
        removeCitySuffixSet.add("克拉玛依");
        removeCitySuffixSet.add("胡杨河");
        removeCitySuffixSet.add("石河子");
        removeCitySuffixSet.add("铁门关");
        return removeCitySuffixSet;
    }

    //获取场景
    public Observable<SceneBean> getScene(String lx,String city) {
        // Unlike createTable, the city here is sent as given, with no suffix trimming.
        Map<String, String> map = new HashMap<>();
        map.put("lx", lx);
        map.put("city", city);
        return mApi.getScene(map);
    }

    //获取标本费用
    public Observable<BotanyFeeBean> getBotanyFee() {

        HashMap<String, String> map = new HashMap<>();
        return mApi.getBotanyFee(map);
    }

    //提交标本订单
    public Observable<CreateBontanyBean> createBontany(String level, String deduction) {

        // The level and deduction are sent together with the stored user as userId.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getData("id"));
        map.put("level", level);
        map.put("deduction", deduction);
        return mApi.createBontany(map);
    }

    //场景评价表
    public Observable<CreateBontanyTableBean> createTable(String city, String sceneId) {

        Map<String, String> map = new HashMap<>();
        map.put("sceneId", sceneId);
        // Same trimming rule as getHandBotanyList; city must not be null, and "乌鲁木齐市" is sent as
        // "乌鲁木齐".
        for (String s : getRemoveCitySuffixSet()) {
            if (city.contains(s) && city.endsWith("市")) {
                city = city.substring(0, city.length() - 1);
                break;
            }
        }
        map.put("city", city);
        return mApi.createTable(map);
    }

    //搜索标本和数据
    public Observable<SearchResultBean2> getSearchData(String name, int pageNum, int pageSize) {

        // This endpoint takes the page number under page, not pagenum.
        Map map = new HashMap<>();
        map.put("name", name);
        map.put("page", pageNum + "");
        map.put("pagesize", pageSize + "");

        return mApi.getSearchData(map);
    }

    //搜索标本和数据_快速
    public Observable<SearchFastBean> searchFast(String name) {

        // Only the name is sent, with no paging keys.
        Map<String, String> map = new HashMap<>();
        map.put("name", name);

        return mApi.searchFast(map);
    }

    //标本广告
    public Observable<BotanyADBean> getBotanyAD(String botanyId,int pageNum,int pageSize) {

        // Ads for one specimen are paged under pagenum and pagesize.
        Map map = new HashMap<>();
        map.put("botanyId", botanyId);
        map.put("pagenum", pageNum + "");
        map.put("pagesize", pageSize + "");

        return mApi.getBotanyAD(map);
    }
}
