/*
 * Declares the two sides of the topic screen's presenter pattern. The view interface extends
 * LoadingView and receives banner, recommendation and add-to-cart results, and the presenter
 * interface sends the matching requests. Both fetches take the same request type, carrying the
 * page cursor, banner id and storehouse code. addToCart takes a View that comes back unchanged
 * with its result.
 */
package com.bravinex.cxrbusinessclient.ui.seminarExercise;

import android.view.View;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.SeminarExerciseCommendRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.SeminarExerciseBean;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;

public class SeminarExerciseContract {
    interface SeminarExerciseContractView extends LoadingView {

        void showBanner(SeminarExerciseBean seminarExerciseBean);

        void showRecommendations(RecommendedBean recommendedBean);

        void showAddToCartResult(AddToShoppingCartBean addToShoppingCartBean, View v);
    }

    interface SeminarExerciseContractPresenter {
        void fetchBanner(SeminarExerciseCommendRequest request);

        void fetchRecommendations(SeminarExerciseCommendRequest request);

        void addToCart(AddToShoppingCartRequest request, View v);
    }
}
