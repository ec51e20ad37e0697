/*
 * Groups the view, model and presenter roles for loading a news list. The model turns request
 * parameters into an Observable of NewsListBean, the presenter's getNewsList takes the same
 * parameters, and the view receives the result through updateUi.
 */
package com.mireno.sexyvideo.contract;

import com.mireno.sexyvideo.bean.NewsListBean;

import demo.bocweb.com.sdk.base.BasePresenter;
import demo.bocweb.com.sdk.base.IBaseModel;
import demo.bocweb.com.sdk.base.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface NewsContract {

    interface INewsListView extends IBaseView {
        void updateUi(NewsListBean bean);
    }

    interface INewsListModel extends IBaseModel {
        Observable<NewsListBean> getNewsList(Map<String,String> params);
    }

    abstract class IListPresenter extends BasePresenter<INewsListModel, INewsListView> {
        public abstract void getNewsList(Map<String,String> params);
    }

}
