package com.by.yuquan.app.base;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.IntelligentSearchDialog1;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Base of the app's screens: the title bar (layout common_title_layout), the ButterKnife
 * binding, and the fragment switching of a tab host.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, Lifeful {
    protected Unbinder unbinder;
    protected IntelligentSearchDialog1 intelligentSearchDialog;
    private BaseFragment currentFragment;

    public void setTitleName(String name) {
        TextView title = findViewById(R.id.title_text);
        if (title != null) {
            title.setText(name);
        }
        View back = findViewById(R.id.back_layout);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * An uncommitted transaction that hides the shown fragment and adds or shows the target;
     * a null target (a link with no page) leaves the container empty.
     */
    public FragmentTransaction switchFragment(int containerId, BaseFragment target) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (target == currentFragment) {
            return transaction;
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        currentFragment = target;
        if (target == null) {
            return transaction;
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(containerId, target, target.getFragmentTag());
        }
        return transaction;
    }

    /**
     * Hands a permission answer on to every fragment, those inside a fragment's pager included:
     * pages ask through their activity and handle the answer themselves.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handOn(getSupportFragmentManager(), requestCode, permissions, grantResults);
    }

    private void handOn(FragmentManager manager, int requestCode, String[] permissions, int[] grantResults) {
        for (Fragment fragment : manager.getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            handOn(fragment.getChildFragmentManager(), requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
