// Stands in for Banner's OnBannerListener (com.youth.banner 1.4, not served by Maven Central): told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
