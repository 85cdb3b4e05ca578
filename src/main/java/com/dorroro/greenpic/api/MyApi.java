/*
 * Declares the backend endpoints as a Retrofit interface, which ApiRetrofit2 turns into a working
 * client against the base URL from resources. Each method returns an RxJava Observable, so nothing
 * is sent until a caller subscribes. Most GET methods pass their whole Map as query parameters
 * through @QueryMap. POST and PUT methods marked @FormUrlEncoded send the map as a form body
 * through @FieldMap. Three methods break this pattern: getmxs takes a complete URL that replaces
 * the base URL, getPriceFree sends a single "id" query parameter, and upload sends one multipart
 * part.
 */
package com.dorroro.greenpic.api;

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
import com.dorroro.greenpic.bean.SubMaterialDetailBean;
import com.dorroro.greenpic.bean.SubMaterialLstBean;
import com.dorroro.greenpic.bean.SubsidyBean;
import com.dorroro.greenpic.bean.SuggestBontanyBean;
import com.dorroro.greenpic.bean.UpLoadBean;
import com.dorroro.greenpic.bean.UserBean;
import com.dorroro.greenpic.bean.VCodeBean;
import com.dorroro.greenpic.bean.VIPBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.bean.WithDrawResultBean;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Relative paths in the annotations are resolved against the Retrofit base URL. Many unrelated
 * write calls share ConfimOrderBean as their response type, so that bean is the general result
 * shape for those endpoints. Callers put every request parameter into the map themselves, because
 * the interface names no keys apart from "id" in getPriceFree. The FormUrlEncoded methods need at
 * least one field in the map, because Retrofit rejects an empty form body when it builds the
 * request. addMaterialData is the only method whose map takes Object values rather than Strings.
 */
public interface MyApi {


    /***
     * 登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sms/send/login")
    Observable<LoginBean> login(@FieldMap() Map<String, String> postparams);


    /***
     * 浏览植物
     *
     * @return
     */
    @GET("queryBotanyCollection")
    Observable<BotanyADBean> getBotanyAD(@QueryMap() Map<String, String> postparams);


    /***
     * 创建植物表
     *
     * @return
     */
    @GET("botanyTable")
    Observable<CreateBontanyTableBean> createTable(@QueryMap() Map<String, String> postparams);

    /***
     * 查询植物详情
     *
     * @return
     */
    @GET("queryBotany")
    Observable<BontyDetailBean> getBontanDetail(@QueryMap() Map<String, String> postparams);

    /***
     * 获取验证码
     *
     * @return
     */
    @GET("sms/send/code")
    Observable<VCodeBean> sendvcode(@QueryMap() Map<String, String> postparams);


    /***
     * 绑定新手机号--发送验证码
     *
     * @return
     */
    @GET("bindnewmobile/sendSms")
    Observable<ConfimOrderBean> bindMobileSendvcode(@QueryMap() Map<String, String> postparams);

    /***
     * 绑定新手机号
     *
     * @return
     */
    @GET("bindnewmobile/update")
    Observable<ConfimOrderBean> changeMobile(@QueryMap() Map<String, String> postparams);

    /***
     * 获取个人信息
     *
     * @return
     */
    @GET("UserMy/querycustomer")
    Observable<UserBean> getUserData(@QueryMap() Map<String, String> postparams);


    /***
     * 修改个人信息
     *
     * @return
     */
    @FormUrlEncoded
    @PUT("customer/updateUser")
    Observable<ConfimOrderBean> updateUsewrInfo(@FieldMap() Map<String, String> postparams);


    /***
     * 获取热们搜索
     *
     * @return
     */
    @GET("fastsearch")
    Observable<SearchFastBean> searchFast(@QueryMap() Map<String, String> postparams);

    /***
     * 获取植物栏目
     *
     * @return
     */
    @GET("UserReleaseAd/queryAddetail")
    Observable<BotanyMenuBean> getBotanyMenu(@QueryMap() Map<String, String> postparams);


    /***
     * 查询公募单价（种苗单价）
     *
     * @return
     */
    @GET("UserReleaseAd/queryBotanyLevel")
    Observable<BotanyFeeBean> getBotanyFee(@QueryMap() Map<String, String> postparams);

    /***
     * 按完整地址查询地址信息
     *
     * @return
     */
    @GET
    Observable<GetAddressBean> getmxs(@Url() String url);

    /***
     * 搜索
     *
     * @return
     */
    @GET("indexsearch")
    Observable<SearchResultBean2> getSearchData(@QueryMap() Map<String, String> postparams);


    /***
     * 创建公募植物
     *
     * @return
     */
    @FormUrlEncoded
    @POST("UserReleaseAd/seedling")
    Observable<CreateBontanyBean> createBontany(@FieldMap() Map<String, String> postparams);


