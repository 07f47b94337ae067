/*
 * A paper's id and name; toString gives the name alone, e.g. for lists that print their items.
 */
package com.lorbelor.exam.model;

public class Papers extends BaseBean {

    public String testId;
    public String testName;

    @Override
    public String toString() {
        return testName;
    }
}
