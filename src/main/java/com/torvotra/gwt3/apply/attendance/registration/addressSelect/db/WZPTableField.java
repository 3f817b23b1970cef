/*
 * Holds the table name and column names of the region dictionary as string constants.
 */
package com.torvotra.gwt3.apply.attendance.registration.addressSelect.db;

public class WZPTableField {

    // 地址字典表字段
    public static final String TABLE_ADDRESS_DICT = "regionTable";
    /**
     * This constant maps to the RecNo column, not to pId. The pId column is named by
     * ADDRESS_DICT_FIELD_PID.
     */
    public static final String ADDRESS_DICT_FIELD_PARENTID = "RecNo";
    public static final String ADDRESS_DICT_FIELD_NAME = "name";
    public static final String ADDRESS_DICT_FIELD_PID = "pId";
    public static final String ADDRESS_DICT_FIELD_GRADE = "grade";
    public static final String ADDRESS_DICT_FIELD_ISMIN = "isMin";
    public static final String ADDRESS_DICT_FIELD_SRID = "srId";
}
