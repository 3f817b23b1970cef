package com.torvotra.gwt3.networkService.module;

/**
 * A department row of the department picker; nothing of it is read yet.
 */
public class TestSelectDepartment {
}
