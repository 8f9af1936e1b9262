/*
 * Lists an operator's commission records on the shared record layout and reuses the list helpers
 * of ExchangeRecordActivity. The adapter is bound once to the rows list. The load then shows the
 * total in the header and hands the reply's list to showRows, which fills those rows. On failure,
 * showRows gets no list.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.myselft.exchange.ExchangeRecordActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 运营商返佣: an operator's total commission and its rows, or the empty view.
 */
public class FanyongActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<HashMap> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_list_layout);
        setTitleName("运营商返佣");
        RecyclerView list = findViewById(R.id.record_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and showRows both work on this same rows list, so showRows only has to
        // change the list for the adapter to see it.
        list.setAdapter(ExchangeRecordActivity.recordAdapter(this, rows));
        MySelfService.getInstance(this).getFanyong(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    // A reply without a "data" map is treated as an empty map, so the header and
                    // rows still get updated.
                    HashMap data = map.get("data") instanceof HashMap ? (HashMap) map.get("data") : new HashMap();
                    TextView header = findViewById(R.id.record_header);
                    header.setText("累计返佣：" + data.get("total"));
                    header.setVisibility(View.VISIBLE);
                    // The raw "list" value is passed through unchecked; showRows decides how to
                    // handle a missing or non-list value.
                    ExchangeRecordActivity.showRows(FanyongActivity.this, rows, data.get("list"));
                });
            }

            @Override
            public void fail(HashMap map) {
                // Passing null gives showRows no records to add.
                handler.post(() -> ExchangeRecordActivity.showRows(FanyongActivity.this, rows, null));
            }
        }, this));
    }
}
