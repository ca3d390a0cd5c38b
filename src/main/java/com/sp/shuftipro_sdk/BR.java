package com.sp.shuftipro_sdk;

/** Binding-variable ids of the SDK's layouts; 0 stands for every variable at once. */
public class BR {
  public static final int _all = 0;
}
