/*
 * Holds the result of a bind call. It stores a success flag plus a list of member entries, each
 * with an old-member flag, a numeric id, a name and a photo path. The accessors only store and
 * return values, with no checks or defaults.
 */
package com.bravinex.cxrbusinessclient.bean.response.V3;

import java.io.Serializable;
import java.util.List;

public class BindWxPhoneBean implements Serializable {

    private boolean ifSuccess;
    /**
     * Null until set. The getter returns this same list reference, so a caller that edits the list
     * changes this bean's contents.
     */
    private List<RecommondMemberInfoSelectVoList> recommondMemberInfoSelectVoList;

    public boolean isIfSuccess() {
        return ifSuccess;
    }

    public void setIfSuccess(boolean ifSuccess) {
        this.ifSuccess = ifSuccess;
    }

    public List<RecommondMemberInfoSelectVoList> getRecommondMemberInfoSelectVoList() {
        return recommondMemberInfoSelectVoList;
    }

    public void setRecommondMemberInfoSelectVoList(List<RecommondMemberInfoSelectVoList> recommondMemberInfoSelectVoList) {
        this.recommondMemberInfoSelectVoList = recommondMemberInfoSelectVoList;
    }

    /**
     * Non-static inner type, so creating one in code needs an outer instance, as in outer.new
     * RecommondMemberInfoSelectVoList().
     */
    public class RecommondMemberInfoSelectVoList implements Serializable{
        private boolean ifOld;
        private int merchantId;
        private String memberName;
        private String photoPath;

        public boolean isIfOld() {
            return ifOld;
        }

        public void setIfOld(boolean ifOld) {
            this.ifOld = ifOld;
        }

        public int getMerchantId() {
            return merchantId;
        }

        /**
         * Writes merchantId, the same field that getMerchantId reads.
         */
        public void setMemberId(int merchantId) {
            this.merchantId = merchantId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }
    }
}
