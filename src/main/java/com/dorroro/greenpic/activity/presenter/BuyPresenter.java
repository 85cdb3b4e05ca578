/*
 * Fetches product lists and three kinds of detail record for a BuyView. The four list methods
 * differ only in which filters they send: taxonomy ids and paging always, plus an optional id,
 * name, or both. All four deliver a ProjectBean to the same getLstSucc callback without a waiting
 * dialog. The three detail methods each take an id, show a waiting dialog, and hand a
 * ProjectDetailBean, KnowLedgeDetailBean or DataDetailBean to its own view method. Every call runs
 * on the io scheduler, returns on the main thread, and sends failures to
 * ApiErrorHelper.handleCommonError.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.BuyView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.DataDetailBean;
import com.dorroro.greenpic.bean.KnowLedgeDetailBean;
import com.dorroro.greenpic.bean.ProjectBean;
import com.dorroro.greenpic.bean.ProjectDetailBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyPresenter extends BasePresenter<BuyView>{
    public BuyPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * List requests show no waiting dialog, unlike the detail requests below. page and page_size
     * pass straight to getprojectList, so page 1 with page_size 20 asks for the first twenty
     * items.
     */
    public void getGoodsList(String taxonomy_ids, int page, int page_size){
        ApiRetrofit.getInstance().getprojectList(taxonomy_ids, page, page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ProjectBean>(mContext) {
                    @Override
                    public void onNext(ProjectBean projectBean) {
                        // Every list variant lands in getLstSucc, so if two requests overlap the
                        // view cannot tell from the callback which filter produced a given
                        // ProjectBean, and the replies may arrive in either order.
                        getView().getLstSucc(projectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
    /**
     * Adds a name filter to the same taxonomy and paging parameters, calling getprojectListName.
     */
    public void getGoodsListName(String taxonomy_ids, int page, int page_size,String name){
        ApiRetrofit.getInstance().getprojectListName(taxonomy_ids, page, page_size,name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ProjectBean>(mContext) {
                    @Override
                    public void onNext(ProjectBean projectBean) {
                        getView().getLstSucc(projectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * This overload differs from the three-argument one only by the trailing id. It has the same
     * parameter types as getGoodsListName, so only the method name decides which query is sent.
     */
    public void getGoodsList(String taxonomy_ids, int page, int page_size, String id){
        ApiRetrofit.getInstance().getprojectList(taxonomy_ids, page, page_size, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ProjectBean>(mContext) {
                    @Override
                    public void onNext(ProjectBean projectBean) {
                        getView().getLstSucc(projectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Combines both extra filters, sending id and name together through getprojectListIdName.
     */
    public void getGoodsListIdName(String taxonomy_ids, int page, int page_size,String id,String name){
        ApiRetrofit.getInstance().getprojectListIdName(taxonomy_ids, page, page_size,id,name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ProjectBean>(mContext) {
                    @Override
                    public void onNext(ProjectBean projectBean) {
                        getView().getLstSucc(projectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * The id here selects a project; the waiting dialog is hidden in onNext before the view
     * receives the ProjectDetailBean.
     */
    public void getdetail(String id){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getprojectDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ProjectDetailBean>(mContext) {
                    @Override
                    public void onNext(ProjectDetailBean projectDetailBean) {
                        mContext.hideWaitingDialog();
                        getView().getProjectDetailSucc(projectDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets no detail callback; only the common handler
                        // runs, and this code does not hide the dialog itself.
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Follows the same pattern as getdetail, but asks getknowledgeDetail and delivers a
     * KnowLedgeDetailBean.
     */
    public void getKnowLedgedetail(String id){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getknowledgeDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<KnowLedgeDetailBean>(mContext) {
                    @Override
                    public void onNext(KnowLedgeDetailBean knowLedgeDetailBean) {
                        mContext.hideWaitingDialog();
                        getView().getKnowLedgeDetailsucc(knowLedgeDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Follows the same pattern for getDatadetail, delivering a DataDetailBean to
     * getDataDetailSucc.
     */
    public void getDatDetail(String id){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getDatadetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<DataDetailBean>(mContext) {
                    @Override
                    public void onNext(DataDetailBean dataDetailBean) {
                        mContext.hideWaitingDialog();
                        getView().getDataDetailSucc(dataDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
