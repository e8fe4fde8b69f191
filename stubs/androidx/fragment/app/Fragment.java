// Stand-in for androidx Fragment: a view built by onCreateView and placed by the FragmentManagerImpl.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The manager sets mHost before calling onCreateView and keeps the returned view in mView.
 */
public class Fragment {
    public Activity mHost;
    public Bundle mArguments;
    public View mView;
    /** The tag and container the fragment was placed with. */
    public String mTag;
    public ViewGroup mContainer;

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public Activity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public Resources getResources() {
        return mHost.getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }

    /**
     * The fragment's view; the default has none.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
