/*
 * Edits the user's WeChat number. On start it reads the cached user JSON from shared preferences
 * and fills the edit box from it. A watcher shows the clear button only while the box has text.
 * Submit sends the trimmed number to the user service. On success a main-thread handler updates
 * the cached JSON and closes the screen, and the result sent back carries the new number. A
 * failure only shows the server message.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class WeixNumberActivity extends BaseActivity {
	
	@BindView(R.id.weixNumber)
	public EditText weixNumber;
	private JsonObject USERINFO;
	@BindView(R.id.clearEdit)
	public LinearLayout clearEdit;
	private String backWeiXinNumber = "";
	private Handler handler;


	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weixnumberactivity_layout);
		unbinder = ButterKnife.bind(this);
		initView();
		// The handler is created on the main thread, so the success message and the posted failure
		// toast both run there, whatever thread the service calls back on.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				ToastUtils.showCenter(WeixNumberActivity.this,"微信号修改成功");
				// Writing the number back into USERINFO and storing it again keeps the cache in
				// step with the server.
				USERINFO.remove("wx_number");
				USERINFO.addProperty("wx_number", weixNumber.getText().toString().trim());
				SharedPreferencesUtils.put(WeixNumberActivity.this,"USERINFO",new Gson().toJson(USERINFO) );

				backWeiXinNumber = weixNumber.getText().toString().trim();
				finish();
				return false;
			}
		});

	}

	private void initView() {
		// A missing cache entry becomes "", which Gson parses to null rather than throwing; an
		// empty object stands in for it.
		String USERINFOCACHE= String.valueOf(SharedPreferencesUtils.get(this,"USERINFO",""));
		try{
			USERINFO = new Gson().fromJson(USERINFOCACHE, JsonObject.class);
			if (USERINFO == null) USERINFO = new JsonObject();
		}catch (Exception e){
			return;
		}

		setTitleName("微信号");

		// The JSON element is written out with its quotes, which are then stripped: a stored
		// "ab12" becomes ab12, while a missing key or a JSON null becomes the text null and is
		// skipped.
		String wx_number = String.valueOf(USERINFO.get("wx_number")).replace("\"","");
		if (!"null".equals(wx_number)) {
			weixNumber.setText(wx_number);
			// The watcher is added only after this setText, so the clear button's visibility is
			// set by hand here.
			clearEdit.setVisibility(wx_number.length() > 0 ? View.VISIBLE : View.GONE);
		}


		weixNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0) {
					clearEdit.setVisibility(View.VISIBLE);
				} else {
					clearEdit.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
	}


	@Override
	public void onClick(View v) {

	}
	@OnClick(R.id.clearEdit)
	public void clearEdit(){
		weixNumber.setText("");
	}

	@OnClick(R.id.submit)
	public void submit(){
		String weixNumberTxt=weixNumber.getText().toString().trim();
		// An empty or whitespace-only field is rejected here; the trimmed number is sent and saved.
		if (TextUtils.isEmpty(weixNumberTxt)){
			Toast.makeText(WeixNumberActivity.this,"微信号不能为空",Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the sixth argument carries a value; the other fields are passed as empty strings.
		MySelfService.getInstance(this).changeUserInfo("","","","","",weixNumberTxt,new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
			@Override
			public void success(HashMap map) {
				handler.sendEmptyMessage(0);
			}

			@Override
			public void fail(HashMap map) {
				// The failure text is taken from the map's msg entry and shown on the main thread.
				handler.post(() -> Toast.makeText(WeixNumberActivity.this, String.valueOf(map.get("msg")), Toast.LENGTH_SHORT).show());
			}
		},WeixNumberActivity.this));


	}

	@Override
	public void finish() {
		// Every finish, including leaving without saving, reports result code 2; the wx_number
		// extra stays empty unless a save succeeded.
		Intent intent = new Intent();
		intent.putExtra("wx_number", backWeiXinNumber);
		setResult(2, intent);
		super.finish();
	}
}
