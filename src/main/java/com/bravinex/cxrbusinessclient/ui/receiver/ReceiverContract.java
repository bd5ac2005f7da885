/*
 * Pairs the receiver list screen's view, which shows receivers and loading states, with a
 * presenter that loads them.
 */
package com.bravinex.cxrbusinessclient.ui.receiver;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.ui.receiver.bean.ReceiverBean;

import java.util.List;

public interface ReceiverContract {
	interface ReceiverView extends LoadingView {
		void showReceivers(List<ReceiverBean> receivers);
	}

	interface Presenter {
		void loadReceivers();
	}
}
