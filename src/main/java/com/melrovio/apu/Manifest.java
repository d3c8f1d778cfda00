/*
 * Declares the JPUSH_MESSAGE permission name under the application ID.
 */
package com.melrovio.apu;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.melrovio.apu.biz.permission.JPUSH_MESSAGE";
  }
}
