/*
 * Serializable holder of one photo string, which is null until set and stored with no checks.
 */
package com.bravinex.cxrbusinessclient.bean.response;

import java.io.Serializable;

public class SeminarExerciseBean implements Serializable {
    private String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

}
