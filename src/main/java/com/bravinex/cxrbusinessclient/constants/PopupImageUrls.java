package com.bravinex.cxrbusinessclient.constants;

/**
 * 弹窗的图片链接
 */
public class PopupImageUrls {
    /**
     * 弹窗头部图片
     */
    public static final String headImageUrl = "https://cdn.example/popup/popupHeadImage.png";
    /**
     * 弹窗中部图片
     */
    public static final String middleImageUrl = "https://cdn.example/popup/popupMiddleImage.png";
    /**
     * 弹窗中部图片 更大
     */
    public static final String middleImageBiggerUrl = "https://cdn.example/popup/popupMiddleImageBigger.png";
    /**
     * 弹窗中部图片 最大
     */
    public static final String middleImageLargestUrl = "https://cdn.example/popup/popupMiddleImageLargest.png";
    /**
     * 弹窗底部图片
     */
    public static final String bottomImageUrl = "https://cdn.example/popup/popupBottomImage.png";

}
