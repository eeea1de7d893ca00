package com.hihonor.productfeature.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The type Base fragment.
 *
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The Root view.
     */
    protected View rootView;

    /**
     * Init view life.
     *
     * @param view the view
     */
    protected abstract void initViews(View view);

    /**
     * Gets layout id life.
     *
     * @return the layout id
     */
    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container the fragment has no view, so initViews and initData are skipped
        // in that case.
        if (container == null) {
            return null;
        }
        // rootView is the container's window root, not the inflated layout returned below.
        rootView = container.getRootView();
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        initData();
        return view;
    }

    /**
     * Init data life.
     */
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