    /***
     * 我的--添加地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("UserAddress/addaddress")
    Observable<AddAddressBean> addAddress(@FieldMap() Map<String, String> postparams);


    /***
     * 我的--编辑地址
     *
     * @return
     */
    @FormUrlEncoded
    @PUT("UserAddress/updateaddress")
    Observable<AddAddressBean> editAddress(@FieldMap() Map<String, String> postparams);


    /***
     * 我的--修改银行卡
     *
     * @return
     */
    @FormUrlEncoded
    @POST("UserFinBill/userUpdateBinding")
    Observable<ConfimOrderBean> editPayInfo(@FieldMap() Map<String, String> postparams);

    /***
     * 我的--添加银行
     *
     * @return
     */
    @FormUrlEncoded
    @POST("UserFinBill/userAddBinding")
    Observable<ConfimOrderBean> addPayInfo(@FieldMap() Map<String, String> postparams);


    /***
     * 我的--删除地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("UserAddress/deleteCustomerAddressById")
    Observable<AddAddressBean> deleteAddress(@FieldMap() Map<String, String> postparams);


    /***
     * 我的--查询地址
     *
     * @return
     */
    @GET("UserAddress/querycustomeraddress")
    Observable<MyReceiveAddressBean> getmyReceiveAddress(@QueryMap() Map<String, String> postparams);


    /***
     * 我的--查询银行卡
     *
     * @return
     */
    @GET("UserFinBill/BindingByMemberId")
    Observable<PayBean> getPayData(@QueryMap() Map<String, String> postparams);

    /***
     * 我的--查询总收益
     *
     * @return
     */
    @GET("UserFinBill/finBillByMemberId")
    Observable<EarnBean> getEarnData(@QueryMap() Map<String, String> postparams);

    /***
     * 我的--查询补贴
     *
     * @return
     */
    @GET("LsMemberLevel/subsidy")
    Observable<SubsidyBean> getSubsidy(@QueryMap() Map<String, String> postparams);


    /***
     * 我的--查询通知（跑马灯）
     *
     * @return
     */
    @GET("HomePageController/userQueryNotice")
    Observable<NoticeBean> getNoticeData(@QueryMap() Map<String, String> postparams);


    /***
     * 我的--申请提现
     *
     * @return
     */
    @FormUrlEncoded
    @POST("UserFinBill/userUpdateFinBill")
    Observable<WithDrawResultBean> withdraw(@FieldMap() Map<String, String> postparams);


    /***
     * 首页--分类筛选数据
     *
     * @return
     */
    @GET("HomePageController/queryWatch")
    Observable<FilterBean> getFilterData(@QueryMap() Map<String, String> postparams);

    /***
     * 植物-推荐搜索标签
     *
     * @return
     */
    @GET("HomePageController/queryNoticeBotany")
    Observable<SuggestBontanyBean> getSuggestData(@QueryMap() Map<String, String> postparams);


    /***
     * 首页轮播图
     *
     * @return
     */
    @GET("HomePageController/background")
    Observable<BackgroundBean> getbackground(@QueryMap() Map<String, String> postparams);


    /***
     * 首页广告列表
     *
     * @return
     */
    @GET("HomePageController/userAppQuerySmsAd")
    Observable<MainADLstBean> getMainADList(@QueryMap() Map<String, String> postparams);


    /***
     * 我发布的--主广告
     *
     * @return
     */
    @GET("UserReleaseAd/userQuerySmsAdByMemberId")
    Observable<MainADBean> getMainADlist(@QueryMap() Map<String, String> postparams);


    /***
     * 我发布的--植物
     *
     * @return
     */
    @GET("UserReleaseAd/userQueryAddetailByMemberId")
    Observable<ReleaseADBean> getReleaseADlist(@QueryMap() Map<String, String> postparams);


    /***
     * 我发布的--收藏中的植物
     *
     * @return
     */
    @GET("UserCollection/UserCollectioByUserId")
    Observable<CollectBean> getMyCollect(@QueryMap() Map<String, String> postparams);

    /***
     * 收藏中的植物-库存植物详情
     *
     * @return
     */
    @GET("UserReleaseAd/userQueryAddetailById")
    Observable<MyBontanyDetailBean> getMyBontanyDetai(@QueryMap() Map<String, String> postparams);


    /**
     * 我发布的--主广告详情(信息广告)
     *
     * @return
     */
    @GET("UserReleaseAd/userQuerySmsAdById")
    Observable<MainADDetailBean> getMyMainADDetail(@QueryMap() Map<String, String> postparams);


    /****
     * 主广告费用
     * @param postparams
     * @return
     */
    @GET("UserReleaseAd/sumAddAd")
    Observable<MainADFeeBean> getMainADFee(@QueryMap() Map<String, String> postparams);

