/*
 * Loads the device's phone-number rows from the contacts provider and shows them as a
 * pinyin-grouped, filterable list. Rows without a number or name are dropped, as are rows whose
 * display name was already taken. Each kept contact gets a first-letter key, or "#" when that
 * letter is not pinyin. The list is sorted and shown with a letter header wherever the key
 * changes. Typing in the filter box swaps the adapter's list for the matches, and the side index
 * bar scrolls to the first row with the chosen letter in whatever list the adapter holds. Every
 * visibility change also fetches a call_phone_token through LoginService and stores it in shared
 * preferences.
 */
package com.by.yuquan.app.mobile;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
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
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MyMobileContactFragment extends BaseFragment {

    @BindView(R.id.filter_edit)
    ClearEditText filterEdit;
    @BindView(R.id.stick_container)
    LinearLayout stickContainer;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.title_tishi)
    TextView tv_no_friends;
    @BindView(R.id.recycler)
    RecyclerView rvContactList;
    @BindView(R.id.pinYinSlideView)
    PinYinSlideView pinYinSlideView;
    @BindView(R.id.circleText)
    CircleTextView circleText;
    @BindView(R.id.ic_loading)
    LinearLayout ic_loading;
    /**
     * Full contact list built by getPhoneContacts; filterData always starts from it, so it must be
     * built before any text is typed.
     */
    private ArrayList<GroupMemberBean> friends;
    private static final String TAG = "YYF";
    /**
     * Both permissions are checked together, and onRequestPermissionsResult reads their results at
     * indexes 0 and 1 in this order.
     */
    private String[] PERMISSIONS_ = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };
    /**
     * Passed to PermissionUtils.checkPermission and matched again in onRequestPermissionsResult to
     * pick out this fragment's answer.
     */
    private static final int REQUEST_CODE = 0X00C9;
    /**
     * The column order here fixes the index constants below: 0 is the display name and 1 the
     * number, while contact_id is looked up by name.
     */
    private static final String[] PHONES_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
    private static final int PHONES_DISPLAY_NAME_INDEX = 0; //联系人显示名称
    private static final int PHONES_NUMBER_INDEX = 1; //电话号码
    /**
     * Its list is replaced by filterData and getPhoneContacts, and the index bar and
     * scrollToPosition read getData(), so they act on the filtered list.
     */
    private MyCommonAdapter<GroupMemberBean> myCommonAdapter;
    private LinearLayoutManager manager;
    int mIndex;
    boolean move;
    /**
     * Both are refreshed from the "lon" and "lat" preferences on every row bind, defaulting to
     * "0".
     */
    private String longtitude;
    private String latitude;
    /**
     * Created at construction so requestMobileToken can post results even when setUserVisibleHint
     * runs before initView replaces it.
     */
    private Handler handler = new Handler();
    private BaiduLocationUtils_2 baiduLocationUtils;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root does not take layout params from the
        // container.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_mobile_contact, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView only attaches the text watcher, while dealData creates the adapter and may load
        // contacts at once when permission is already held.
        dealData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change, shown or hidden, also before onViewCreated.
        requestMobileToken();
    }

    /**
     * 获取 call_phone_token 并保存
     */
    private void requestMobileToken() {
        // A stored null becomes the text "null" through String.valueOf, so both empty and "null"
        // mean there is no login and no request is made.
        String token = String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", ""));
        if (TextUtils.isEmpty(token) || "null".equals(token)) {
            return;
        }
        LoginService.getInstance(getContext()).getMobileToken(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap success) {
                // Results are posted to the handler so preference writes and toasts run on the
                // handler's looper, not on the callback's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only the string "0" counts as success; a numeric 0 in the map would
                            // not equal it.
                            if ("0".equals(success.get("code"))) {
                                HashMap map = (HashMap) success.get("data");
                                String call_phone_token = String.valueOf(map.get("call_phone_token"));
                                // String.valueOf turns a missing field into the text "null", which
                                // is not stored.
                                if (!TextUtils.isEmpty(call_phone_token) && !"null".equals(call_phone_token)) {
                                    SharedPreferencesUtils.put(getContext(), "call_phone_token", call_phone_token);
                                }
                            }
                        } catch (Exception e) {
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
                        try {
                            String msg = String.valueOf(error.get("msg"));
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtils.showCenter(getContext(), msg);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    private void initView() {
        // Replaces the field's handler; any callback that already holds a reference to the old
        // handler still posts to the old one.
        handler = new Handler();
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int after, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters again from the full list, so deleting characters widens the
                // results.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * An empty query restores the full list. Otherwise a contact matches if its name contains the
     * query, if MobileUtils.contains(name, query) is true, or if its phone with spaces removed
     * contains it. For example, "138" matches "138 0000 1111" because that number becomes
     * "13800001111". Matches keep the sorted order of friends.
     */
    private void filterData(String s) {
        ArrayList<GroupMemberBean> matches = new ArrayList<>();
        if (TextUtils.isEmpty(s)) {
            matches.addAll(friends);
            tv_no_friends.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < friends.size(); i++) {
                GroupMemberBean contactBean = friends.get(i);
                String contactName = contactBean.getName();
                String contactPhone = contactBean.getPhone();
                if (contactPhone.contains(" ")) {
                    contactPhone = contactPhone.replace(" ", "");
                }
                if (contactName.indexOf(s) != -1 || MobileUtils.contains(contactName, s) || contactPhone.contains(s)) {
                    matches.add(contactBean);
                }
            }
        }
        // matches is a new list each time, so friends keeps every contact for later queries.
        myCommonAdapter.setData(matches);
        myCommonAdapter.notifyDataSetChanged();
        if (matches.size() == 0) {
            tv_no_friends.setVisibility(View.VISIBLE);
        } else {
            tv_no_friends.setVisibility(View.GONE);
        }
    }


    /**
     * Starts the location request, builds and attaches the adapter, and only then checks
     * permissions, so contacts loaded right away find an adapter ready.
     */
    private void dealData() {
        requestLocation();
        ArrayList<GroupMemberBean> datas = new ArrayList<>();
        myCommonAdapter = new MyCommonAdapter<GroupMemberBean>(getContext(), R.layout.contact_item, datas, new MyCommonAdapter.MyCommonListenner<GroupMemberBean>() {
            @Override
            public void convert(ViewHolder holder, GroupMemberBean item, int layoutPosition) {
                // The header is shown when the row is first or when its letter key differs from
                // the previous row in datas. For keys A, A, B, headers appear on rows 0 and 2.
                if (datas.size() == 0) {
                    holder.getView(R.id.stick_container).setVisibility(View.GONE);
                }
                holder.setText(R.id.name, item.getAccount());
                holder.setText(R.id.phone, item.getPhone());
                if (layoutPosition == 0) {
                    holder.getView(R.id.stick_container).setVisibility(View.VISIBLE);
                    holder.setText(R.id.header, item.getFirstPinyin());
                } else {
                    if (!TextUtils.equals(item.getFirstPinyin(), datas.get(layoutPosition - 1).getFirstPinyin())) {
                        holder.getView(R.id.stick_container).setVisibility(View.VISIBLE);
                        holder.setText(R.id.header, item.getFirstPinyin());
                    } else {
                        holder.getView(R.id.stick_container).setVisibility(View.GONE);
                    }
                }
                holder.itemView.setContentDescription(item.getFirstPinyin());
                // Re-read on every bind so rows pick up the latest stored position. Only latitude
                // goes to the click listener.
                longtitude = String.valueOf(SharedPreferencesUtils.get(getContext(), "lon", "0"));
                latitude = String.valueOf(SharedPreferencesUtils.get(getContext(), "lat", "0"));
                //点击拨打电话
                View content = holder.getView(R.id.content);
                // The phone number is trimmed before it is handed to the dial listener.
                content.setOnClickListener(new MyMobileOnClickLinstener(getContext(), item.getPhone().trim(), item.getName(), latitude));
            }

        });

        // Kept in a field because scrollToPosition asks it for the first and last visible rows.
        manager = new LinearLayoutManager(getContext());
        rvContactList.setLayoutManager(manager);
        rvContactList.setAdapter(myCommonAdapter);
        requestPermission();
    }

    private void requestPermission() {
        // When checkPermission returns true, contacts load now. Otherwise loading is left to
        // onRequestPermissionsResult or the refresh button.
        if (PermissionUtils.checkPermission(getActivity(), PERMISSIONS_, REQUEST_CODE)) {
            getPhoneContacts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Contacts are loaded whether or not access was granted; only the toast differs. A query
        // without permission throws, and the catch in getPhoneContacts absorbs it.
        if (requestCode == REQUEST_CODE) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                ToastUtils.showCenter(getContext(),"申请成功");
            } else {
                ToastUtils.showCenter(getContext(),"拒绝权限,一些功能无法正常使用");
            }
            getPhoneContacts();
        }
    }

    /**
     * 得到手机通讯录联系人信息
     */
    private void getPhoneContacts() {
        // A new list on every call, so a refresh rebuilds everything from the provider.
        friends = new ArrayList<GroupMemberBean>();

        try {
            ContentResolver resolver = getActivity().getContentResolver();
            // The Phone table has one row per number, so a contact with two numbers gives two
            // rows. The name check below keeps only the first.
            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);
            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {

                    //得到电话号码
                    String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                    if (TextUtils.isEmpty(phoneNumber))
                        continue;
                    //得到联系人名称
                    String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);

                    //判空
                    if (TextUtils.isEmpty(contactName))
                        continue;
                    if (phoneNumber.contains(" ")) {
                        // Spaces are removed once here, so stored numbers, the filter and the dial
                        // listener all see digits without spaces.
                        phoneNumber = phoneNumber.replace(" ", "").trim();
                    }
                    //得到联系人ID
                    int contactid = phoneCursor.getInt(phoneCursor.getColumnIndex("contact_id"));
                    if (TextUtils.isEmpty("" + contactid))
                        continue;

                    //封装一个你自己定义的Bean对象
                    GroupMemberBean contactMembers = new GroupMemberBean();
                    contactMembers.setPhone(phoneNumber);
                    contactMembers.setContact_id("" + contactid);
                    //排重
                    boolean isHas = false;
                    contactMembers.setName(contactName);

                    // A row is a duplicate when its display name exactly equals one already kept,
                    // even with a different number. If "Ann" has a mobile and a work number, only
                    // the row read first survives.
                    for (GroupMemberBean existFriend : friends) {
                        if (contactName.equals(existFriend.getName())) {
                            isHas = true;
                        }
                    }
                    if (!isHas) {
                        contactMembers.setAccount(contactName);
                        // The key comes from the first spelling of the name; any result that is
                        // not pinyin, such as one starting with a digit or a symbol, is grouped
                        // under "#".
                        String results_first = Pinyin4jUtil.convertToFirstSpell(contactName);
                        //首字母不为拼音认为是字符丢入到#里面去
                        if (Pinyin4jUtil.isPinYin(results_first))
                            contactMembers.setPinyin(results_first);
                        else {
                            contactMembers.setPinyin("#");
                        }
                        friends.add(contactMembers);

                    }
                }
            }

            // Sorting is skipped for zero or one contact. If the comparator breaks
            // Collections.sort's contract, the IllegalArgumentException is logged and the list is
            // used in whatever order it was left.
            if (friends != null && friends.size() > 1) {
                try {
                    Collections.sort(friends, new PinYinComparator());
                } catch (IllegalArgumentException e) {
                    Log.i(TAG, "排序：" + e.toString());
                }
            }
            inittimes(GsonUtils.toJson(friends));
            if (phoneCursor != null) {
                phoneCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no contacts, the adapter keeps its previous data and the index bar gets no
        // listener.
        if (friends != null && friends.size() > 0) {
            myCommonAdapter.setData(friends);
            myCommonAdapter.notifyDataSetChanged();
            pinYinSlideView.setOnShowTextListener(new PinYinSlideView.OnShowTextListener() { //右侧index条监听器
                @Override
                public void showText(String string) {
                    // The bubble text is set before the null check, so a null letter still clears
                    // it.
                    circleText.setText(string);
                    if (string == null) {
                        return;
                    }
                    //滑动到指定位置
                    if (string.equals("↑")) {
                        scrollToPosition(0);
                    } else {
                        boolean findTure = false;
                        int findIndex = 0;
                        // Searches the adapter's (possibly filtered) list, the one scrolled.
                        for (int i = 0; i < myCommonAdapter.getData().size(); i++) {
                            if (myCommonAdapter.getData().get(i).getFirstPinyin().equals(string)) {
                                findTure = true;
                                findIndex = i;
                                break;
                            }
                        }
                        if (findTure)
                            scrollToPosition(findIndex);
                    }
                }
            });
        }
    }

    //recyclerView分组移动到指定位置
    private void scrollToPosition(int index) {
        List<GroupMemberBean> members = myCommonAdapter.getData();
        if (index >= 0 && index <= members.size() - 1) {

            int firstItem = manager.findFirstVisibleItemPosition();
            int lastItem = manager.findLastVisibleItemPosition();
            if (index <= firstItem) {
                rvContactList.scrollToPosition(index);
            } else if (index <= lastItem) {
                // getChildAt counts from the first visible row. With first 10 and target 15, the
                // fifth child's top is the distance to scroll.
                int top = rvContactList.getChildAt(index - firstItem).getTop();
                rvContactList.scrollBy(0, top);
            } else {
                rvContactList.scrollToPosition(index);
                mIndex = index;
                move = true;
            }
        }
    }


    /**
     * 判断文件是否是今天的日期文件  不是则重新写入今天的日期
     */
    private void inittimes(String json) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd");
        Date curDate = new Date(System.currentTimeMillis());
        String today = formatter.format(curDate);
        String time = SaveData.getFile("datasTime.txt");
        if (time == null || time.length() <= 0) {
            SaveData.saveFile(today, "datasTime.txt");
        } else {
            if (!time.trim().equals(today)) {
                SaveData.deletefile("datasTime.txt");
                SaveData.saveFile(today, "datasTime.txt");
            }
        }
    }


    /**
     * Reloads straight from the provider without checking permissions again.
     */
    @OnClick(R.id.tv_refrsh)
    public void onViewClicked() {
        getPhoneContacts();
    }

    /**
     * 定位
     */
    private void requestLocation() {
        // The location helper is created once and reused on later calls. All three callbacks are
        // empty, so nothing is read from its results here.
        if (baiduLocationUtils == null) {
            baiduLocationUtils = new BaiduLocationUtils_2(getContext());
        }
        baiduLocationUtils.start(new CompletionHandler() {
            @Override
            public void complete() {
            }

            @Override
            public void complete(Object successData) {
            }

            @Override
            public void setProgressData(Object progressData) {

            }
        }, "jsLocationold");
    }
}
