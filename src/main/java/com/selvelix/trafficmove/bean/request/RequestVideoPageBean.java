package com.selvelix.trafficmove.bean.request;

import com.selvelix.trafficmove.bean.PageData;

/**
 * app/videoPage: asks the device for one page of its recorded videos of a kind ("0".."4"); the
 * list comes back over the IM channel. JSON names not seen in any caller: named as in the other
 * paged requests.
 */
public class RequestVideoPageBean {
    private String serNo;
    private String type;
    private PageData page;

    public RequestVideoPageBean(String serNo, String type, PageData page) {
        this.serNo = serNo;
        this.type = type;
        this.page = page;
    }
}
