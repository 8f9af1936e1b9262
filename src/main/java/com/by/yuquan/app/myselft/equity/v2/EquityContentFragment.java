/*
 * Shows a titled grid of equity entries with an optional link to a web page of more entries. The
 * host pushes content through updataView, setEquityTitle, setDiyMorePageUrl and
 * setMoreEquityVisibility. onViewCreated then builds the grid adapter over the shared list, which
 * updataView fills in place. The link opens the stored URL in AutoTitleWebViewActivity_forApi.
 */
package com.by.yuquan.app.myselft.equity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.NoSrollGridView;
import com.by.yuquan.app.myselft.equity.v2.adapter.EquityContentAdapter;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity_forApi;

import java.util.ArrayList;

public class EquityContentFragment extends BaseFragment{
    /**
     * Only ever cleared and refilled, never reassigned, because the adapter holds this exact
     * instance.
     */
    ArrayList list = new ArrayList();
    private EquityContentAdapter adapter;
    @BindView(R.id.equitycontent_gridview)
    NoSrollGridView equitycontent_gridview;
    @BindView(R.id.equitycontent_title)
    TextView equitycontent_title;
    @BindView(R.id.equitycontent_root_layout)
    LinearLayout equitycontent_root_layout;
    @BindView(R.id.look_more_equity_layout)
    LinearLayout look_more_equity_layout;
    @BindView(R.id.line_layout)
    LinearLayout line_layout;
    /**
     * Read only when the link is tapped; empty or null makes the tap do nothing.
     */
    private String diyMorePageUrl = "";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.equitycontentfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        initView();
    }

    public void setEquityTitle(String title){
       // Before the view is bound the field is null and the title is dropped, not stored; initView
       // then sets its fixed default title.
       if(null != equitycontent_title){
           equitycontent_title.setText(title);
       }
    }

    /**
     * Replaces the whole content, and null counts as empty. The adapter is notified only if
     * initView has already run. A later initView builds the adapter on this same list, so data set
     * earlier still shows. Null or empty data hides the whole section; other data shows it again.
     */
    public void updataView(ArrayList data){
        list.clear();
        if(null != data){
            list.addAll(data);
        }
        if(null != adapter){
            adapter.notifyDataSetChanged();
        }
        // Example: three items fill the list and show the section; a later call with null empties
        // the list and hides it.
        if(null == data || data.size() == 0){
            if(null != equitycontent_root_layout){
                equitycontent_root_layout.setVisibility(View.GONE);
            }
        }else if(null != equitycontent_root_layout){
            equitycontent_root_layout.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // Overwrites any title set earlier, so setEquityTitle only takes effect when called after
        // this.
        equitycontent_title.setText("运营商权益");
        adapter = new EquityContentAdapter(getContext(), list);
        equitycontent_gridview.setAdapter(adapter);
    }

    @OnClick({R.id.look_more_equity_layout})
    public void onViewClickLister(View view){
        if(view.getId() == R.id.look_more_equity_layout){
            // TextUtils.isEmpty is true for null as well as an empty string, so both leave the tap
            // without effect.
            if(!TextUtils.isEmpty(diyMorePageUrl)){
                try{
                    Intent intent = new Intent(getContext(), AutoTitleWebViewActivity_forApi.class);
                    intent.putExtra("url", diyMorePageUrl);
                    startActivity(intent);
                }catch (Exception e){}
            }
        }
    }

    public void setDiyMorePageUrl(String diyMorePageUrl) {
        this.diyMorePageUrl = diyMorePageUrl;
    }

    public void setMoreEquityVisibility(int visibility) {
        // Both views are dereferenced directly, so this must be called only while the view is
        // bound; the divider and the link always share one visibility.
        line_layout.setVisibility(visibility);
        look_more_equity_layout.setVisibility(visibility);
    }
}
