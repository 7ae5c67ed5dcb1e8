/*
 * Holds feedback input as four strings: email, phone, free-text content and fileUrls, each read
 * and written through its own getter and setter. Nothing is validated or defaulted, so unset
 * fields stay null.
 */
package com.selvelix.trafficmove.bean.request;

public class FeedbackBean {
    private String email;
    private String phone;
    private String content;
    private String fileUrls;


    public String getContent() {
        return content;
    }

    public String getEmail() {
        return email;
    }

    public String getFileUrls() {
        return fileUrls;
    }

    public String getPhone() {
        return phone;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFileUrls(String fileUrls) {
        this.fileUrls = fileUrls;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
