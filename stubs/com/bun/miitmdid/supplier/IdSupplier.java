package com.bun.miitmdid.supplier;

/**
 * Stand-in for the MSA SDK's supplier of the device ids (see MdidSdkHelper).
 */
public interface IdSupplier {
    String getOAID();
}
