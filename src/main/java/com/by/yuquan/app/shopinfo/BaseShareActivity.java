package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.xu.my_library.Tools;

import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the share screens have in common: the goods of the extra "good" and its share info from
 * the backend (tkl, share_url, download_url), the pictures to pick, the share text, copying it and
 * the share targets.
 */
public abstract class BaseShareActivity extends BaseActivity {
    RecyclerView listView;
    TextView title;
    TextView tv_before_price;
    TextView tv_after_price;
    TextView tishi;
    protected HashMap good;
    protected HashMap shareInfo = new HashMap();
    protected ShareImageAdapter imageAdapter;

    protected abstract int layoutId();

    /**
     * The share text as the screen shows it.
     */
    protected abstract String shareText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        unbinder = ButterKnife.bind(this);
        setTitleName("分享商品");
        good = (HashMap) getIntent().getSerializableExtra("good");
        imageAdapter = new ShareImageAdapter((List<String>) good.get("images"), this::onImagesPicked);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(imageAdapter);
        showData();
        GoodService.getInstance(this).getShareInfo(value(good, "type"), value(good, "origin_id"), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                runOnUiThread(() -> {
                    shareInfo = (HashMap) answer.get("data");
                    showData();
                });
            }

            @Override
            public void fail(HashMap answer) {
            }
        }, this));
    }

    protected void showData() {
        title.setText(value(good, "title"));
        tv_before_price.setText("原价¥" + value(good, "price"));
        tv_after_price.setText(value(good, "coupon_price"));
    }

    protected void onImagesPicked() {
    }

    static String value(HashMap map, String key) {
        return ShopBaseActivity.value(map, key);
    }

    /**
     * The title and the two prices, the first lines of every share text.
     */
    protected String goodsText() {
        return value(good, "title") + "\n【原价】¥" + value(good, "price") + "\n【券后价】¥" + value(good, "coupon_price");
    }

    /**
     * The share link from the backend, else the buy link.
     */
    protected String link() {
        String url = value(shareInfo, "share_url");
        return TextUtils.isEmpty(url) ? ShopBaseActivity.buyUrl(good) : url;
    }

    protected void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
        ToastUtils.showCenter(this, "复制成功");
    }

    public void onFuzhiClick() {
        copy(shareText());
    }

    /**
     * bc saves the picked pictures; pyq and weinxin share to WeChat Moments and chat; qq and
     * qqkongjian give the text to QQ and Qzone through the system share sheet; down_copy_wenan
     * saves the pictures and copies the text.
     */
    public void shareLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.bc_layout:
                saveImages();
                break;
            case R.id.pyq_layout:
                shareToWeiXin(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.weinxin_layout:
                shareToWeiXin(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.qq_layout:
                shareToApp("com.tencent.mobileqq");
                break;
            case R.id.qqkongjian_layout:
                shareToApp("com.qzone");
                break;
            case R.id.down_copy_wenan_layout:
                saveImages();
                copy(shareText());
                break;
        }
    }

    private void shareToWeiXin(int scene) {
        if (!ShareUtils.getInstance(this).isWeiXinAppInstall()) {
            ToastUtils.showCenter(this, "未安装微信");
            return;
        }
        ShareUtils.getInstance(this).shareWebPage(scene, link(), value(good, "title"), shareText());
    }

    /**
     * The text to the app of the package when it is installed, else to any app the user picks.
     */
    private void shareToApp(String pkg) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText());
        if (Tools.isAppAvilible(this, pkg)) {
            send.setPackage(pkg);
        } else {
            send = Intent.createChooser(send, "分享到");
        }
        startActivity(send);
    }

    /**
     * Downloads the picked pictures into the gallery, then tells how many were saved.
     */
    private void saveImages() {
        final List<String> urls = imageAdapter.getPicked();
        if (urls.isEmpty()) {
            ToastUtils.showCenter(this, "请选择图片");
            return;
        }
        new Thread(() -> {
            int saved = 0;
            OkHttpClient client = new OkHttpClient();
            for (String url : urls) {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    if (MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, value(good, "title"), null) != null) {
                        saved++;
                    }
                } catch (Exception e) {
                }
            }
            final int count = saved;
            runOnUiThread(() -> ToastUtils.showCenter(this, count > 0 ? "已保存" + count + "张图片" : "图片保存失败"));
        }).start();
    }
}
