/*
 * Paged request for one device: serNo plus a nested Page of number and size, each left null or 0
 * until set.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestPageBean {
    private String serNo;
    private Page page;

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * Same shape as PageData, which RequestVideoPageBean uses instead.
     */
    public static class Page {
        private int pageNum;
        private int pageSize;

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
