package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** The sign-ins of a duty shift. */
public class DutyListNumberData {
    private List<DutyItemNumberRecords> records;

    public List<DutyItemNumberRecords> getRecords() {
        return records;
    }
}
