/*
 * Common Serializable base of the models, which lets them go into Intent extras and Bundles.
 */
package com.lorbelor.exam.model;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
