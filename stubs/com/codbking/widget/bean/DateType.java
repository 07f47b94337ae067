// Stand-in for PickTime's DateType.
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMD
}
