/*
 * Carries an app version number and name. They are filled only through setters and have no
 * getters, so they are read as fields.
 */
package com.melrovio.apu.bean;

/**
 * App版本号信息
 */
public class AppVersionMsgBean {
    int code;//版本号
    String name;//版本名称

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
