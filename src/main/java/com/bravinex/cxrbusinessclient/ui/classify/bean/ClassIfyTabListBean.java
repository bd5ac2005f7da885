/*
 * Holds one top-level category: its code, display name, banner, photo and app URL, the middle
 * categories under it and the sort options offered for it. It also carries an isSelect flag that
 * the tab adapter uses for selection. The nested MiddleTypeList and SortTypeList are Parcelable
 * too, so the whole tree can be written into a Parcel and rebuilt from it. Each class reads its
 * fields back in the same order writeToParcel wrote them, and equality and hashing look only at
 * the code and name.
 */
package com.bravinex.cxrbusinessclient.ui.classify.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClassIfyTabListBean implements Parcelable{
    private String bigTypeCode;
    private String bigTypeName;
    private String bannerName;
    /**
     * This is UI state rather than category data, but it is still written to the Parcel, so a
     * restored bean keeps its selection.
     */
    private boolean isSelect;

    private String bigTypePhoto;
    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    private String appUrl;
    public String getBigTypePhoto() {
        return bigTypePhoto;
    }

    public void setBigTypePhoto(String bigTypePhoto) {
        this.bigTypePhoto = bigTypePhoto;
    }


    public List<SortTypeList> getSortTypeList() {
        return sortTypeList;
    }

    public void setSortTypeList(List<SortTypeList> sortTypeList) {
        this.sortTypeList = sortTypeList;
    }

    private List<SortTypeList> sortTypeList;


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getBigTypeCode() {
        return bigTypeCode;
    }

    public void setBigTypeCode(String bigTypeCode) {
        this.bigTypeCode = bigTypeCode;
    }

    public String getBigTypeName() {
        return bigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        this.bigTypeName = bigTypeName;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public List<MiddleTypeList> getMiddleTypeList() {
        return middleTypeList;
    }

    public void setMiddleTypeList(List<MiddleTypeList> middleTypeList) {
        this.middleTypeList = middleTypeList;
    }

    private List<MiddleTypeList> middleTypeList;

    @Override
    public boolean equals(Object o) {
        if (o instanceof ClassIfyTabListBean) {
            ClassIfyTabListBean store = (ClassIfyTabListBean) o;
            // Two beans are equal when both code and name match, so selection, lists and photo are
            // ignored. For null or any other type of object, Object.equals yields false.
            return this.bigTypeCode.equals(store.getBigTypeCode()) &&
                    this.bigTypeName.equals(store.getBigTypeName());
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal beans hash alike, and a null field counts
        // as 0. For code "a" (hash 97) and a null name, the result is 31 * 97 = 3007.
        int result = bigTypeCode == null ? 0 : bigTypeCode.hashCode();
        return 31 * result + (bigTypeName == null ? 0 : bigTypeName.hashCode());
    }

    public static class MiddleTypeList implements Parcelable{
        private String middleTypeCode;
        private String middleTypeName;

        public String getMiddleTypeCode() {
            return middleTypeCode;
        }

        public void setMiddleTypeCode(String middleTypeCode) {
            this.middleTypeCode = middleTypeCode;
        }

        public String getMiddleTypeName() {
            return middleTypeName;
        }

        public void setMiddleTypeName(String middleTypeName) {
            this.middleTypeName = middleTypeName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The read constructor below must take these two strings back in this order.
            dest.writeString(this.middleTypeCode);
            dest.writeString(this.middleTypeName);
        }

        public MiddleTypeList() {
        }

        protected MiddleTypeList(Parcel in) {
            this.middleTypeCode = in.readString();
            this.middleTypeName = in.readString();
        }

        public static final Creator<MiddleTypeList> CREATOR = new Creator<MiddleTypeList>() {
            @Override
            public MiddleTypeList createFromParcel(Parcel source) {
                return new MiddleTypeList(source);
            }

            @Override
            public MiddleTypeList[] newArray(int size) {
                // Parcel uses this when it rebuilds typed lists; it returns an array of the
                // requested size with null slots.
                return new MiddleTypeList[size];
            }
        };
    }

    public static class SortTypeList implements Parcelable{
        private int code;
        private String message;
        private boolean ifSingle;
        private boolean isSelect;

        //排序方式  1代表从大到小，2则代表从小到大
        private int sortWay = 0;

        public int getSortWay() {
            return sortWay;
        }

        public void setSortWay(int sortWay) {
            this.sortWay = sortWay;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isIfSingle() {
            return ifSingle;
        }

        public void setIfSingle(boolean ifSingle) {
            this.ifSingle = ifSingle;
        }

        public SortTypeList() {
        }

        protected SortTypeList(Parcel in) {
            // Reads in exactly the order writeToParcel writes: code, message, ifSingle, isSelect,
            // sortWay. Each boolean comes back from one byte, and any nonzero byte means true.
            this.code = in.readInt();
            this.message = in.readString();
            this.ifSingle = in.readByte() != 0;
            this.isSelect = in.readByte() != 0;
            this.sortWay = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeString(this.message);
            // Booleans go in as single bytes, 1 for true and 0 for false, matching the != 0 test
            // on read.
            dest.writeByte(this.ifSingle ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
            dest.writeInt(this.sortWay);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SortTypeList> CREATOR = new Creator<SortTypeList>() {
            @Override
            public SortTypeList createFromParcel(Parcel source) {
                return new SortTypeList(source);
            }

            @Override
            public SortTypeList[] newArray(int size) {
                return new SortTypeList[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is a contract with the Parcel constructor: four strings, the selection
        // byte, appUrl, then the middle list and the sort list.
        dest.writeString(this.bigTypeCode);
        dest.writeString(this.bigTypeName);
        dest.writeString(this.bigTypePhoto);
        dest.writeString(this.bannerName);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.appUrl);
        // writeTypedList records a null list as a marker, and createTypedArrayList turns that
        // marker back into null, so an absent list survives the round trip as null.
        dest.writeTypedList(this.middleTypeList);
        dest.writeTypedList(this.sortTypeList);
    }

    public ClassIfyTabListBean() {
    }

    protected ClassIfyTabListBean(Parcel in) {
        this.bigTypeCode = in.readString();
        this.bigTypeName = in.readString();
        this.bigTypePhoto = in.readString();
        this.bannerName = in.readString();
        this.isSelect = in.readByte() != 0;
        this.appUrl = in.readString();
        // The CREATOR of each nested class rebuilds every element, so the lists come back as new
        // ArrayList instances rather than the original lists.
        this.middleTypeList = in.createTypedArrayList(MiddleTypeList.CREATOR);
        this.sortTypeList = in.createTypedArrayList(SortTypeList.CREATOR);
    }

    public static final Creator<ClassIfyTabListBean> CREATOR = new Creator<ClassIfyTabListBean>() {
        @Override
        public ClassIfyTabListBean createFromParcel(Parcel source) {
            // The entry point Android uses to restore a bean, for example from a Bundle or an
            // Intent extra.
            return new ClassIfyTabListBean(source);
        }

        @Override
        public ClassIfyTabListBean[] newArray(int size) {
            return new ClassIfyTabListBean[size];
        }
    };
}