    /****
     * 公募费用
     * @param postparams
     * @return
     */
    @GET("UserReleaseAd/sumSmsAddetail")
    Observable<MainADFeeBean> getBotanyADFee(@QueryMap() Map<String, String> postparams);
    /****
     * 主广告品类
     * @param postparams
     * @return
     */
    @GET("UserReleaseAd/listCategory")
    Observable<CategoryBean> getcategoryList(@QueryMap() Map<String, String> postparams);


    /***
     * 发布主广告
     *
     * @return
     */
    @FormUrlEncoded
    @POST("UserReleaseAd/addAd")
    Observable<ReleaseADStateBean> releaseMainAD(@FieldMap() Map<String, String> postparams);


    /***
     * 发布植物广告
     *
     * @return
     */
    @FormUrlEncoded
    @POST("UserReleaseAd/addSmsAddetail")
    Observable<ConfimOrderBean> releaseBotanyAD(@FieldMap() Map<String, String> postparams);


    /***
     * 植物材料--拒绝原因
     *
     * @return
     */
    @GET("UserMaterial/queryDictType")
    Observable<RefluseReasonBean> getreasons(@QueryMap() Map<String, String> postparams);


    /***
     * 植物材料--查询所有未审核的材料
     *
     * @return
     */
    @GET("UserMaterial/materialByMemberId")
    Observable<AllUnAuditBean> getAllUnAuditList(@QueryMap() Map<String, String> postparams);


    /***
     * 根据植物材料id查询提交材料信息
     *
     * @return
     */
    @GET("UserMaterial/userQueryMaterialById")
    Observable<SHDetailBean> getSHDetail(@QueryMap() Map<String, String> postparams);


    /***
     * 子广告--植物材料审核
     *
     * @return
     */
    @FormUrlEncoded
    @POST("UserMaterial/updateMaterialinfo")
    Observable<ConfimOrderBean> subAudit(@FieldMap() Map<String, String> postparams);


    /***
     * 植物材料审核列表
     *
     * @return
     */
    @GET("UserMaterial/userQueryMaterialCustomerId")
    Observable<SHBean> getSHList(@QueryMap() Map<String, String> postparams);

    /***
     * 场景
     *
     * @return
     */
    @GET("scenes")
    Observable<SceneBean> getScene(@QueryMap() Map<String, String> postparams);


    /***
     * 随机植物
     *
     * @return
     */
    @GET("randomsearch")
    Observable<RandomBotanyBean> getRandomBontanyData(@QueryMap() Map<String, String> postparams);


    /***
     * 手动搜索植物列表
     *
     * @return
     */
    @GET("muanlsearchWeb")
    Observable<HandBotanyBean> getHandBotanyList(@QueryMap() Map<String, String> postparams);


    /*** 我的子材料列表 (客户)
     * @param postparams
     * @return
     */
    @GET("customerMaterial/userQueryMaterialCustomerId")
    Observable<SubMaterialLstBean> getMySubMaterials(@QueryMap() Map<String, String> postparams);


    /*** 新增材料
     * @param postparams
     * @return
     */
    @FormUrlEncoded
    @POST("customerMaterial/addPmsMaterial")
    Observable<ConfimOrderBean> addMaterialData(@FieldMap() Map<String, Object> postparams);


    /*** 我的子材料审核的材料
     * @param postparams
     * @return
     */
    @GET("UserMaterial/userQueryMaterialById")
    Observable<SubMaterialDetailBean> getMySubMaterialDetail(@QueryMap() Map<String, String> postparams);

    /*** 我的主材料审核的材料信息
     * @param postparams
     * @return
     */
    @GET("customerMaterial/queryPmsMaterialByBotanyId")
    Observable<SCSHDetailBean> getSCSHDetail(@QueryMap() Map<String, String> postparams);


    /*** 查询行业
     * @param postparams
     * @return
     */
    @GET("customer/userQueryLsIndustry")
    Observable<IndustryBean> getIndustry(@QueryMap() Map<String, String> postparams);

    /*** 添加反馈
     * @param postparams
     * @return
     */
    @FormUrlEncoded
    @POST("UserFeedback/addFeedback")
    Observable<ConfimOrderBean> addFeedBack(@FieldMap() Map<String, String> postparams);


    /*** 反馈列表
     * @param postparams
     * @return
     */
    @GET("UserFeedback/userFeedbackByMemberId")
    Observable<FeedBackListBean> getFeedBackList(@QueryMap() Map<String, String> postparams);

    /*** 反馈详情
     * @param postparams
     * @return
     */
    @GET("UserFeedback/userQueryFeedbackById")
    Observable<FeedBackDetailBean> getFeedBackDetail(@QueryMap() Map<String, String> postparams);

    /*** 收藏中的植物详情中的下单说明
     * @param postparams
     * @return
     */
    @FormUrlEncoded
    @POST("HomePageController/instructions")
    Observable<DefaultUrlBean> defaultUrl(@FieldMap() Map<String, String> postparams);

