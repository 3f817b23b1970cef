package com.torvotra.gwt3.apply.attendance.registration.addressSelect.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvotra.gwt3.apply.attendance.registration.addressSelect.db.manager.AddressDictManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The region lists of the address selector, read from the shipped assets/Region.sqlite. */
@RunWith(RobolectricTestRunner.class)
public class AddressDictManagerTest {

    private static String names(List<LocationAddressSelect> list) {
        List<String> out = new ArrayList<>();
        for (LocationAddressSelect l : list) {
            out.add(l.getName() + ":" + l.getSrId());
        }
        return String.join(",", out);
    }

    @Test
    public void eachLevelListsTheChildrenOfTheChosenCodeDownToStreets() {
        AddressDictManager m = new AddressDictManager(RuntimeEnvironment.getApplication());
        assertEquals("浙江省:33,江苏省:32,广东省:44", names(m.getProvinceList()));
        assertEquals("杭州市:3301,宁波市:3302", names(m.getCityList("33")));
        assertEquals("上城区:330102,西湖区:330106", names(m.getCountyList("3301")));
        assertEquals("北山街道:330106001,西溪街道:330106002", names(m.getStreetList("330106")));
        // a street has no children: the selector ends the choice there
        assertTrue(m.getStreetList("330106001").isEmpty());
        // the add-matter screen finds a stored county's lists again from the prefixes of its code
        String county = "320214";
        assertTrue(names(m.getCountyList(county.substring(0, 4))).contains("新吴区:" + county));
        assertTrue(names(m.getCityList(county.substring(0, 2))).contains("无锡市:3202"));
        // a second screen opening its manager reads the same database
        assertEquals(3, new AddressDictManager(RuntimeEnvironment.getApplication()).getProvinceList().size());
    }
}
