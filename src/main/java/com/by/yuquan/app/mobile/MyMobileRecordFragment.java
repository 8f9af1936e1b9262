/*
 * Shows the device's call log as a list of recent calls. When the view is created it starts a
 * location request and attaches an adapter to an empty list. Each resume checks the call-log
 * permissions and, if PermissionUtils reports them held, reads the call log into that adapter. The
 * permission callback reloads after either answer and sets denied so the next resume skips the
 * check. Every visibility change requests a phone token, and the result is stored in shared
 * preferences from the handler's thread.
 */
package com.by.yuquan.app.mobile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.CallLog.Calls;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.baidu.service.BaiduLocationUtils_2;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.webview.base1.CompletionHandler;
import com.by.yuquan.base.PermissionUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MyMobileRecordFragment extends BaseFragment {

    /**
     * onRequestPermissionsResult reloads only for results carrying this code, 101.
     */
    private static final int REQUEST_CODE = 101;


    /**
     * The result handler reads grantResults in this order, so index 0 is the write permission and
     * index 1 the read permission.
     */
    private String[] PERMISSIONS_ = {
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_CALL_LOG};

    private MyCommonAdapter myCommonAdapter;


    /**
     * Both coordinates are read again from the "lat" and "lon" preferences each time a row is
     * bound, falling back to "0".
     */
    private String latitude;
    private String longtitude;
    
    /**
     * Created on the first location request and reused afterwards.
     */
    private BaiduLocationUtils_2 baiduLocationUtils;

    /**
     * Network callbacks post through this handler so preference writes and toasts run on the main
     * thread.
     */
    private Handler handler = new Handler();
    /** Set when the call-log request is refused; the resume that follows the dialog then does not ask again. */
    private boolean denied;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's XML layout params are not applied; the
        // unbinder kept here clears the bound views later.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_mobile_record,null);
        unbinder = ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        dealData();
    }

    private void initView() {
        handler=new Handler();
    }

    /**
     * Must run before any getDataList call, which fills myCommonAdapter; onViewCreated comes
     * before onResume, so this holds.
     */
    private void dealData() {

        requestLocation();

        List<RecentCallsItemBean> programModelList = new ArrayList<>();
        myCommonAdapter = new MyCommonAdapter<RecentCallsItemBean>(getContext(), R.layout.item_recent_calles, programModelList, new MyCommonAdapter.MyCommonListenner<RecentCallsItemBean>() {

            @Override
            public void convert(ViewHolder holder, RecentCallsItemBean model, int position) {
                holder.setText(R.id.tv_name,model.getName());
                // The trimmed number is also the one handed to the click listener, so the shown
                // and used numbers match.
                holder.setText(R.id.tv_number, model.getPhone().trim());
                holder.setText(R.id.tv_date,model.getData());
                longtitude = String.valueOf(SharedPreferencesUtils.get(getContext(), "lon", "0"));
                latitude = String.valueOf(SharedPreferencesUtils.get(getContext(), "lat", "0"));
                // A new listener is built on every bind, so it always carries the current row's
                // data and the latest stored latitude.
                holder.getView(R.id.content).setOnClickListener(new MyMobileOnClickLinstener(getContext(),model.getPhone().trim(),model.getName(),latitude));
            }
        });

        // rvWangyi is assigned by ButterKnife.bind in onCreateView.
        rvWangyi.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWangyi.setAdapter(myCommonAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads each time the fragment returns to the
        // foreground; only the resume right after a refusal skips it.
        if (denied) {
            denied = false;
        } else {
            requestPermission();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This is called with false as well as true, and can be called before onCreateView.
        requestMobileToken();
    }

    private void requestMobileToken(){

        // String.valueOf turns a null value into the text "null", which is why that text is
        // rejected along with an empty token.
        String token = String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", ""));
        if (TextUtils.isEmpty(token)||"null".equals(token)) {
            return;
        }
        // The success and fail callbacks each do their work through handler.post, whatever thread
        // the result arrives on.
        LoginService.getInstance(getContext()).getMobileToken(new OnLoadListener<HashMap>() {

            @Override
            public void success(final HashMap success) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        try{
                            // The new token is stored only when the code is "0" and the value is
                            // neither empty nor missing; any other response leaves the old token.
                            if("0".equals(success.get("code"))){
                                // A missing or non-map "data" entry throws here; the catch leaves
                                // the stored token unchanged.
                                HashMap data =(HashMap) success.get("data");
                                String appToken=String.valueOf(data.get("call_phone_token"));
                                if(!TextUtils.isEmpty(appToken) && !"null".equals(appToken)){
                                    SharedPreferencesUtils.put(getContext(), "call_phone_token", appToken);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void fail(final HashMap error) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        try{
                            String msg= String.valueOf(error.get("msg"));
                            if(!TextUtils.isEmpty(msg)){
                                ToastUtils.showCenter(getContext(), msg);
                            }
                        }catch (Exception e){

                        }

                    }
                });
            }
        });
    }


    private void requestPermission() {
        // Loads the list immediately only when checkPermission returns true; otherwise nothing is
        // loaded here.
        if (PermissionUtils.checkPermission(getActivity(), PERMISSIONS_, REQUEST_CODE)) {
            getDataList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // The success toast needs both permissions granted; any other answer sets denied, so
            // the resume right after the dialog does not check again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showCenter(getContext(), "申请成功");
            } else {
                denied = true;
                ToastUtils.showCenter(getContext(), "拒绝权限,一些功能无法正常使用");
            }
            // The list is loaded after either answer; if access was refused, the query fails
            // inside getDataList and its message is shown as a toast.
            getDataList();
        }

    }


    @SuppressLint("MissingPermission")
    private void getDataList() {
        // A fresh list is built on each call, so repeated loads replace the rows rather than add
        // to them.
        List<RecentCallsItemBean> programModelList=new ArrayList<>();
        ContentResolver resolver = getActivity().getContentResolver();
        Cursor cursor = null;
        try {
            // Rows arrive in CallLog's default order, newest call first.
            cursor = resolver.query(
                    CallLog.Calls.CONTENT_URI,
                    new String[]{Calls.GEOCODED_LOCATION, Calls.CACHED_NAME, Calls.NUMBER, Calls.DATE, Calls.TYPE},
                    null,
                    null,
                    Calls.DEFAULT_SORT_ORDER);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex(Calls.CACHED_NAME));
                    String number = cursor.getString(cursor.getColumnIndex(Calls.NUMBER));
                    String geocoded_location = cursor.getString(cursor.getColumnIndex(Calls.GEOCODED_LOCATION));// 归属地
                    // DATE holds milliseconds since the epoch, the unit Date(long) expects.
                    long date = cursor.getLong(cursor.getColumnIndex(Calls.DATE));
                    // Formatted with the default locale and time zone, one formatter per row.
                    SimpleDateFormat sfd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    String time = sfd.format(new Date(date));
                    int type = cursor.getInt(cursor.getColumnIndex(Calls.TYPE));


                    RecentCallsItemBean recentCallsItemBean=new RecentCallsItemBean();
                    // A call with no cached contact name gets a placeholder name; the number is
                    // stored unchanged.
                    recentCallsItemBean.setName((name==null? "未知联系人" :name));
                    recentCallsItemBean.setPhone(number);
                    recentCallsItemBean.setData(time);
                    programModelList.add(recentCallsItemBean);
                }
            }
        } catch (Exception e) {
            // Any failure stops the loop and shows the exception's message; rows read before it
            // are still shown, and the cursor is closed in every case.
            ToastUtils.showCenter(getContext(),e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // With no rows, the placeholder view shows and the list hides, and the adapter keeps
        // whatever data it had before.
        if(programModelList.size()>0){
            icLoading.setVisibility(View.GONE);
            rvWangyi.setVisibility(View.VISIBLE);
            myCommonAdapter.setData(programModelList);
            myCommonAdapter.notifyDataSetChanged();
        }else{
            icLoading.setVisibility(View.VISIBLE);
            rvWangyi.setVisibility(View.GONE);
        }

    }

    /**
     * Filled by ButterKnife.bind in onCreateView and cleared by the unbinder.
     */
    @BindView(R.id.rv_wangyi)
    RecyclerView rvWangyi;
    @BindView(R.id.ic_loading)
    LinearLayout icLoading;


    //请求定位
    private void requestLocation() {
        if (null == baiduLocationUtils) {
            baiduLocationUtils = new BaiduLocationUtils_2(getContext());
        }
        // The callbacks do nothing with the result; rows get their coordinates from the stored
        // "lat" and "lon" preferences instead.
        baiduLocationUtils.start(new CompletionHandler() {

            @Override
            public void complete() {

            }

            @Override
            public void complete(Object model) {

            }

            @Override
            public void setProgressData(Object value) {

            }

        }, "jsLocationold");
    }
}
