/*
 * Holds only the id that the statistics request sends as userId.
 */
package com.lorbelor.exam.model;

public class User extends BaseBean {

    public String userId;
}
