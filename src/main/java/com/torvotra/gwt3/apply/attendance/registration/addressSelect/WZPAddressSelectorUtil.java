/*
 * Holds one static helper that is true only when a list is non-null and holds at least one
 * element.
 */
package com.torvotra.gwt3.apply.attendance.registration.addressSelect;

import java.util.List;

public class WZPAddressSelectorUtil {
    /**
     * 判断集合list是否不为空
     */
   public static boolean notEmpty(List list){
       if(list!=null&&list.size()>0){
           return true;
       }
       return false;
   }
}
