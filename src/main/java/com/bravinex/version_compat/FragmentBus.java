/*
 * Attaches a headless, retained GhostFragment to a FragmentActivity. Callers use it to start
 * activities, request permissions and save state, and get results back through listener
 * interfaces. The constructor reuses an existing GhostFragment with the same tag or adds a new
 * one. The request and listener methods forward to that fragment, and each does nothing while
 * ghostFragment is null: after a null activity or after detachGhost. The fragment's callbacks go
 * to the last listener set on it.
 */
package com.bravinex.version_compat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 创建一个隐藏的fragment 用于获取生命周期回调 方便业务处理额
 */

class FragmentBus {

    /**
     * Stays null when built with a null activity, in which case setTag only stores the tag.
     */
    private FragmentManager fragmentManager;

    private GhostFragment ghostFragment;
    private Context context;
    /**
     * Default tag. Every FragmentBus on one activity that keeps this tag shares one GhostFragment,
     * so a later listener replaces an earlier one.
     */
    private String tag = GhostFragment.class.getSimpleName();

    /**
     * Switches to, or creates, the ghost under the new tag. The old ghost stays attached and keeps
     * any listeners set before this call, so listeners must be set after setTag.
     */
    void setTag(String tag) {
        this.tag = tag;
        if (fragmentManager == null) {
            return;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof GhostFragment && tag.equals(fragment.getTag())) {
                ghostFragment = (GhostFragment) fragment;
                return;
            }
        }
        ghostFragment = new GhostFragment();
        // Retaining keeps the same fragment instance, and its listener fields, across
        // configuration changes.
        ghostFragment.setRetainInstance(true);
        // commitAllowingStateLoss lets the add go through even after the activity saved its state.
        // The commit runs later, so the new fragment is not in getFragments right away.
        fragmentManager
                .beginTransaction()
                .add(ghostFragment, tag)
                .commitAllowingStateLoss();
    }

    FragmentBus(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        context = activity;
        fragmentManager = activity.getSupportFragmentManager();
        //循环遍历 判断当前activity中是否已经包含了fragment
        List<Fragment> fragments = fragmentManager.getFragments();
        //如果存在已有的则 跳出
        for (Fragment fragment : fragments) {
            // Reusing an existing ghost keeps one fragment per tag, for example after the activity
            // is recreated.
            if (fragment instanceof GhostFragment && tag.equals(fragment.getTag())) {
                ghostFragment = (GhostFragment) fragment;
                return;
            }
        }
        //添加一个隐藏的fragment
        ghostFragment = new GhostFragment();
        ghostFragment.setRetainInstance(true);
        fragmentManager
                .beginTransaction()
                .add(ghostFragment, tag)
                .commitAllowingStateLoss();
    }

    FragmentBus(Fragment fragment) {
        // getActivity is null while the fragment is detached. The bus then has a null context, and
        // its request methods do nothing.
        this(fragment.getActivity());
    }

    /**
     * 拿到当前的context
     *
     * @return context
     */
    Context getContext() {
        return context;
    }


    /*
     *分离隐藏的fragment
     */
    void detachGhost() {
        if (ghostFragment == null) {
            return;
        }
        fragmentManager
                .beginTransaction()
                .remove(ghostFragment)
                .commitAllowingStateLoss();
        // Clearing the reference turns every later call into a no-op. A new FragmentBus is needed
        // to attach again.
        ghostFragment = null;
    }

    void requestPermissions(@NonNull String[] permissions, int requestCode) {
        if (ghostFragment == null) {
            return;
        }
        // Below Android 6.0 no request is made, so no permission result callback arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ghostFragment.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * 发起跳转
     */
    void startActivityForResult(Intent intent, int requestCode) {
        if (ghostFragment == null) {
            return;
        }
        // Starting from the fragment routes the result to GhostFragment.onActivityResult and then
        // to the ResultListener.
        ghostFragment.startActivityForResult(intent, requestCode);
    }

    void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (ghostFragment == null) {
            return;
        }
        ghostFragment.startActivityForResult(intent, requestCode, options);
    }

    void setPermissionListener(PermissionListener listener) {
        if (ghostFragment == null) {
            return;
        }
        ghostFragment.setPermissionListener(listener);
    }

    void setResultListener(ResultListener listener) {
        if (ghostFragment == null) {
            return;
        }
        ghostFragment.setResultListener(listener);
    }

    void setStateListener(StateListener listener) {
        if (ghostFragment == null) {
            return;
        }
        ghostFragment.setStateListener(listener);
    }

    interface PermissionListener {
        void onRequestPermissionsResult2(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    }

    interface ResultListener {
        void onActivityResult2(int requestCode, int resultCode, @Nullable Intent data);
    }

    interface StateListener {
        void onSaveState(@NonNull Bundle outState);

        void onRestoreState(@Nullable Bundle savedInstanceState);
    }

    public static class GhostFragment extends Fragment {
        private PermissionListener permissionListener;
        private ResultListener resultListener;
        private StateListener stateListener;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            // Saved state is handed over during view creation. If no listener is set by then, the
            // bundle is not passed on.
            if (stateListener != null) {
                stateListener.onRestoreState(savedInstanceState);
            }
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            // super runs first, then the listener adds its own keys to the same bundle.
            super.onSaveInstanceState(outState);
            if (stateListener != null) {
                stateListener.onSaveState(outState);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (permissionListener != null) {
                permissionListener.onRequestPermissionsResult2(requestCode, permissions, grantResults);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            if (resultListener != null) {
                resultListener.onActivityResult2(requestCode, resultCode, data);
            }
        }


        private void setPermissionListener(PermissionListener permissionListener) {
            this.permissionListener = permissionListener;
        }

        private void setResultListener(ResultListener resultListener) {
            this.resultListener = resultListener;
        }

        public void setStateListener(StateListener stateListener) {
            this.stateListener = stateListener;
        }
    }
}
