/*
 * Pairs a view that receives the category tab list, along with LoadingView callbacks, with a
 * presenter that fetches tabs for a ClassifyTabRequest.
 */
package com.bravinex.cxrbusinessclient.ui.classify;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.ui.classify.bean.ClassIfyTabListBean;
import com.bravinex.cxrbusinessclient.ui.classify.bean.ClassifyTabRequest;

import java.util.List;

public interface ClassifyContract {

/*
* View
* */
    public interface View extends LoadingView {

        void showTabs(List<ClassIfyTabListBean> tabs);

    }

    /*
    * Presenter
    * */
        public interface Presenter {

            void requestTabs(ClassifyTabRequest data);
        }

}
