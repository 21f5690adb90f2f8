/*
 * Fragment counterpart of BaseActivity: subclasses set mView and unbinder in onCreateView. The
 * title bar is looked up in mView, and the binding is released with the view rather than with the
 * fragment.
 */
package com.by.yuquan.app.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

/**
 * Base of the app's fragments: the title bar in the fragment's own view, and the ButterKnife
 * binding released with that view.
 */
public class BaseFragment extends Fragment implements Lifeful {
    /**
     * Must be set before setTitleName, which looks up the title bar inside it.
     */
    protected View mView;
    protected Unbinder unbinder;

    /** Shows the name in the title bar, whose back button closes the host activity. */
    public void setTitleName(String name) {
        ((TextView) mView.findViewById(R.id.title_name)).setText(name);
        mView.findViewById(R.id.title_back).setOnClickListener(v -> getActivity().finish());
    }

    @Override
    public boolean isAlive() {
        // Alive only while attached to an activity, so a detached fragment no longer counts as a
        // live receiver.
        return isAdded();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
        super.onDestroyView();
    }
}
