/*
 * Lists the user's exchange records. onCreate binds rows to the adapter from recordAdapter, then
 * asks MySelfService for the records. Both answers are posted to the main thread and passed to
 * showRows, with null on failure so that the empty view shows. recordAdapter and showRows are
 * static and take the activity and the list as arguments. They need the layout to hold record_list
 * and nomessage_layout.
 */
package com.by.yuquan.app.myselft.exchange;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 兑换记录: the user's exchanges (title, price, time), or the empty view.
 */
public class ExchangeRecordActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The adapter holds this list; showRows refills it in place so the adapter sees the change.
     */
    private final ArrayList<HashMap> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_list_layout);
        setTitleName("兑换记录");
        RecyclerView list = findViewById(R.id.record_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(recordAdapter(this, rows));
        MySelfService.getInstance(this).getExchangeRecord(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> showRows(ExchangeRecordActivity.this, rows, map.get("data")));
            }

            @Override
            public void fail(HashMap map) {
                handler.post(() -> showRows(ExchangeRecordActivity.this, rows, null));
            }
        }, this));
    }

    /** Rows {title, price, created_at (s)} in the record row layout. */
    public static MyCommonAdapter<HashMap> recordAdapter(BaseActivity activity, ArrayList<HashMap> rows) {
        return new MyCommonAdapter<>(activity, R.layout.item_profitrecord_new, rows, (holder, row, position) -> {
            holder.setText(R.id.tv_title, String.valueOf(row.get("title")));
            holder.setText(R.id.tv_price, String.valueOf(row.get("price")));
            // created_at must be whole-number text for parseLong.
            holder.setText(R.id.tv_time, DateUtils.longToString(Long.parseLong(String.valueOf(row.get("created_at"))),
                    DateUtils.DATE_TO_STRING_DETAIAL_PATTERN));
        });
    }

    /** Shows the answer's rows in the record list, or the empty view when there are none. */
    public static void showRows(BaseActivity activity, ArrayList<HashMap> rows, Object data) {
        RecyclerView list = activity.findViewById(R.id.record_list);
        // Clearing first means a failed load (data null) shows the empty view instead of old rows.
        rows.clear();
        if (data instanceof ArrayList) {
            rows.addAll((ArrayList<HashMap>) data);
        }
        // The list's adapter must be the one built over this same rows list.
        list.getAdapter().notifyDataSetChanged();
        list.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        activity.findViewById(R.id.nomessage_layout).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
