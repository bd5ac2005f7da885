// Stands in for the security guard's data store.
package com.alibaba.wireless.security.open.dynamicdatastore;

public interface IDynamicDataStoreComponent {
    String getString(String key);

    void putString(String key, String value);

    void removeString(String key);
}