    /***
     * 重新申请子广告状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("UserReleaseAd/updateAddetailStatus")
    Observable<ConfimOrderBean> reAplplyBontanyAD(@FieldMap() Map<String, String> postparams);


    /***
     * 重新申请主广告状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("UserReleaseAd/updateAdStatus")
    Observable<ConfimOrderBean> reAplplyAD(@FieldMap() Map<String, String> postparams);

    /***
     * 获取主广告审核状态
     *
     * @return
     */
    @GET("HomePageController/tips")
    Observable<ADStateBean> getADState(@QueryMap() Map<String, String> postparams);

    /***
     * 提交举报
     *
     * @return
     */
    @FormUrlEncoded
    @POST("UserReport")
    Observable<ConfimOrderBean> subReport(@FieldMap() Map<String, String> postparams);

    /***
     * 收藏中的植物--下单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("goodsBotanyController/addBotanyBizTrade")
    Observable<ConfimOrderBean> confimOrder(@FieldMap() Map<String, String> postparams);

    /*** 知识详情
     * @param postparams
     * @return
     */
    @GET("GoodsKnowledgeController/queryGoodsKnowledgeById")
    Observable<KnowLedgeDetailBean> getknowledgeDetail(@QueryMap() Map<String, String> postparams);

    /*** 项目列表
     * @param postparams
     * @return
     */
    @GET("goodsBotanyController/queryGoodsBotany")
    Observable<ProjectBean> getprojectList(@QueryMap() Map<String, String> postparams);

    /*** 项目详情
     * @param postparams
     * @return
     */
    @GET("goodsBotanyController/queryGoodsBotanyById")
    Observable<ProjectDetailBean> getprojectDetail(@QueryMap() Map<String, String> postparams);

    /*** 数据详情
     * @param postparams
     * @return
     */
    @GET("goodsDataController/queryGoodsDataById")
    Observable<DataDetailBean> getDatadetail(@QueryMap() Map<String, String> postparams);

    /***
     * 生成订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("GoodsKnowledgeController/addGoodsKnowledgeBizTrade")
    Observable<ConfimOrderBean> confimKnowLedgeOrder(@FieldMap() Map<String, String> postparams);

    /***
     * 生成订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("goodsDataController/addGoodsDataBizTrade")
    Observable<ConfimOrderBean> confimDataOrder(@FieldMap() Map<String, String> postparams);

    /***
     * 查询商品交易量
     *
     * @return
     */
    @GET("GoodsKnowledgeController/countBizTrade")
    Observable<PriceFreeBean> getPriceFree(@Query("id") String id);


    /***
     * 订单数量
     *
     * @return
     */
    @GET("CustomerBizTrade/selectBizTradeSumByMemberId")
    Observable<OrderCounstBean> getOrderCounts(@QueryMap() Map<String, String> postparams);


    /***
     * 获取订单列表
     *
     * @return
     */
    @GET("CustomerBizTrade/CustomerBizTradeByMemberId")
    Observable<OrderBean> getOrders(@QueryMap() Map<String, String> postparams);

    /***
     * 查询订单详情
     *
     * @return
     */
    @GET("CustomerBizTrade/CustomerBizTradedById")
    Observable<OrderDetailBean> getOrderDetail(@QueryMap() Map<String, String> postparams);

    /***
     * 修改订单状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("CustomerBizTrade/CustomerupdateBizTraded")
    Observable<ConfimOrderBean> changeOrderStatus(@FieldMap() Map<String, String> postparams);


    /***
     * 退出登录
     *
     * @return
     */
    @FormUrlEncoded
    @PUT("UserMy/updateUserinfo")
    Observable<ConfimOrderBean> loginOut(@FieldMap() Map<String, String> postparams);

    /***
     * 会员等级
     *
     * @return
     */
    @GET("customerQuery/queryMemberLevel\n")
    Observable<VIPBean> getVIPdata(@QueryMap() Map<String, String> postparams);


    /***
     * 会员充值
     *
     * @return
     */
    @FormUrlEncoded
    @POST("customerQuery/toPayCustomer")
    Observable<ConfimOrderBean> buyVIP(@FieldMap() Map<String, String> postparams);


    //微信支付 统一下单
    /***
     * 订单支付（统一下单）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("wxPay/appPay")
    Observable<WeChatPayBean> getWeChatOrderPay(@FieldMap() Map<String, String> postparams);


    //支付宝支付 统一下单
    /***
     * 订单支付（统一下单）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/aliPay/appPay")
    Observable<PayDataBean> getOrderPayData(@FieldMap() Map<String, String> postparams);

    /****上传图片
     * @param file
     * @return
     */
    @Multipart
    @POST("common/upload")
    Observable<UpLoadBean> upload(@Part MultipartBody.Part file);
}
