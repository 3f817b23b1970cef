/*
 * One mutable static type marker shared across the whole process.
 */
package com.torvotra.gwt3.common.util;

public class SHAPPConstantsStaticUtils {
    //全局共享的类型标记
    public static String MTYPE = "";
}
