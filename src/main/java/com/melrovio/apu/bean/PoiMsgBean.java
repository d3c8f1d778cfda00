/*
 * Carries a point-of-interest answer: a success flag, an optional type and a list of entries, each
 * with a name, an address and a distance.
 */
package com.melrovio.apu.bean;

import java.util.List;

/**
 * 兴趣点数据
 */
public class PoiMsgBean {
    boolean success;
    String type;//"search"为关键字搜索结果
    /**
     * Stays null when no entries were set; the poi tests expect no "data" key in that case.
     */
    List<Data> data;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        String name;
        String address;
        double distance;//到当前位置的距离，单位米

        public Data(String name, String address, double distance) {
            this.name = name;
            this.address = address;
            this.distance = distance;
        }
    }
}
