/*
 * Shows one category's entries as a two-column staggered grid and loads them 20 at a time through
 * a ShowApiRequest call. onCreateView inflates the layout once, keeps it in rootView and sets up
 * the toolbar, adapter and click handling. initUI sets the layout manager, wires pull-to-refresh
 * and load-more, and starts the first load. Each load runs on a background thread and passes its
 * rows to the main thread through mHandler, where they replace or extend categoryData depending on
 * currentPage.
 */
package com.mireno.sexyvideo.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.show.api.ShowApiRequest;
import com.mireno.sexyvideo.R;
import com.mireno.sexyvideo.activity.CategoryDetailActivity;
import com.mireno.sexyvideo.ada.CategoryAdapter;
import com.mireno.sexyvideo.bean.CategoryBean;

import demo.bocweb.com.sdk.base.fragment.BaseFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryFragment extends BaseFragment{

    @BindView(R.id.recycle)
    XRecyclerView recycle;
    /**
     * Kept between onCreateView calls, so the inflated tree, the adapter and the loaded rows are
     * reused instead of rebuilt.
     */
    public View rootView;
    Handler mHandler = new Handler();
    /**
     * Page number for the next request: 1 makes the results replace the list, and larger values
     * append to it.
     */
    private Integer currentPage = 1;
    public boolean hideToolbar;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * newInstance is where the arguments get set.
     */
    public CategoryFragment(){

    }

    /**
     * The id goes into the arguments, where sendShowApiRequest reads it, and so does hideToolbar,
     * so that both outlive the fragment being recreated.
     */
    public static CategoryFragment newInstance(String id, boolean hideToolbar) {
        Bundle args = new Bundle();
        CategoryFragment fragment = new CategoryFragment();
        args.putString("id",id);
        args.putBoolean("hideToolbar",hideToolbar);
        fragment.setArguments(args);
        fragment.hideToolbar = hideToolbar;
        return fragment;
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // This gap strategy lets the manager move items between the two columns to close gaps left
        // by items of different heights.
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recycle.setLayoutManager(staggeredLayoutManager);
        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh turns load-more back on and restarts at page 1, so the reply clears
                // categoryData before adding rows.
                recycle.setLoadingMoreEnabled(true);
                currentPage = 1;
                sendShowApiRequest();
            }

            @Override
            public void onLoadMore() {
                // Advances before the request; for example, after pages 1 and 2 the next load asks
                // for page 3.
                currentPage++;
                sendShowApiRequest();
            }
        });

        final Timer timer = new Timer();
        TimerTask task = new TimerTask(){
            public void run(){
                // Cancelling inside the task ends the Timer's thread after this single run.
                timer.cancel();
                sendShowApiRequest();
            }
        };

        // The first load runs once, on the Timer's thread, 2 ms after setup; then the Timer ends.
        timer.schedule(task, 2);


    }

    private GridLayoutManager gridLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only when rootView is null means a recreated view hierarchy gets the same tree
        // back.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_grid, container, false);
            initView(rootView);
        }
        // A reused rootView may still be attached to its previous container, and a view can have
        // only one parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView(View rootView) {
        // 初始化各控件
        rootView.setBackgroundColor(Color.blue(1));
        initTuijian(rootView);
    }

    private void initTuijian(View rootView) {
        recycle = rootView.findViewById(R.id.recycle);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        // The argument wins; the field serves only as the default when the arguments have no
        // "hideToolbar" entry.
        if(getArguments().getBoolean("hideToolbar", hideToolbar)) {
            toolbar.setVisibility(View.GONE);
        }
        else {
            toolbar.setVisibility(View.VISIBLE);
            TextView tv_Title = toolbar.findViewById(R.id.tv_title);
            tv_Title.setText("精彩推荐");
        }
        // categoryData is the list given to the adapter and later filled by sendShowApiRequest, on
        // the main thread. Clicks read from it by position.
        categoryData = new ArrayList<CategoryBean>();
        gridAdapter = new CategoryAdapter(getActivity(), categoryData);
        recycle.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes categoryData directly, so it relies on the adapter showing
                // that same list in the same order.
                CategoryBean bean = categoryData.get(position);
                // The detail screen gets the item's id as the "cid" extra.
                startActivity(new Intent(getActivity(),CategoryDetailActivity.class).putExtra("cid",bean.getId()));
            }

            @Override
            public void onLongClick(int position) {

            }
        });
    }

    private CategoryAdapter gridAdapter;
    private List<CategoryBean> categoryData;

    /**
     * Runs the request on a new thread with type set to the "id" argument, rows set to 20, and
     * page set to currentPage. Each item is turned into a CategoryBean; the rows reach categoryData
     * on the main thread.
     */
    private void sendShowApiRequest() {
        new Thread() {
            @Override
            public void run() {
                String id = getArguments().getString("id");
                // post() returns the reply body as a String and blocks until then, which is why
                // the call runs on its own thread; the app id and secret come from string
                // resources.
                String res = new ShowApiRequest("http://route.showapi.com/1208-2",getString(R.string.showapi_app_id) ,
                        getString(R.string.showapi_app_secret))
                        .addTextPara("type", id)
                        .addTextPara("rows", "20")
                        .addTextPara("page", String.valueOf(currentPage))
                        .post();
                List<CategoryBean> rows = null;
                try {
                    JSONObject obj = new JSONObject(res);
                    // Only the "data" array is used, but these other reads still throw if a key is
                    // absent, which ends parsing before rows is created.
                    int showapi_res_code = obj.getInt("showapi_res_code");
                    String showapi_res_error = obj.getString("showapi_res_error");
                    JSONObject showapi_res_body = obj.getJSONObject("showapi_res_body");
                    int ret_code = showapi_res_body.getInt("ret_code");
                    int total = showapi_res_body.getInt("total");
                    String ret_message = showapi_res_body.getString("ret_message");
                    JSONArray dataArr = showapi_res_body.getJSONArray("data");
                    rows = new ArrayList<CategoryBean>();
                    // All five string fields of each entry must be present; a missing one stops
                    // the loop at that entry.
                    for(int i=0; i<dataArr.length(); i++){
                        JSONObject jsonObject = dataArr.getJSONObject(i);
                        String title = jsonObject.getString("title");
                        String use_id = jsonObject.getString("id");
                        String imgurl = jsonObject.getString("imgurl");
                        String imgcount = jsonObject.getString("imgcount");
                        String ctime = jsonObject.getString("ctime");

                        Log.d("title","title: "+title);
                        CategoryBean cb = new CategoryBean();
                        cb.setImgurl(imgurl);
                        cb.setTitle(title);
                        cb.setId(use_id);
                        cb.setCtime(ctime);
                        cb.setImgcount(imgcount);
                        rows.add(cb);
                    }

                } catch (Exception e) {
                    // On a parse error, rows parsed before the error are still shown.
                    e.printStackTrace();
                }
                System.out.println(res);
                // A final copy is needed because the anonymous class posted below reads it.
                final List<CategoryBean> loaded = rows;
                //更新数据到UI界面
                mHandler.post(new Thread() {
                    @Override
                    public void run() {
                        // Both indicators stop on every reply, even when parsing failed, so a
                        // failed load does not leave them running.
                        recycle.loadMoreComplete();
                        recycle.refreshComplete();
                        // Null means parsing failed before the list was created, and the rows
                        // already shown stay as they are.
                        if(loaded == null)
                            return;
                        // Page 1 replaces the list; later pages append, so page 2 after 20 rows
                        // gives 40.
                        if(currentPage == 1)
                            categoryData.clear();
                        categoryData.addAll(loaded);
                        gridAdapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }


    private void sendHttpRequest() {
        OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象
        //创建Request 对象，设置一个url地址
        Request request = new Request.Builder().url("https://demo.example/sample").build();
        //创建一个call对象,参数就是Request请求对象
        Call call = client.newCall(request);
        //请求加入调度，异步执行
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Names the same layout that onCreateView inflates itself.
        return R.layout.frag_grid;
    }

}
