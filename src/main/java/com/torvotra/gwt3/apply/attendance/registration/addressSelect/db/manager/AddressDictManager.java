/*
 * Reads region records from a SQLite file named Region.sqlite, obtained through
 * AssetsDatabaseManager. Each query returns one level of the region hierarchy as a list of
 * LocationAddressSelect objects. The constructor must run first: it initialises the asset manager
 * with the context and stores the database handle that all four getters share. Every getter runs
 * the same query, selecting the rows whose pId equals its argument. Provinces are the rows with
 * pId 0, and each lower level is fetched using an id taken from the level above.
 */
package com.torvotra.gwt3.apply.attendance.registration.addressSelect.db.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvotra.gwt3.apply.attendance.registration.addressSelect.db.AssetsDatabaseManager;
import com.torvotra.gwt3.apply.attendance.registration.addressSelect.db.LocationAddressSelect;

import java.util.ArrayList;
import java.util.List;

public class AddressDictManager {

    /**
     * Set once in the constructor and reused by every query. This class never closes it.
     */
    private SQLiteDatabase db;

    public AddressDictManager(Context context) {
        AssetsDatabaseManager.initManager(context);
        AssetsDatabaseManager mg = AssetsDatabaseManager.getManager();
        db = mg.getDatabase("Region.sqlite");
    }

    public List<LocationAddressSelect> getProvinceList(){

        List<LocationAddressSelect> provinceList = new ArrayList<LocationAddressSelect>();
        // The bound argument "0" selects the top-level rows. Binding it as a parameter keeps the
        // value out of the SQL text. There is no ORDER BY, so rows come back in whatever order
        // SQLite returns them.
        Cursor cursor = db.rawQuery("select * from regionTable where pId=?",new String[]{String.valueOf(0)});

        // Each row becomes a new object holding name, pId, grade, isMin and srId, all read as
        // strings. The RecNo column is not copied. Each named column must exist in the table.
        while(cursor.moveToNext()){
            LocationAddressSelect locationAddressSelect = new LocationAddressSelect();
            String name = cursor.getString(cursor.getColumnIndex("name"));
            locationAddressSelect.setName(name);
            locationAddressSelect.setpId(cursor.getString(cursor.getColumnIndex("pId")));
            locationAddressSelect.setGrade(cursor.getString(cursor.getColumnIndex("grade")));
            locationAddressSelect.setIsMin(cursor.getString(cursor.getColumnIndex("isMin")));
            locationAddressSelect.setSrId(cursor.getString(cursor.getColumnIndex("srId")));
            provinceList.add(locationAddressSelect);
        }
        // The cursor is released only after every row has been copied. The returned list is never
        // null and is empty when no row matches.
        cursor.close();
        return provinceList;
    }

    /**
     * String.valueOf turns a null id into the text "null". That only matches a row whose pId is
     * literally that text, so a null id normally yields an empty list instead of an exception.
     */
    public List<LocationAddressSelect> getCityList(String provinceId){
        List<LocationAddressSelect> cityList = new ArrayList<LocationAddressSelect>();
        Cursor cursor = db.rawQuery("select * from regionTable where pId=?", new String[]{String.valueOf(provinceId)});
        while(cursor.moveToNext()){
            LocationAddressSelect locationAddressSelect = new LocationAddressSelect();
            locationAddressSelect.setName(cursor.getString(cursor.getColumnIndex("name")));
            locationAddressSelect.setpId(cursor.getString(cursor.getColumnIndex("pId")));
            locationAddressSelect.setGrade(cursor.getString(cursor.getColumnIndex("grade")));
            locationAddressSelect.setIsMin(cursor.getString(cursor.getColumnIndex("isMin")));
            locationAddressSelect.setSrId(cursor.getString(cursor.getColumnIndex("srId")));
            cityList.add(locationAddressSelect);
        }
        cursor.close();
        return cityList;
    }

    /**
     * This is the same query and mapping as the city lookup, keyed by a city id.
     */
    public List<LocationAddressSelect> getCountyList(String cityId){

        List<LocationAddressSelect> countyList = new ArrayList<LocationAddressSelect>();
        Cursor cursor = db.rawQuery("select * from regionTable where pId=?", new String[]{String.valueOf(cityId)});
        while(cursor.moveToNext()){
            LocationAddressSelect locationAddressSelect = new LocationAddressSelect();
            locationAddressSelect.setName(cursor.getString(cursor.getColumnIndex("name")));
            locationAddressSelect.setpId(cursor.getString(cursor.getColumnIndex("pId")));
            locationAddressSelect.setGrade(cursor.getString(cursor.getColumnIndex("grade")));
            locationAddressSelect.setIsMin(cursor.getString(cursor.getColumnIndex("isMin")));
            locationAddressSelect.setSrId(cursor.getString(cursor.getColumnIndex("srId")));
            countyList.add(locationAddressSelect);
        }
        cursor.close();

        return countyList;
    }

    /**
     * This is the same pattern one level further down, keyed by a county id. It returns an empty
     * list when that id has no child rows.
     */
    public List<LocationAddressSelect> getStreetList(String countyId){
        List<LocationAddressSelect> streetList = new ArrayList<LocationAddressSelect>();
        Cursor cursor = db.rawQuery("select * from regionTable where pId=?", new String[]{String.valueOf(countyId)});
        while(cursor.moveToNext()){
            LocationAddressSelect locationAddressSelect = new LocationAddressSelect();
            locationAddressSelect.setName(cursor.getString(cursor.getColumnIndex("name")));
            locationAddressSelect.setpId(cursor.getString(cursor.getColumnIndex("pId")));
            locationAddressSelect.setGrade(cursor.getString(cursor.getColumnIndex("grade")));
            locationAddressSelect.setIsMin(cursor.getString(cursor.getColumnIndex("isMin")));
            locationAddressSelect.setSrId(cursor.getString(cursor.getColumnIndex("srId")));
            streetList.add(locationAddressSelect);
        }

        cursor.close();
        return streetList;
    }
}
