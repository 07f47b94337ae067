/*
 * Three counts that fastjson fills by matching field names in the statistics reply, so renaming a
 * field breaks the mapping.
 */
package com.lorbelor.exam.model;

public class Statistics extends BaseBean {

    public int toadyTestUserNum;
    public int toadyPassUserNum;
    public int todayMyScore;
}
