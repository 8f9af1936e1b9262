package com.bun.miitmdid.interfaces;

import com.bun.miitmdid.supplier.IdSupplier;

/**
 * Stand-in for the MSA SDK's listener of the device ids (see MdidSdkHelper).
 */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
