/*
 * An ObjectInputStream that rewrites the package of the class names listed in packageRemap while
 * resolving each class descriptor. Objects serialized under one package can then load as a
 * same-named class in another. Both constructors install the same single mapping, and resolveClass
 * consults it for every class in the stream. When the rewritten name cannot be loaded, it falls
 * back to default resolution.
 */
package com.bravinex.baselib.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;

public class PackageRemapInputStream extends ObjectInputStream {

    // 包和类名的映射HashMap
    private HashMap<String, String> packageRemap = new HashMap<>();

    protected PackageRemapInputStream() throws IOException, SecurityException {
        super();
        // 添加映射：类名(key) -> 目标包名(value)
        packageRemap.put("com.bravinex.cxrbusinessclient.bean.response.HeaderInfo", "com.bravinex.cxrbusinessclient.common.bean");
    }

    public PackageRemapInputStream(InputStream input) throws IOException {
        super(input);
        // 添加映射：类名(key) -> 目标包名(value)
        packageRemap.put("com.bravinex.cxrbusinessclient.bean.response.HeaderInfo", "com.bravinex.cxrbusinessclient.common.bean");
    }

    /**
     * 读完类的元数据时，在ObjectInputStream类中会自动调用这个方法
     * 
     * @throws ClassNotFoundException
     * @throws IOException
     */
    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName();
        LogUtil2.logDebug("XXXXAllname", name);
        try {
            // 查找包映射表进行包名重新定义
            if (packageRemap.containsKey(name)) {
                String oldPackageName = name.substring(0, name.lastIndexOf("."));
                LogUtil2.logDebug("XXXXOldPackageName", oldPackageName);
                // String.replace swaps the old package prefix for the mapped one, so the
                // HeaderInfo entry resolves to
                // com.bravinex.cxrbusinessclient.common.bean.HeaderInfo.
                name = name.replace(oldPackageName, packageRemap.get(name));
                LogUtil2.logDebug("XXXXNewAllName", name);
            }
            // 加载Class文件，但是会把包名对比，所以需要改
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // Default resolution works from the unmodified descriptor name.
            return super.resolveClass(desc); // 原来的异常加载
        }

    }
}
