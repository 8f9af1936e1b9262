/*
 * Shows a paged list of points records that can be filtered to one month with a date picker.
 * onCreate binds the views, then builds the picker, the handler and the list. Each fetch goes
 * through requestData, which records the page and month filter in fields. Its service callbacks
 * post back through the handler, discard stale answers with isCurrent, and pass fresh data to
 * dealResultData. dealResultData replaces the list or appends to it, advances page, and switches
 * the load-more footer on or off. The footer's onLoadMore callback, picking a month and clearing
 * the filter all go back through requestData. They share page, year, month and loadMoreEnabled, so
 * those fields must change together.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.date.CustomDatePicker;
import com.by.yuquan.app.base.date.DateFormatUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 明细 积分记录
 */
public class MyIntegralRecordActivity extends BaseActivity{

    /**
     * The page number the next request asks for; it goes back to 1 when the filter changes and
     * rises only in dealResultData after a non-empty result.
     */
    private int page=1;
    private ArrayList<HashMap<String,String>> data=new ArrayList<HashMap<String, String>>();
    private MyCommonAdapter<HashMap<String,String>> commonAdapter;
    @BindView(R.id.profit_record_listview)
    public RecyclerView profit_record_listview;
    private Handler handler;
    /**
     * Wraps commonAdapter to add the loading, no-more and failed footers; loadMoreEnabled is the
     * handle it passes to onLoadMore and stays null until the first load-more call.
     */
    private LoadMoreAdapter mLoadMoreWrapper;
    private LoadMoreAdapter.Enabled loadMoreEnabled;

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.nomessage_layout)
    public LinearLayout  nomessage_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;

    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_date_layout)
    public LinearLayout tv_date_layout;
    @BindView(R.id.cleardata_layout)
    FrameLayout cleardata_layout;
    /**
     * year 0 with month 0 is the state displayed as 全部, and it is sent to the service as "0" and
     * "0"; otherwise month runs from 1 to 12.
     */
    private int year,month;
    private CustomDatePicker mDatePicker;

    /**
     * begin and end fix the picker's selectable range, and resultTimestamp is the last chosen
     * time, which is where the picker opens next.
     */
    private long beginTimestamp,endTimestamp,resultTimestamp;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitrecordactivity_v3_layout);
        // Binding must come before initDatePicker, which writes to tvDate.
        unbinder = ButterKnife.bind(this);
        initDatePicker();
        initView();
    }

    private void initView() {
        initHandler();
        setTitleName("明细");
        initErrorView();
        initListView();
    }

    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(this, R.mipmap.no_msg_bg));
        // The shared no-data text replaces the layout's own text only when it is non-empty and is
        // not the literal string "null".
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !("null").equals(AppApplication.NODATA_TEXT)){
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    private void initDatePicker() {
        beginTimestamp = DateFormatUtils.str2Long("2009-05-01", false);
        endTimestamp = System.currentTimeMillis();
        resultTimestamp=endTimestamp;
        year=0;
        month=0;
        tvDate.setText("全部");
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // A previous filter may have switched load-more off after its last page, so it is
                // turned back on for the new month.
                if (loadMoreEnabled!=null){
                    loadMoreEnabled.setLoadMoreEnabled(true);
                }

                // The list is about to be replaced from page 1, so it returns to the top and the
                // page counter resets.
                profit_record_listview.scrollToPosition(0);
                page=1;
                // Shows the clear-filter control; reSearchOnclick hides it again.
                cleardata_layout.setVisibility(View.VISIBLE);
                resultTimestamp=timestamp;
                Calendar calendar=Calendar.getInstance();
                calendar.setTimeInMillis(resultTimestamp);
                year=calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so a March timestamp yields 2 and becomes month 3
                // here.
                month=calendar.get(Calendar.MONTH)+1;
                tvDate.setText(year+"年"+month+"月");
                requestData(page,year,month);
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示日
        mDatePicker.setCanShowDay(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    private void initHandler() {
        // The handler is created on the UI thread, so the runnables that requestData posts to it
        // update the views on that thread.
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        try {
                            ArrayList<HashMap<String, String>> resultList = (ArrayList<HashMap<String,String>>) msg.obj;
                            MyIntegralRecordActivity.this.data.clear();
                            MyIntegralRecordActivity.this.data.addAll(resultList);
                            if(data!=null && data.size()>0){
                                nomessage_layout.setVisibility(View.GONE);
                                profit_record_listview.setVisibility(View.VISIBLE);
                                commonAdapter.notifyDataSetChanged();
                            }else{
                                nomessage_layout.setVisibility(View.VISIBLE);
                                profit_record_listview.setVisibility(View.GONE);
                            }
                        }catch (Exception e){
                            nomessage_layout.setVisibility(View.VISIBLE);
                            profit_record_listview.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        nomessage_layout.setVisibility(View.VISIBLE);
                        profit_record_listview.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.cleardata_layout)
    public void reSearchOnclick(View view){
        cleardata_layout.setVisibility(View.GONE);
        tvDate.setText("全部");
        page=1;
        requestData(1,0,0);
    }

    private void requestData( final int page,final int year,final int month) {
        // The filter is stored so later load-more calls keep it. The parameters shadow the fields,
        // so the callbacks check the page and filter that were requested, and drop an answer to a
        // request that a newer filter or page 1 has replaced.
        this.year=year;
        this.month=month;
        // The month filter is sent as strings, so the 全部 state is sent as "0" for both year and
        // month.
        MySelfService.getInstance(this).getIntegralDetail(page, String.valueOf(year), String.valueOf(month),new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This check also ensures that dealResultData, which reads this.page, is
                        // working on the same page that was requested.
                        if (!isCurrent(page, year, month)) {
                            return;
                        }
                        try {
                            // A missing "data" entry makes resultList null, and the size call
                            // below then throws into the catch, which shows the empty view only
                            // for page 1.
                            ArrayList<HashMap<String,String>> resultList = (ArrayList<HashMap<String,String>>) msg.get("data");
                            // Only an empty first page counts as no records; an empty later page
                            // keeps the list showing and lets dealResultData mark the end.
                            if (page == 1 && resultList.size() == 0){
                                nomessage_layout.setVisibility(View.VISIBLE);
                                profit_record_listview.setVisibility(View.GONE);
                            }else {
                                nomessage_layout.setVisibility(View.GONE);
                                profit_record_listview.setVisibility(View.VISIBLE);
                            }
                            dealResultData(resultList);
                        }catch (Exception e){
                            if (page == 1){
                                nomessage_layout.setVisibility(View.VISIBLE);
                                profit_record_listview.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
                // A failed first page shows the empty view; any failure ends the loading footer.
                handler.post(() -> {
                    if (!isCurrent(page, year, month)) {
                        return;
                    }
                    if (page == 1) {
                        nomessage_layout.setVisibility(View.VISIBLE);
                        profit_record_listview.setVisibility(View.GONE);
                    }
                    if (loadMoreEnabled != null) {
                        loadMoreEnabled.setLoadMoreEnabled(false);
                    }
                });
            }
        },this));
    }

    /** Whether an answer to this page and filter is still the one the list waits for. */
    private boolean isCurrent(int page, int year, int month) {
        return page == this.page && year == this.year && month == this.month;
    }

    private void initListView() {
        profit_record_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        // The adapter is created over the data list, and each row reads the created_at, price and
        // types keys as strings.
        commonAdapter=new MyCommonAdapter<HashMap<String, String>>(this, R.layout.item_profitrecord_new, data, new MyCommonAdapter.MyCommonListenner<HashMap<String, String>>() {
            @Override
            public void convert(ViewHolder holder, HashMap<String, String> o, int position) {

                if(o!=null && o.size()>0){
                    // String.valueOf turns a missing value into "null", which is why the text
                    // "null" is tested as well as emptiness before the value is parsed as epoch
                    // milliseconds.
                    String time =String.valueOf(o.get("created_at"));
                    String date="";
                    if (!TextUtils.isEmpty(time) && !"null".equals(time)){
                        date= DateUtils.longToString(Long.parseLong(time),DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
                    }
                    String price = String.valueOf(o.get("price"));
                    // A price without a minus sign is drawn in the first color and a negative
                    // price in the second, so gains and spends look different.
                    if (!price.contains("-")){
                        ((TextView)holder.getView(R.id.tv_price)).setTextColor(Color.parseColor("#D92121"));
                    }else {
                        ((TextView)holder.getView(R.id.tv_price)).setTextColor(Color.parseColor("#2F2F2F"));
                    }

                    holder.setText(R.id.tv_title,String.valueOf(o.get("types")));
                    holder.setText(R.id.tv_price,String.valueOf(o.get("price")));
                    holder.setText(R.id.tv_time,date);
                    // The divider is hidden on the row whose position equals data.size()-1 and
                    // shown on every other row, because rows are recycled.
                    if (position == data.size()-1){
                        holder.getView(R.id.v_line).setVisibility(View.GONE);
                    }else {
                        holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        profit_record_listview.setAdapter(commonAdapter);

        mLoadMoreWrapper = LoadMoreWrapper.with(commonAdapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(final LoadMoreAdapter.Enabled enabled) {
                        loadMoreEnabled=enabled;
                        requestData(page,year,month);
                    }
                })
                .into(profit_record_listview);
    }

    @Override
    public void onClick(View view) {

    }

    private void dealResultData(List<HashMap<String, String>> resultList) {
        // Page 1 replaces the rows so that a new filter does not mix with old results; later pages
        // are appended.
        if (page == 1) {
            commonAdapter.setData(resultList);
            commonAdapter.notifyDataSetChanged();
        } else {
            commonAdapter.addData(resultList);
            commonAdapter.notifyDataSetChanged();
        }

        // A first page of 10 rows advances page to 2 and keeps loading on. A later page of 3 rows
        // advances page to 3. An empty page then turns loading off and shows the no-more footer. A
        // first page with fewer than 10 rows, including 0, leaves page at 1, turns loading off and
        // hides the no-more footer.
        if (resultList.size() < 10 && page == 1) {
            mLoadMoreWrapper.setShowNoMoreEnabled(false);
            if (loadMoreEnabled!=null) loadMoreEnabled.setLoadMoreEnabled(false);
        } else if (resultList.size() > 0) {
            page++;
            if (loadMoreEnabled!=null) loadMoreEnabled.setLoadMoreEnabled(true);
        } else {
            if (loadMoreEnabled!=null){
                loadMoreEnabled.setLoadMoreEnabled(false);
            }
            mLoadMoreWrapper.setShowNoMoreEnabled(true);
            commonAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_date_layout)
    public void selectDate(){
        // The picker opens only when ClickUtils.isFastClick returns true.
        if (ClickUtils.isFastClick()) {
            mDatePicker.show(resultTimestamp);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker receives its own onDestroy so it can release its resources along with the
        // activity.
        mDatePicker.onDestroy();
    }
}
