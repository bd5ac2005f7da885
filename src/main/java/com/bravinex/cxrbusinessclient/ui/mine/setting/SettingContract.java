/*
 * Pairs the logout action with the view callback that receives its Boolean result; View2 also
 * inherits LoadingView.
 */
package com.bravinex.cxrbusinessclient.ui.mine.setting;

import com.bravinex.baselib.base.LoadingView;

public interface SettingContract {

    interface Presenter {
        void logout();
    }


    interface View2 extends LoadingView {
        void onLogout( Boolean result);
    }
}
