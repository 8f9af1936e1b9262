/*
 * Common base for fragments: subclasses supply a prebuilt view, and the base returns it from
 * onCreateView, wires the shared title bar, and carries the tag used when the fragment is added.
 * It also exposes a liveness check and releases the view binding when the view is destroyed.
 */
package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Base of the app's fragments: a subclass inflates mView and binds it; the title bar is the
 * layout common_title_layout.
 */
public class BaseFragment extends Fragment implements Lifeful {
    /**
     * Must be set by the subclass before onCreateView returns; otherwise the fragment has no view.
     */
    protected View mView;
    protected Unbinder unbinder;
    private String fragmentTag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the stored view as is and ignores inflater and container.
        return mView;
    }

    /**
     * Does nothing until mView is set. Either title-bar view may be absent from the layout.
     */
    public void setTitleName(String name) {
        if (mView == null) {
            return;
        }
        TextView title = mView.findViewById(R.id.title_text);
        if (title != null) {
            title.setText(name);
        }
        View back = mView.findViewById(R.id.back_layout);
        if (back != null) {
            // Back finishes the whole host activity; it does not pop this fragment.
            back.setOnClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * BaseActivity.switchFragment uses this tag when it adds the fragment.
     */
    public void setFragmentTag(String tag) {
        fragmentTag = tag;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    @Override
    public boolean isAlive() {
        // True only while the fragment is attached to a live activity, so callbacks can skip work
        // on a detached fragment.
        return isAdded() && !isDetached() && getActivity() != null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views with the view and clears the binder, so a later call does
        // nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
