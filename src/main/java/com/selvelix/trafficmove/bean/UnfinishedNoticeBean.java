/*
 * Holds a page of pending notices: a list of ItemData entries plus a separate total count. Each
 * entry carries a string id, an integer type and text content. Both levels expose plain getters
 * and setters, and each has a toString that prints every field, with total before list.
 */
package com.selvelix.trafficmove.bean;

import java.util.List;

public class UnfinishedNoticeBean {
    /**
     * Null until setList is called; toString then prints "list=null".
     */
    private List<ItemData> list;
    /**
     * Kept apart from list and never compared with its size.
     */
    private int total;


    public List<ItemData> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ItemData> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "UnfinishedNoticeBean{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }

    /**
     * A non-static inner class, so building one with new needs an enclosing instance, as in
     * outer.new ItemData().
     */
    public class ItemData {
        private String pushId;
        private int pushType;
        private String pushContent;

        public String getPushContent() {
            return pushContent;
        }

        public String getPushId() {
            return pushId;
        }

        public int getPushType() {
            return pushType;
        }

        public void setPushContent(String pushContent) {
            this.pushContent = pushContent;
        }

        public void setPushId(String pushId) {
            this.pushId = pushId;
        }

        public void setPushType(int pushType) {
            this.pushType = pushType;
        }

        @Override
        public String toString() {
            return "ItemData{" +
                    "pushId='" + pushId + '\'' +
                    ", pushType=" + pushType +
                    ", pushContent='" + pushContent + '\'' +
                    '}';
        }
    }
}
