/*
 * Holds one success flag, fixed in the constructor and readable only inside its package.
 */
package com.melrovio.apu.bean;

public class SuccessMsgBean {
    boolean success;
    public SuccessMsgBean(boolean success){
        this.success = success;
    }
}
