/*
 * Carries a reply made of a command id, flow id, serial number, type and a nested Data holding one
 * integer code, each read and written through a getter and setter.
 */
package com.selvelix.trafficmove.bean;

public class VideoResultBean {

    private int cmdId;
    /**
     * Null until setData runs, so check getData() for null before calling getCode() on it.
     */
    private Data data;
    private String flowId;
    private String serNo;
    private int type;

    public int getCmdId() {
        return cmdId;
    }

    public Data getData() {
        return data;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getSerNo() {
        return serNo;
    }

    public int getType() {
        return type;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * An inner class, not static, so creating one with new needs an enclosing VideoResultBean.
     */
    public class Data {
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
