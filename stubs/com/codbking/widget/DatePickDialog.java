// Stand-in for PickTime's DatePickDialog, on the framework's DatePickerDialog.
package com.codbking.widget;

import android.app.DatePickerDialog;
import android.content.Context;

import com.codbking.widget.bean.DateType;

import java.util.*;
import java.util.function.Consumer;

public class DatePickDialog extends DatePickerDialog {
    public DatePickDialog(Context context) {
        super(context);
    }

    public void setYearLimt(int years) {
    }

    public void setType(DateType type) {
    }

    public void setMessageFormat(String format) {
    }

    /**
     * The change listener is never called here; the library calls it as the wheels turn.
     */
    public void setOnChangeLisener(Consumer<Date> listener) {
    }

    public void setOnSureLisener(Consumer<Date> listener) {
        setOnDateSetListener((view, year, month, day) -> listener.accept(new GregorianCalendar(year, month, day).getTime()));
    }
}
