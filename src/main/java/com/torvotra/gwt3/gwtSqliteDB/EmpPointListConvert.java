/*
 * Lets greenDAO store a List<HouseholdType> property in one text column, writing it as JSON and
 * reading it back.
 */
package com.torvotra.gwt3.gwtSqliteDB;

import com.google.gson.reflect.TypeToken;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.calrodex.library.gson.MGson;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/*类型转换：
 * 将 List<HouseholdType> 与数据库中的 JSON 字符串相互转换，
 * 需要传递两个类型参数
 */
public class EmpPointListConvert implements PropertyConverter<List<HouseholdType>,String> {

    //从数据库中对象转换为java对象
    @Override
    public List<HouseholdType> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the element type that erasure would otherwise lose, so each JSON
        // entry is rebuilt as a HouseholdType.
        List<HouseholdType> list = MGson.newGson().fromJson(databaseValue,new TypeToken<List<HouseholdType>>() {}.getType());
        return list;
    }

    /*  从java对象转换为数据库中对象
        return的值是数据库存储的值
    */
    @Override
    public String convertToDatabaseValue(List<HouseholdType> entityProperty) {
        String s = MGson.newGson().toJson(entityProperty);
        return s;
    }
}
