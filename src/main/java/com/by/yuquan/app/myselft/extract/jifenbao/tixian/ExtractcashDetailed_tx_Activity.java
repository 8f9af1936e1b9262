/*
 * Shows the user's withdrawal history as a paged list with a load-more footer, plus a commission
 * entry visible only to operator-level users. onCreate binds views, builds the main-thread handler
 * and then sets up the views. The list is filled only through the load-more listener, which
 * increments page and calls initData. initData requests that page from MySelfService; on success
 * it re-serializes the response's data to JSON and hands it to the handler, which parses it and
 * either appends to the shared list or shows the empty placeholder. The page field is shared
 * across these steps: initData sets it and the handler reads it.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.TiXianDetaileAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述:提现明细
 */
public class ExtractcashDetailed_tx_Activity extends BaseActivity {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcashdetailed_tx_activity_layout);
        unbinder = ButterKnife.bind(this);

        try {
            // initData sends results to this handler, so it has to exist before initListView
            // attaches the load-more listener.
            initHandler();
        } catch (Exception e) {
        }
        initView();
    }

    /**
     * Rows shown by the adapter; the handler changes this list in place and then notifies the
     * adapter that was given it.
     */
    private ArrayList<HashMap<String,String>> list = new ArrayList<>();
    /**
     * Last requested page; it starts at 0 so the first load-more call, which pre-increments it,
     * requests page 1.
     */
    private int page = 0 ;

    private void initView() {

        initErrorView();

        setTitleName("提现明细");

        {
            right_text.setTextColor(Color.parseColor("#FF666666"));
            // The stored user info is a JSON string, and its "lv" value must contain the operator
            // label for the commission entry to show; any failure while reading it hides the
            // entry.
            String UserInfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
            Gson gson = new Gson();
            try{
                HashMap map = gson.fromJson(UserInfo, HashMap.class);
                String lv = String.valueOf(map.get("lv"));
                if(lv.contains("运营商")){
                    right_text.setVisibility(View.VISIBLE);
                    right_text.setText("运营商返佣");
                }else{
                    right_text.setVisibility(View.GONE);
                }
            }catch (Exception e){
                right_text.setVisibility(View.GONE);
            }
            // The layout is shown only with its text, so only operators can open the commission.
            right_text_layout.setVisibility(right_text.getVisibility());
        }
        initListView();
    }

    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(this, R.mipmap.no_msg_bg));
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    private Handler handler ;

    private void initHandler() throws Exception {
        // Created on the main thread in onCreate, so this callback runs there and can touch the
        // views and the adapter directly.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        String json = (String) msg.obj;
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic element type, so each row is parsed as a
                        // map of strings.
                        Type listType = new TypeToken<ArrayList<HashMap<String,String>>>(){}.getType();
                        ArrayList<HashMap<String, String>> arrayList = gson.fromJson(json, listType);
                        // A null result, as from a JSON null payload, is treated as an empty page.
                        if (arrayList == null) arrayList = new ArrayList<>();
                        // Page 1 replaces the list; an empty first page shows the placeholder and
                        // stops here.
                        if (page == 1) {
                            list.clear();
                            if (arrayList.size() == 0) {
                                nomessage_layout.setVisibility(View.VISIBLE) ;
                                listView.setVisibility(View.GONE);
                                return false ;
                            }else{
                                nomessage_layout.setVisibility(View.GONE) ;
                                listView.setVisibility(View.VISIBLE);
                            }
                        }
                        // An empty later page means the data has ended: loading is switched off,
                        // the no-more view is enabled and the row just past the last item is
                        // refreshed.
                        if(arrayList.size() == 0 && page != 1){
                            loadMoreEnabled.setLoadMoreEnabled(false);
                            loadMoreAdapter.setShowNoMoreEnabled(true);
                            adapter.notifyItemChanged(list.size());
                            return false ;
                        }
                        // Only the new range is announced; for example, with 10 rows present and
                        // 10 arriving, positions 10 to 19 are reported as inserted.
                        int size = list.size();
                        list.addAll(arrayList);
                        adapter.notifyItemRangeInserted(size, arrayList.size());
                        break;
                }
                return false;
            }
        });
    }

    private void initData(int page) {
        Log.i("=page==",page + "");
        // Stored before the request so that, when the result arrives, the handler can tell whether
        // it belongs to page 1.
        this.page = page ;
        MySelfService.getInstance(this).withdrawList_userMoney(page,new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap objectLoadEntity) {
                // The data field is turned back into JSON so the handler can parse it with the
                // list type; the message carries it to the main thread.
                Message message = new Message();
                message.what = 0 ;
                Gson gson = new Gson();
                Object data = objectLoadEntity.get("data");
                message.obj = gson.toJson(data);
                handler.sendMessage(message);
            }

            @Override
            public void fail(HashMap objectLoadEntity) {
                // A failed first page shows the placeholder; any failure ends the loading footer.
                handler.post(() -> {
                    // Here page is the requested page captured by the lambda, not the field.
                    if (page == 1) {
                        nomessage_layout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    loadMoreEnabled.setLoadMoreEnabled(false);
                });
            }
        },this));
    }

    private TiXianDetaileAdapter adapter ;
    private LoadMoreAdapter loadMoreAdapter;
    private LoadMoreAdapter.Enabled loadMoreEnabled;

    private void initListView() {
        adapter = new TiXianDetaileAdapter(this, list);
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        listView.setAdapter(adapter);
        // The wrapper adds footer, no-more and load-failed rows around the adapter, and into()
        // attaches it to listView.
        loadMoreAdapter = LoadMoreWrapper
                .with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(final LoadMoreAdapter.Enabled enabled) {
                        // The footer shows the configured loading image when one exists, otherwise
                        // the bundled loading drawable.
                        final GifImageView gl = loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        byte[] loading_img = ImageUtils.getLoading_img(ExtractcashDetailed_tx_Activity.this);
                        if(loading_img != null)
                            Glide.with(ExtractcashDetailed_tx_Activity.this).load(loading_img).into(gl);
                        else Glide.with(ExtractcashDetailed_tx_Activity.this).load(R.drawable.loading_dialog).into(gl);
                        if(gl != null)
                            gl.startAnimation();
                        // The Enabled handle is kept so the handler and the fail path can switch
                        // loading off once results stop.
                        loadMoreEnabled = enabled ;
                        // Pre-increment: page 0 becomes 1 on the first call, then 2, 3 and so on.
                        initData(++page);
                    }
                }).into(listView);
    }

    @BindView(R.id.listView)
    public RecyclerView listView ;

    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout ;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt ;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout ;
    @BindView(R.id.right_text)
    public TextView right_text ;
    /**
     * Opens the commission screen, which can only be reached through this layout when it is
     * visible for operator users.
     */
    @OnClick(R.id.right_text_layout)
    public void right_text_layout(){
        startActivity(new Intent(this, FanyongActivity.class));
    }

    @Override
    public void onClick(View v) {

    }
}
