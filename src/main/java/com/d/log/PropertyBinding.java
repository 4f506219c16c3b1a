package com.d.log;

import java.lang.reflect.Method;

/**
 * 属性绑定.
 *
 */
public class PropertyBinding {
    /**
     * Name, label and both methods start null until their setters run.
     */
    private String name;

    private String label;

    /**
     * 获取 属性名.
     *
     * @return 返回 属性名.
     */
    public String getName() {
        return name;
    }

    /**
     * 设置 属性名.
     *
     * @param name 要设置的属性名.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 读取方法.
     *
     * @param readMethod 读取方法.
     */
    public void setReadMethod(Method readMethod) {
        // Stored as given; a null here is returned unchanged by getReadMethod.
        this.readMethod = readMethod;
    }

    /**
     * 读取方法.
     *
     * @return readMethod 读取方法.
     */
    public Method getReadMethod() {
        return this.readMethod;
    }

    private Method readMethod;

    /**
     * @param label the label to set
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 设置写方法.
     */
    public void setWriteMethod(Method method) {
        // Stored as given; a null here is returned unchanged by getWriteMethod.
        this.writeMethod = method;
    }

    /**
     * 写方法.
     *
     * @return 写方法.
     */
    public Method getWriteMethod() {
        return this.writeMethod;
    }

    private Method writeMethod;
}
